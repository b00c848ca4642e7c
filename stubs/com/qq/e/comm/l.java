package com.qq.e.comm;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Stand-in for the GDT SDK's handler of a gdtmsg:// message from the ad page.
 */
public interface l {
	void a(Uri uri, f webContext, WebView view);
}
