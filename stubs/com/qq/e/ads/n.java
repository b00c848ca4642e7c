package com.qq.e.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.qq.e.comm.DownloadService;
import com.qq.e.comm.f;
import com.qq.e.comm.l;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's interstitial ad context: popup size, ad page and its handlers.
 * The page asks no server and reports no ad.
 */
public class n implements b {
	// popup width and height in pixels
	static int c;
	static int d;

	private final Context context;
	private final Map<String, l> handlers = new HashMap<String, l>();

	public n(Context context, AdSize adSize, String posId) {
		this.context = context;
		float density = context.getResources().getDisplayMetrics().density;
		c = (int) (adSize.width * density);
		d = (int) (adSize.height * density);
		handlers.put("/choosebroswer", new l() {
			@Override
			public void a(Uri uri, f webContext, WebView view) {
				Intent intent = new Intent(webContext.k(), GdtBrowserActivity.class);
				intent.putExtra("url", uri.getQueryParameter("url"));
				webContext.k().startActivity(intent);
			}
		});
		handlers.put("/appdownload", new l() {
			@Override
			public void a(Uri uri, f webContext, WebView view) {
				Intent intent = new Intent(webContext.k(), DownloadService.class);
				intent.putExtra("url", uri.getQueryParameter("url"));
				webContext.k().startService(intent);
			}
		});
	}

	@Override
	public Context k() {
		return context;
	}

	@Override
	public Map<String, l> m() {
		return handlers;
	}

	String a(AdRequest request) {
		return "<html><body><script>var GDTInterstitialAd={expandAd:function(u){}};</script>"
				+ "<a href=\"gdtmsg://e.qq.com/closeInterstitialAd\">x</a></body></html>";
	}
}
