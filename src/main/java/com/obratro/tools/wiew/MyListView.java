/*
 * Adds nothing to ListView. The two-argument constructor lets layouts inflate it from XML.
 */
package com.obratro.tools.wiew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 通用列表控件
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
