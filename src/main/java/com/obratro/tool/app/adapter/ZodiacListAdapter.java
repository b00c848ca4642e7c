/*
 * Shows one article title per row. The adapter keeps its own copy of the caller's list, so later
 * changes to that list show only after update is called with it.
 */
package com.obratro.tool.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obratro.tool.entry.Zodiac;
import com.obratro.tools.wiew.BaseListAdapter;
import com.obratro.zodiac.app.R;

import java.util.ArrayList;

/**
 * 文章列表，每行显示文章标题。显示的是传入列表的副本，只有update（UI线程）改变它。
 */
public class ZodiacListAdapter extends BaseListAdapter<Zodiac> {

	/**
	 * The copy means that adding to or removing from the caller's list cannot change the count the
	 * list view has already read.
	 */
	public ZodiacListAdapter(Context context, ArrayList<Zodiac> list) {
		super(context, new ArrayList<Zodiac>(list));
	}

	/**
	 * This swaps in a fresh copy and then redraws the rows. Call it on the UI thread, because the
	 * adapter reads mValues there.
	 */
	public void update(ArrayList<Zodiac> list) {
		mValues = new ArrayList<Zodiac>(list);
		notifyDataSetChanged();
	}

	@Override
	protected View getItemView(View convertView, int position) {
		// A recycled row keeps its inflated layout, so only its text is set again.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(R.layout.text_item, null);
		((TextView) convertView.findViewById(R.id.tv_text)).setText(mValues.get(position).title);
		return convertView;
	}
}
