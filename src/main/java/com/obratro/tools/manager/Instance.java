/*
 * Holds a Context in a static slot.
 */
package com.obratro.tools.manager;

import android.content.Context;

/**
 * 全局单例，保存应用的context
 */
public class Instance {

	private static Instance mInstance;
	private Context mContext;

	public Instance(Context context) {
		mContext = context;
	}

	/**
	 * The first Instance on which this is called becomes the stored one. Later calls on any
	 * Instance return that first one and its context.
	 */
	public Instance getInstance() {
		if (mInstance == null)
			mInstance = this;
		return mInstance;
	}
}
