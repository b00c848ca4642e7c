package com.qq.e.comm;

import android.util.Log;

/**
 * Stand-in for the GDT SDK's error reporter: logs the error code.
 */
public class a {
	public static void a(int code) {
		Log.e("gdt_mob_log", "error " + code);
	}
}
