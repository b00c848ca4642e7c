package com.qq.e.ads;

/**
 * Stand-in for the GDT SDK's banner listener.
 */
public interface AdListener {
	void onNoAd();

	void onAdReceiv();
}
