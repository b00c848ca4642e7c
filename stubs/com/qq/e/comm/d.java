package com.qq.e.comm;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.ads.b;

/**
 * Stand-in for the GDT SDK's ad WebView: routes gdtmsg://e.qq.com/<name> links to the ad's
 * handler "/<name>".
 */
public class d extends WebView {

	public d(final b ad) {
		super(ad.k());
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				if (!"gdtmsg".equals(uri.getScheme())) {
					return false;
				}
				l handler = ad.m().get(uri.getPath());
				if (handler != null) {
					handler.a(uri, ad, view);
				}
				return true;
			}
		});
	}
}
