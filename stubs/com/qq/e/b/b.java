package com.qq.e.b;

/**
 * Stand-in for the GDT SDK's switches: whether usage statistics are sent.
 */
public class b {
	public static boolean b = true;
}
