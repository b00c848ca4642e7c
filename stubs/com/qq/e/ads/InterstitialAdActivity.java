package com.qq.e.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for the GDT SDK's interstitial screen: shows the loaded ad page; Back closes it.
 */
public class InterstitialAdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView adWebView = InterstitialAd.getAdWebView();
		if (adWebView.getParent() != null) {
			((ViewGroup) adWebView.getParent()).removeView(adWebView);
		}
		setContentView(adWebView);
	}

	@Override
	public void onBackPressed() {
		InterstitialAd.onBack();
		finish();
	}
}
