/*
 * Feeds a grid of skin images. Each cell is an ImageView built once and reused, and only its
 * drawable changes with the position.
 */
package com.obratro.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One cell per skin drawable; position i shows imgs[i].
 */
public class SkinAdapter extends BaseAdapter {

	private Context mContext;
	private int[] imgs;

	public SkinAdapter(Context context, int[] imgs) {
		this.mContext = context;
		this.imgs = imgs;
	}

	@Override
	public int getCount() {
		return imgs.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the drawable resource id, boxed as an Integer.
		return imgs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = (ImageView) convertView;
		if (iv == null) {
			iv = new ImageView(mContext);
			// 160dp high, whatever the column width.
			int height = (int) (160 * mContext.getResources().getDisplayMetrics().density);
			// The height is 160 times the screen density, so a density of 2.0 gives 320 pixels.
			// The cell fills the column width.
			iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The padding is 4 raw pixels, not dp.
			iv.setPadding(4, 4, 4, 4);
		}
		// Reused cells keep their layout params and only get the new drawable here.
		iv.setImageResource(imgs[position]);
		return iv;
	}

}
