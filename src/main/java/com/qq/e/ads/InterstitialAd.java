/*
 * Shows an interstitial ad, either as its own activity or as a centered popup over the calling
 * Activity. The constructor may run an init step, then checks that InterstitialAdActivity,
 * GdtBrowserActivity and DownloadService are declared, reporting a code and stopping at the first
 * missing one; otherwise it builds the n object. loadAd then loads the HTML from that object into
 * a new web view and registers a handler that stores apurl and tells the listener. The n object,
 * listener, web view and showing flag are static, so every instance shares them. loadAd must come
 * before show or showAsPopupWindown, which use apUrl and the web view.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.qq.e.comm.DownloadService;

public class InterstitialAd {
	private static n adContext;
	private String apUrl;
	private static InterstitialAdListener listener;
	private static com.qq.e.comm.d webView;
	private Context context;
	/**
	 * Set by either show method and cleared by onBack, closePopupWindow, the close handler or a
	 * failed show, so a second show call does nothing meanwhile.
	 */
	private static boolean showing = false;// 防止重复打开广告界面
	private PopupWindow popupWindow;
	/**
	 * Holds the orientation the Activity had before the popup, restored when the popup closes.
	 */
	int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

	public InterstitialAd(Context context, String appId, String posId) {
		this.context = context;
		try {
			// Init failures are only logged, so construction goes on to the component checks.
			if (com.qq.e.b.b.b) {
				com.qq.e.a.a.a();
				com.qq.e.a.a.a(context, appId);
				com.qq.e.a.a.a();
				com.qq.e.a.a.a("adinit", "inters");
			}
		} catch (Throwable t) {
			Log.e("gdt_mob_log", "UNKNOWN Exception", t);
		}

		try {
			Intent intent = new Intent();
			intent.setClass(context, InterstitialAdActivity.class);
			// Resolving an explicit class returns null when the component is not declared; the
			// constructor then reports a code and returns before adContext is built.
			if (context.getPackageManager().resolveActivity(intent,
					PackageManager.MATCH_DEFAULT_ONLY) == null) {
				com.qq.e.comm.a.a(307);
				return;
			}
			intent.setClass(context, GdtBrowserActivity.class);
			if (context.getPackageManager().resolveActivity(intent,
					PackageManager.MATCH_DEFAULT_ONLY) == null) {
				com.qq.e.comm.a.a(306);
				return;
			}
			intent.setClass(context, DownloadService.class);
			if (context.getPackageManager().resolveService(intent,
					PackageManager.MATCH_DEFAULT_ONLY) == null) {
				com.qq.e.comm.a.a(305);
				return;
			}
			AdSize adSize = new AdSize(300, 250, "inte");
			// Static, so a newer instance replaces the object every instance uses.
			adContext = new n(context, adSize, posId);
		} catch (Throwable t) {
			Log.e("gdt_mob_log", "UNKNOWN Exception", t);
		}
	}

	protected static n a() {
		return adContext;
	}

	public static WebView getAdWebView() {
		return webView;
	}

	public static void onBack() {
		showing = false;
		if (listener != null) {
			listener.onBack();
		}

	}

	public void closePopupWindow() {
		showing = false;
		// The cast needs context to be an Activity.
		Activity activity = (Activity) context;
		activity.setRequestedOrientation(requestedOrientation);
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
			activity.setRequestedOrientation(requestedOrientation);
		}
	}

	public void loadAd() {
		String adHtml = adContext.a(new AdRequest());
		// Each load replaces the shared web view that both show methods use.
		webView = new com.qq.e.comm.d(adContext);
		// 收到广告物料
		adContext.m().put("/receiveAdImg", new com.qq.e.comm.l() {

			@Override
			public final void a(Uri uri, com.qq.e.comm.f webContext, WebView view) {
				// Kept for show and showAsPopupWindown, which pass it on.
				apUrl = uri.getQueryParameter("apurl");
				if (listener != null) {
					listener.onAdReceive();
				}
			}
		});

		webView
				.loadDataWithBaseURL("http://e.qq.com/", adHtml, "text/html", "utf-8", null);
	}

	public void setAdListener(InterstitialAdListener listener) {
		InterstitialAd.listener = listener;
	}

	private static String escapeJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')
					|| (ch >= '0' && ch <= '9')) {
				sb.append(ch);
			} else {
				String hex = Integer.toHexString(ch);
				sb.append("\\u");
				for (int k = hex.length(); k < 4; k++) {
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}

	public synchronized void show() {
		if (!showing) {
			try {
				showing = true;// 防止重复打开广告界面
				Intent intent = new Intent();
				intent.setClass(context, InterstitialAdActivity.class);
				intent.putExtra("apurl", apUrl);
				context.startActivity(intent);
			} catch (Throwable t) {
				// Clearing the flag on failure lets a later call try again.
				showing = false;
				Log.e("gdt_mob_log", "UNKNOWN Exception", t);
			}
		}
	}

	public synchronized void showAsPopupWindown() {
		if (!showing) {
			try {
				showing = true;
				popupWindow = new PopupWindow(context.getApplicationContext());
				popupWindow.setHeight(n.d);
				popupWindow.setWidth(n.c);
				popupWindow.setBackgroundDrawable(new ColorDrawable(
						android.graphics.Color.TRANSPARENT));

				WebView adWebView = getAdWebView();
				// A View can have only one parent, so the web view is detached from any earlier
				// one before it becomes the popup's content.
				if (adWebView.getParent() != null) {
					((ViewGroup) adWebView.getParent()).removeView(adWebView);
				}
				popupWindow.setContentView(adWebView);
				popupWindow.setOutsideTouchable(false);
				popupWindow.setTouchable(true);
				popupWindow.setFocusable(false);

				Activity activity = (Activity) context;
				requestedOrientation = activity.getRequestedOrientation();
				// When no orientation is requested, the current one is locked while the popup
				// shows: portrait at rotation 0 or 270 gives portrait, otherwise reverse portrait;
				// landscape at 0 or 90 gives landscape, otherwise reverse landscape. Any other
				// configuration stays unspecified.
				if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
					int rotation = activity.getWindowManager()
							.getDefaultDisplay().getRotation();
					int orientation = activity.getResources()
							.getConfiguration().orientation;
					int or = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
					if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						or = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
								: ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						or = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
								: ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					}
					activity.setRequestedOrientation(or);
				}

				// 显示浮层广告:
				popupWindow.showAtLocation(activity.getWindow()
						.getDecorView(), Gravity.CENTER, 0, 0);
				// String.valueOf turns a null apUrl into "null" before escaping.
				adWebView.loadUrl("javascript:GDTInterstitialAd.expandAd('"
						+ escapeJsString(String.valueOf(apUrl)) + "');");
				// 收到关闭浮层广告的消息
				adContext.m().put("/closeInterstitialAd",
						new com.qq.e.comm.l() {
							@Override
							public final void a(Uri uri, com.qq.e.comm.f webContext, WebView view) {
								// Same cleanup as closePopupWindow, run when the page asks to
								// close.
								showing = false;
								activity.setRequestedOrientation(requestedOrientation);
								popupWindow.dismiss();
								popupWindow = null;
							}
						});
			} catch (Throwable t) {
				showing = false;
				Log.e("gdt_mob_log", "UNKNOWN Exception", t);
			}
		}
	}
}
