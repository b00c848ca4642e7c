package com.qq.e.ads;

/**
 * Stand-in for the GDT SDK's interstitial ad listener.
 */
public interface InterstitialAdListener {
	void onAdReceive();

	void onBack();
}
