package com.qq.e.ads;

/**
 * Stand-in for the GDT SDK's string helpers.
 */
public final class d {
	public static final class a {
		// true when the string has text
		public static boolean b(String s) {
			return s != null && s.length() > 0;
		}
	}
}
