/*
 * Loads a list of Zodiac entries for the title passed in the intent and shows it, first from the
 * local database on a background task, then from the network at most once per twelve hours per
 * url. The network step runs on a plain thread, merges new entries to the front of the shared list
 * field, stores the merged list and signals the handler, which refreshes the adapter on the main
 * thread. The time of the last fetch for each url is kept in private shared preferences under that
 * url.
 */
package com.obratro.zodiac.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.obratro.tool.app.adapter.ZodiacListAdapter;
import com.obratro.tool.entry.Zodiac;
import com.obratro.tool.manager.Tools;
import com.obratro.tool.manager.db.DB;
import com.obratro.tools.MyList;
import com.obratro.tools.manager.HttpApi;

import java.util.ArrayList;

public class ZodiacListActivity extends MyList {
	String title, url;
	ZodiacListAdapter adapter;
	ArrayList<Zodiac> list = new ArrayList<Zodiac>();
	DB db;
	/**
	 * The handler never reads the message code, so any message it gets hides the progress bar and
	 * refreshes the list.
	 */
	static final int REQ_DB = 0;//从数据库读内容
	static final int REQ_URL = 1;//从网络读取内容
	SharedPreferences mPreference;
	String URL_REQUEST = "url_request";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyView(false);
		// initDatas must run first, because initViews starts the task that needs db and title.
		initDatas();		
		initViews();
	}

	private void initDatas() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		setTitle("返回",title,"");
		db = DB.getInstance(mContext);
		// The preference file holds one long per url, the time of its last fetch in milliseconds.
		mPreference = getSharedPreferences(URL_REQUEST,
				Context.MODE_PRIVATE);
	}

	@Override
	protected void initViews() {
		super.initViews();
		adapter = new ZodiacListAdapter(mContext,list);
		lv.setAdapter(adapter);
		// The task reads the database, and its onPostExecute then calls addList, so the network
		// fetch starts only after the local load has finished.
		new JokeTask().execute();
	}
	
	private class JokeTask extends AsyncTask<Void, Void, ArrayList<Zodiac>>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pb.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<Zodiac> doInBackground(Void... params) {
			try {
				return db.getList(title);
			}catch(Exception e) {}
			
			// Any database error gives null, which onPostExecute treats as "nothing stored yet".
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<Zodiac> result) {
			super.onPostExecute(result);
			pb.setVisibility(View.GONE);
			if(result != null) {
				list = result;
				adapter.update(list);
			}else {
				// The progress bar is shown again so it stays up while addList fetches from the
				// network.
				pb.setVisibility(View.VISIBLE);
			}
			addList();
		}		
	}
	
	private void addList() {
		// A url never fetched has the default 0, so it always passes the twelve-hour check.
		if(isDay(mPreference.getLong(url, 0))) {
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						ArrayList<Zodiac> readList = Tools.getList(HttpApi.getUrlResponse(url,"gb2312"));
						
						//更新时间
						SharedPreferences.Editor mEditor = mPreference.edit();//获取编辑器  
						// The time is saved before merging, so even a fetch that adds nothing
						// waits twelve hours; if the download or parse throws first, no time is
						// saved.
						mEditor.putLong(url , System.currentTimeMillis());  
						mEditor.commit();//提交修改 
						
						int addNumbers = 0;//统计添加的数量
						if(list != null) {
							Zodiac joke;
							// Walking backwards and inserting at index 0 keeps the fetched order:
							// fetched [A,B] onto [C] gives B first, then A, so [A,B,C]; contains
							// decides duplicates by Zodiac.equals.
							for(int i = readList.size() - 1;i >= 0;i--) {//从后面遍历，先放旧的
								joke = readList.get(i);
								if(!list.contains(joke)) {
									addNumbers ++;
									list.add(0, joke);
								}
							}
						}else {
							list = readList;
							addNumbers = readList.size();
						}
						if(addNumbers > 0) {
							db.insert(list);
							handler.sendEmptyMessage(REQ_URL);
						}
					} catch (Exception e) {
						// On failure the handler is still signalled, so the progress bar is
						// hidden.
						handler.sendEmptyMessage(REQ_URL);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Created on the main thread, so handleMessage runs there and the adapter sees the list the
	 * worker thread replaced or changed.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			pb.setVisibility(View.GONE);
			adapter.update(list);
		};
	};

	@Override
	protected void jump(int position) {
		StatService.onEvent(mContext, "点击", title+position);
		Intent intent = new Intent(mContext,ZodiacActivity.class);
		// The whole list goes along with the position, not only the tapped entry.
		intent.putExtra("list", list);
		intent.putExtra("position", position);
		intent.putExtra("title", title);
		startActivityForAnima(intent);
	}
	
	/*是否更新判断，12小时*/
	private boolean isDay(long intime) {
		// 12*60*60*1000 = 43,200,000 ms, within int range; exactly twelve hours is not yet enough.
		if(System.currentTimeMillis() - intime > 12*60*60*1000) {//12小时更新一次
			return true;
		}else {
			return false;
		}
	}
}
