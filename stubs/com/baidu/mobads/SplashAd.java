package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu mobads splash ad: answers "no ad" later on the main thread.
 */
public class SplashAd {

	public SplashAd(Context context, ViewGroup parent, final SplashAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdFailed("no ad");
			}
		});
	}
}
