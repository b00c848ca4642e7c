/*
 * Pages through a list of Zodiac entries that arrives in the intent, with one inflated list_item
 * view per entry. Each setTitle call, made at startup and on every page change, starts a JokeTask.
 * That task fetches the current entry's web page when its content is empty, cuts out the MyContent
 * div, stores it in the entry and the database, and refreshes the adapter. currentItem is the
 * state shared by the swipe listener, the previous/next buttons, share and each task. The header's
 * right button toggles a popup whose six items map by index onto the actions in doSetHandler.
 */
package com.obratro.zodiac.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.obratro.tool.app.adapter.ViewPagerAdapter;
import com.obratro.tool.entry.Zodiac;
import com.obratro.tool.manager.db.DB;
import com.obratro.tools.ChangeSkinActivity;
import com.obratro.tools.LightActivity;
import com.obratro.tools.PopAdapter;
import com.obratro.tools.RiLiActivity;
import com.obratro.tools.manager.HttpApi;
import com.obratro.tools.wiew.BaseActivity;
import com.obratro.tools.wiew.ColorPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZodiacActivity extends BaseActivity {

	Button btn_pre, btn_next;
	private ViewPager viewPager;
	private ViewPagerAdapter adapter;
	private List<View> lists = new ArrayList<View>();
	/**
	 * Replaced in initDatas by the list from the intent, and JokeTask fills in the content of its
	 * entries in place.
	 */
	private ArrayList<Zodiac> list = new ArrayList<Zodiac>();
	private int size = 0;
	private int currentItem = 0;
	private PopupWindow mPopViewTop;
	View pop_top;
	ListView lv_pop_top;
	ColorPickerDialog dialog;
	ArrayList<String> list_pop = new ArrayList<String>();
	String title;
	DB db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setView(R.layout.viewpager);

		initDatas();
		initViews();
	}

	private void initDatas() {
		// The caller must supply the "list" extra; size is read from it once and never updated.
		list = (ArrayList<Zodiac>) getIntent().getSerializableExtra("list");
		currentItem = getIntent().getIntExtra("position", 0);
		title = getIntent().getStringExtra("title");
		size = list.size();
		db = DB.getInstance(mContext);
		
		// The order of these items must match the case indices 0 to 5 in doSetHandler, because a
		// click passes its list position straight through.
		list_pop.add("换肤");
		list_pop.add("字体");
		list_pop.add("颜色");
		list_pop.add("分享");
		list_pop.add("日历");
		list_pop.add("手电筒");
	}

	private void initViews() {

		// Builds one page view per entry, so lists and list share indices.
		for (int i = 0; i < size; i++) {
			lists.add(getLayoutInflater().inflate(R.layout.list_item, null));
		}
		adapter = new ViewPagerAdapter(this, lists, list);
		viewPager = (ViewPager) findViewById(R.id.vp);
		btn_pre = (Button) findViewById(R.id.btn_pre);
		btn_next = (Button) findViewById(R.id.btn_next);
		viewPager.setAdapter(adapter);
		// The page is set before the listener is attached, so onPageSelected does not fire for it.
		// The explicit setTitle call then starts the first fetch for currentItem.
		viewPager.setCurrentItem(currentItem);
		setTitle();
		viewPager.setOnPageChangeListener(pageChangeListener);
		btn_pre.setOnClickListener(onClicker);
		btn_next.setOnClickListener(onClicker);
		// settings popup
		pop_top = LayoutInflater.from(this).inflate(R.layout.pop_top, null);
		pop_top.setPadding(0, 0, 0, 0);
		lv_pop_top = (ListView) pop_top.findViewById(R.id.lv_pop_top);
		PopAdapter ca = new PopAdapter(mContext, list_pop);
		lv_pop_top.setAdapter(ca);
		lv_pop_top.setOnItemClickListener(onItemListener);
	}

	@Override
	protected void handleHeaderEvent(int mode) {
		// Mode 0 closes the screen, mode 1 toggles the popup, and any other value is ignored.
		switch (mode) {
		case 0:
			finish();
			break;
		case 1:
			showPopTop();
			break;
		}
	}
	
	public void showPopTop() {
		// The first call creates and shows the popup. Later calls dismiss a showing popup and drop
		// it, or else build a new one that is not outside-touchable.
		if (mPopViewTop == null) {
			mPopViewTop= new PopupWindow(pop_top,
					RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT, true);
			mPopViewTop.setBackgroundDrawable(new ColorDrawable(0));
			mPopViewTop.setOutsideTouchable(true);
			mPopViewTop.showAsDropDown(baseLayout.head_right, 0, 0);
			mPopViewTop.update();
		} else {
			if (mPopViewTop.isShowing()) {
				mPopViewTop.dismiss();
				mPopViewTop = null;
			} else {
				mPopViewTop = null;
				mPopViewTop = new PopupWindow(pop_top,
						RadioGroup.LayoutParams.WRAP_CONTENT,
						RadioGroup.LayoutParams.WRAP_CONTENT, true);
				mPopViewTop.setBackgroundDrawable(new ColorDrawable(0));
				mPopViewTop.setOutsideTouchable(false);
				mPopViewTop.showAsDropDown(baseLayout.head_right, 0, 0);
				mPopViewTop.update();
			}

		}
	}

	AdapterView.OnItemClickListener onItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Called first to close the popup, since it is showing while one of its items is
			// clicked.
			showPopTop();
			StatService.onEvent(mContext, "点击", list_pop.get(position));
			doSetHandler(position);
		}
	};

	View.OnClickListener onClicker = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_pre:
				StatService.onEvent(mContext, "点击", "上一页");
				// The buttons do not change currentItem themselves. setCurrentItem fires
				// onPageSelected, which updates it and the title.
				if (currentItem == 0)
					Toast.makeText(mContext, "已经到第一页了！",
							Toast.LENGTH_LONG).show();
				else
					viewPager.setCurrentItem(currentItem - 1);
				break;
			case R.id.btn_next:
				StatService.onEvent(mContext, "点击", "下一页");
				if (currentItem == size - 1)
					Toast.makeText(mContext, "已经到最后一页了！",
							Toast.LENGTH_LONG).show();
				else
					viewPager.setCurrentItem(currentItem + 1);
				break;
			}
		}

	};

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Keeps currentItem in step with swipes, since share(), the buttons and each new
			// JokeTask read it.
			currentItem = position;
			setTitle();

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			StatService.onEvent(mContext, "滑动", "滑动");
		}
	};

	private void share() {
		// Shares the title and description of the entry on the current page, and the chooser uses
		// the activity title.
		Zodiac joke = list.get(currentItem);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, joke.title + "\n" + joke.description);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getTitle()));
	}
	
	private void doSetHandler(int switchid) {
		switch (switchid) {
		case 0:
			startActivityForAnima(new Intent(mContext, ChangeSkinActivity.class));
			break;
		case 1:
			String title = "设置字体大小";
			// Offers the sizes 14 through 30, so tapping the item at index 3 picks size 17.
			String[] items = new String[17];
			for (int i = 0; i <= 16; i++) {
				items[i] = String.valueOf(i+14);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(ZodiacActivity.this);
			builder.setTitle(title).setItems(items, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					// The size is saved and the pages redrawn only when it differs from the stored
					// one.
					if (setEntry.text_size!=(which + 14)) {
						setEntry.text_size=(which + 14);
						mSettingManager.setEntry(setEntry);
						adapter.notifyDataSetChanged();
					}
				}
			});
			builder.show();
			break;
		case 2:
			// The picker opens on the current text color. A pick is saved and redrawn only when it
			// changes that color.
			int text_color=setEntry.text_color;
			ColorPickerDialog.OnColorChangedListener l = new ColorPickerDialog.OnColorChangedListener() {
				public void colorChanged(int color) {
					if (color!=setEntry.text_color) {
						setEntry.text_color=color;
						mSettingManager.setEntry(setEntry);
						adapter.notifyDataSetChanged();
					}
				}
			};
			dialog = new ColorPickerDialog(this, text_color, "颜色选择器", l);
			dialog.show();
			break;
		case 3:
			share();
			break;
		case 4:
			startActivityForAnima(new Intent(mContext, RiLiActivity.class));
			break;
		case 5:
			startActivityForAnima(new Intent(mContext, LightActivity.class));
			break;
		}
	}


	private void setTitle() {
		// The backslash escape gives a single backslash, so page 3 of 10 reads "A型(3\10)" when the
		// title is A型. Every call starts a new task, so each page change triggers a fetch attempt.
		setTitle("返回", (title + "(" + (currentItem+1)  + "\\" + size + ")"),
			"设置");
		new JokeTask().execute();
	}

	private String getContent(String content) {
		String content2 = "";
		// The non-greedy group stops at the first closing div after the opening tag. If nothing
		// matches, the empty string is returned, and JokeTask treats that as a failure.
		String reg = "<div id=\"MyContent\">(.*?)</div>";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(content);
		// 如果能找到
		if (m.find()) {
			// Removes span and anchor elements and fixed boilerplate phrases from the matched
			// markup.
			content2 = m
					.group(1)
					.replaceAll("<span(.*?)</span>", "")
					.replaceAll("<a href=(.*?)</a>", "")
					.replaceAll("以上内容仅供娱乐，如有更多疑惑请咨询我们更多资讯。", "")
					.replaceAll("<p>\t</strong></span></p>", "")
					.replaceAll("相关文章：", "").replaceAll("小编推荐阅读：", "")
					.replaceAll("推荐阅读：", "");

		}

		return content2;
	}

	private class JokeTask extends AsyncTask<Void, Void, Boolean> {
		// The page this fetch is for, read on the UI thread; paging on does not move it.
		private final int position = currentItem;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// A fetch happens only when the entry has no content yet; an entry already filled
				// returns false and causes no refresh.
				Zodiac joke = list.get(position);
				if (TextUtils.isEmpty(joke.content)) {
					String result = HttpApi.getUrlResponse(joke.link);
					String content = getContent(result);
					if (!TextUtils.isEmpty(content)) {
						joke.content = content;
						list.set(position, joke);
						// The extracted text is stored under the entry's link, in addition to the
						// in-memory list.
						db.updateContent(joke.link, joke.content);
						return true;
					}
				}

			} catch (Exception e) {
				// Any exception, including a network or parsing failure, counts as no update.
				return false;
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// The pages are redrawn only after a successful fetch.
			if (result != null && result) {
				adapter.notifyDataSetChanged();
			}
		}

	}

}
