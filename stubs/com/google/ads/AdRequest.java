package com.google.ads;

/**
 * Stand-in for the AdMob SDK's ad request and its error codes.
 */
public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
