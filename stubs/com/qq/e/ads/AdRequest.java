package com.qq.e.ads;

/**
 * Stand-in for the GDT SDK's ad request.
 */
public class AdRequest {
}
