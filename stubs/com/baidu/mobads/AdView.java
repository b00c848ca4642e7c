package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Baidu mobads banner: answers "no ad" later on the main thread.
 */
public class AdView extends View {
	private AdViewListener listener;

	public AdView(Context context) {
		super(context);
		// The request starts with the view; the listener is read when the answer comes.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailed("no ad");
				}
			}
		});
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}
}
