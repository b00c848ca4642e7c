/*
 * Lists strings one per row. The adapter holds the caller's own list, not a copy, so changes to
 * that list show after notifyDataSetChanged.
 */
package com.obratro.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obratro.tools.wiew.BaseListAdapter;

import java.util.ArrayList;

/**
 * 文字列表，每行一个字符串
 */
public class MyInfoAdapter extends BaseListAdapter<String> {

	public MyInfoAdapter(Context context, ArrayList<String> data) {
		super(context, data);
	}

	@Override
	protected View getItemView(View convertView, int position) {
		// A null convertView gets a freshly inflated text_item row, and a recycled one is reused
		// with only its text replaced.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(R.layout.text_item, null);
		((TextView) convertView.findViewById(R.id.tv_text)).setText(mValues.get(position));
		return convertView;
	}
}
