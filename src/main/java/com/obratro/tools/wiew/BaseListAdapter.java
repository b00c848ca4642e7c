/*
 * Base for list adapters over a List. It keeps the context and the values, and it leaves only the
 * building of a row to subclasses.
 */
package com.obratro.tools.wiew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器，子类只需实现单个item的布局
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mValues;

	public BaseListAdapter(Context context, List<T> values) {
		mContext = context;
		mValues = values;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return mValues == null ? 0 : mValues.size();
	}

	@Override
	public T getItem(int position) {
		return mValues.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids do not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent is not passed on, so subclasses inflate their rows without it.
		return getItemView(convertView, position);
	}

	protected abstract View getItemView(View convertView, int position);
}
