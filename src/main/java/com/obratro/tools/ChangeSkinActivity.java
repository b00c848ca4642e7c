/*
 * Shows a grid of skin images and saves the tapped one as the current skin. The tapped position
 * becomes setEntry.skinId, is written through mSettingManager, and the screen closes. The image
 * list, context and settings objects come from BaseActivity.
 */
package com.obratro.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obratro.tools.wiew.BaseActivity;

public class ChangeSkinActivity extends BaseActivity{
	
	GridView gv;
	SkinAdapter skinAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setView must run before initViews, which looks up the grid in this layout.
		setView(R.layout.grid);
		setTitle("返回","换肤","");
		
		initDatas();
		initViews();
	}
	
	private void initDatas() {
		
	}

	private void initViews() {
		gv =(GridView) findViewById(R.id.gv);
		skinAdapter = new SkinAdapter(mContext, skinImgs);
		gv.setAdapter(skinAdapter);
		gv.setOnItemClickListener(onItemListener);
		
	}
	
	AdapterView.OnItemClickListener onItemListener =new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position is stored directly, so the order of skinImgs defines the skin ids.
			setEntry.skinId=position;
			mSettingManager.setEntry(setEntry);
			finish();
		}
	};

	@Override
    public void onResume() {
        super.onResume();
        this.getWindow().setBackgroundDrawableResource(R.drawable.window_bg);
    }

}
