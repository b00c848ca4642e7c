package com.baidu.mobads;

/**
 * Stand-in for the Baidu mobads splash ad listener.
 */
public interface SplashAdListener {
	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdPresent();
}
