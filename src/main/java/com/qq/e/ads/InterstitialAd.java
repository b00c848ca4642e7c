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
	private static n d;
	private String f;
	private static InterstitialAdListener c;
	private static com.qq.e.comm.d e;
	private Context b_3;
	private static boolean g = false;// 防止重复打开广告界面
	private PopupWindow h;
	int a_3 = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

	public InterstitialAd(Context context, String appId, String posId) {
		this.b_3 = context;
		try {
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
			d = new n(context, adSize, posId);
		} catch (Throwable t) {
			Log.e("gdt_mob_log", "UNKNOWN Exception", t);
		}
	}

	protected static n a() {
		return d;
	}

	public static WebView getAdWebView() {
		return e;
	}

	public static void onBack() {
		g = false;
		if (c != null) {
			c.onBack();
		}

	}

	public void closePopupWindow() {
		g = false;
		Activity activity = (Activity) b_3;
		activity.setRequestedOrientation(a_3);
		if (h != null) {
			h.dismiss();
			h = null;
			activity.setRequestedOrientation(a_3);
		}
	}

	public void loadAd() {
		String adHtml = d.a(new AdRequest());
		e = new com.qq.e.comm.d(d);
		final InterstitialAd ad = this;
		// 收到广告物料
		d.m().put("/receiveAdImg", new com.qq.e.comm.l() {

			@Override
			public final void a(Uri uri, com.qq.e.comm.f webContext, WebView view) {
				ad.f = uri.getQueryParameter("apurl");
				if (InterstitialAd.c != null) {
					InterstitialAd.c.onAdReceive();
				}
			}
		});

		e
				.loadDataWithBaseURL("http://e.qq.com/", adHtml, "text/html", "utf-8", null);
	}

	public void setAdListener(InterstitialAdListener listener) {
		InterstitialAd.c = listener;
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
		if (!g) {
			try {
				g = true;// 防止重复打开广告界面
				Intent intent = new Intent();
				intent.setClass(b_3, InterstitialAdActivity.class);
				intent.putExtra("apurl", f);
				b_3.startActivity(intent);
			} catch (Throwable t) {
				g = false;
				Log.e("gdt_mob_log", "UNKNOWN Exception", t);
			}
		}
	}

	public synchronized void showAsPopupWindown() {
		if (!g) {
			try {
				g = true;
				h = new PopupWindow(b_3.getApplicationContext());
				h.setHeight(n.d);
				h.setWidth(n.c);
				h.setBackgroundDrawable(new ColorDrawable(
						android.graphics.Color.TRANSPARENT));

				WebView adWebView = getAdWebView();
				if (adWebView.getParent() != null) {
					((ViewGroup) adWebView.getParent()).removeView(adWebView);
				}
				h.setContentView(adWebView);
				h.setOutsideTouchable(false);
				h.setTouchable(true);
				h.setFocusable(false);

				Activity activity = (Activity) b_3;
				a_3 = activity.getRequestedOrientation();
				if (a_3 == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
					Activity windowActivity = (Activity) b_3;
					int rotation = windowActivity.getWindowManager()
							.getDefaultDisplay().getRotation();
					int orientation = windowActivity.getResources()
							.getConfiguration().orientation;
					int or = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
					if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						or = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
								: ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						or = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
								: ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					}
					int currentOrietation = or;
					activity.setRequestedOrientation(currentOrietation);
				}

				// 显示浮层广告:
				final Activity interstitialActivity = activity;
				final InterstitialAd self = this;
				h.showAtLocation(activity.getWindow()
						.getDecorView(), Gravity.CENTER, 0, 0);
				adWebView.loadUrl("javascript:GDTInterstitialAd.expandAd('"
						+ escapeJsString(String.valueOf(f)) + "');");
				// 收到关闭浮层广告的消息
				d.m().put("/closeInterstitialAd",
						new com.qq.e.comm.l() {
							@Override
							public final void a(Uri uri, com.qq.e.comm.f webContext, WebView view) {
								InterstitialAd.g = false;
								interstitialActivity.setRequestedOrientation(self.a_3);
								self.h.dismiss();
								self.h = null;
							}
						});
			} catch (Throwable t) {
				g = false;
				Log.e("gdt_mob_log", "UNKNOWN Exception", t);
			}
		}
	}
}
