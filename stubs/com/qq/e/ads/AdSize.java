package com.qq.e.ads;

/**
 * Stand-in for the GDT SDK's ad sizes (width and height in dp).
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50, "banner");

	final int width;
	final int height;

	public AdSize(int width, int height, String type) {
		this.width = width;
		this.height = height;
	}
}
