package com.qq.e.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT SDK's usage statistics: logs them.
 */
public class a {
	private static final String TAG = "gdt_mob_log";

	public static void a() {
		Log.d(TAG, "stat");
	}

	public static void a(Context context, String appId) {
		Log.d(TAG, "stat app " + appId);
	}

	public static void a(String event, String type) {
		Log.d(TAG, "stat " + event + " " + type);
	}
}
