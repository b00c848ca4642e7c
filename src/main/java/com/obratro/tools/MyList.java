/*
 * Base screen for list pages. Subclasses call setMyView to load the shared list layout, then
 * initViews to bind its views, and override jump to react to row taps. When ads are enabled,
 * initViews also starts a random banner in the ad container.
 */
package com.obratro.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obratro.tools.wiew.BaseActivity;
import com.obratro.tools.wiew.MyListView;

/**
 * 通用界面，list
 */
public class MyList extends BaseActivity{
	
	boolean isAd;
	public LinearLayout ll_ad;
	public TextView tv_error;
	public MyListView lv;
	public ProgressBar pb;
	
	protected void setMyView() {
		// The no-argument form turns ads on.
		setMyView(true);
	}
	
	/**
	 * Must run before initViews, which looks up views in this layout and reads isAd.
	 */
	protected void setMyView(boolean isAd) {
		setView(R.layout.list);
		this.isAd=isAd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void initViews() {
		pb = (ProgressBar) findViewById(R.id.pb);
		tv_error = (TextView) findViewById(R.id.tv_error);
		lv = (MyListView) findViewById(R.id.lv);
		ll_ad = (LinearLayout)findViewById(R.id.ll_adView);
		if (isAd) {
			ADShow adShow=new ADShow(this,ll_ad);
			adShow.showAD();
		}
		
		lv.setOnItemClickListener(onItemListener);
	}
	
	AdapterView.OnItemClickListener onItemListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			jump(position);

		}
	};
	
	/**
	 * Does nothing here; subclasses override it to handle the tapped row's position.
	 */
	protected void jump(int position){
	}
}
