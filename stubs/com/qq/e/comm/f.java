package com.qq.e.comm;

import android.content.Context;

/**
 * Stand-in for the GDT SDK's web context: the ad's context.
 */
public interface f {
	Context k();
}
