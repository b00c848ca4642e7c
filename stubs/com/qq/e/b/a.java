package com.qq.e.b;

import android.os.Build;

/**
 * Stand-in for the GDT SDK's device info: the platform's SDK level.
 */
public class a {
	public static int a_3 = Build.VERSION.SDK_INT;
}
