/*
 * Shows eleven topic names in a list. Tapping one opens ZodiacListActivity with that name as the
 * title and a feed URL built from the topic's id.
 */
package com.obratro.zodiac.app;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.obratro.tools.MyInfoAdapter;
import com.obratro.tools.MyList;

import java.util.ArrayList;

public class MainActivity extends MyList {
	
	/**
	 * The names here and the ids in slink are parallel comma-separated lists, and jump looks both
	 * up by the same position. Both hold eleven entries, so any edit must keep their order and
	 * count in step.
	 */
	String sname = "星座查询,时尚星人,星座测试,星座故事,十二星座,血型解密,A型,B型,O型,AB型,解梦大全";
	String slink = "20114021521573,20111848331778,20113656846483,20119428662049,"
			+ "20115090417242,20113549483500,20112679216648,20110341833820,"
			+ "20116640289753,20116972897799,20110673998849";
	String link = "http://www.12ky.com/rss.asp";

	MyInfoAdapter adapter;
	ArrayList<String> list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyView();
		setTitle("退出", "星座查询", "");
		initDatas();
		initViews();
	}

	private void initDatas() {
		for (String s : sname.split(",")) {
			list.add(s);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		adapter = new MyInfoAdapter(mContext, list);
		lv.setAdapter(adapter);
	}


	@Override
	protected void jump(int position) {
		// Position 0 gives the name from sname and a url of link plus "?classid=" plus the first
		// slink entry plus "&channelid=1".
		StatService.onEvent(mContext, "点击", sname.split(",")[position]);
		Intent intent = new Intent(mContext, ZodiacListActivity.class);
		intent.putExtra("title", list.get(position));
		intent.putExtra("url", link+"?classid="+slink.split(",")[position]+"&channelid=1");
		startActivityForAnima(intent);
	}

}
