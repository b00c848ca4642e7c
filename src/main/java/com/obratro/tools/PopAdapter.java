/*
 * Shows a list of plain strings as padded 15sp text rows.
 */
package com.obratro.tools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obratro.tools.wiew.BaseListAdapter;

import java.util.List;

public class PopAdapter extends BaseListAdapter<String> {

	public PopAdapter(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	protected View getItemView(View convertView, int position) {
		// 获取单个item布局
		TextView tv=new TextView(mContext);
		// A new TextView is built for every row; convertView is not reused.
		tv.setPadding(3, 10, 3, 10);
		tv.setTextSize(15f);
		String string=mValues.get(position);
		tv.setText(string);
		
		return tv;
	}

}
