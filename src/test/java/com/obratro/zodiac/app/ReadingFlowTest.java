/*
 * Drives the three reading screens under Robolectric without a network. The category list starts
 * the feed list with a title and a feed URL, the feed list shows rows from the database, and the
 * reader pages through a list passed in its intent. Each test first drops the shared database
 * handle, so DB.getInstance opens an empty one. The article helper builds the rows that tests
 * insert or pass along, and titles are compared in its "[category]name" form.
 */
package com.obratro.zodiac.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obratro.tool.entry.Zodiac;
import com.obratro.tool.manager.db.DB;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingFlowTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void freshDb() throws Exception {
		// Without this, rows inserted by an earlier test would still be in the database, and the
		// row lists compared below would grow.
		Support.freshDb();
	}

	/**
	 * The title gets the bracketed category prefix that the lists show, and time orders a list:
	 * the highest time comes first.
	 */
	static Zodiac article(String category, String name, long time) {
		Zodiac z = new Zodiac();
		z.title = "[" + category + "]" + name;
		z.category = category;
		z.link = "http://www.12ky.com/" + name + ".html";
		z.content = "<p>" + name + "</p>";
		z.time = time;
		return z;
	}

	@Test
	public void categoriesOpenTheirFeeds() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The category screen lists eleven rows, and rows 1 and 10 are checked below.
		assertEquals(11, main.lv.getAdapter().getCount());
		View header = main.findViewById(R.id.header_bar);
		// The header is 48 dp tall, measured in pixels after layout: at density 1.5 that is 72.
		assertEquals(Math.round(48 * main.getResources().getDisplayMetrics().density), header.getHeight());
		assertTrue(main.lv.getHeight() > 0);
		// Each row holds the list position clicked, the title extra expected and the classid
		// expected in the feed URL.
		String[][] rows = {{"1", "时尚星人", "20111848331778"}, {"10", "解梦大全", "20110673998849"}};
		for (String[] row : rows) {
			int position = Integer.parseInt(row[0]);
			main.lv.performItemClick(null, position, position);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(ZodiacListActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(row[1], next.getStringExtra("title"));
			assertEquals("http://www.12ky.com/rss.asp?classid=" + row[2] + "&channelid=1",
					next.getStringExtra("url"));
		}
		main.findViewById(R.id.ll_header_left).performClick();
		assertTrue(main.isFinishing());
	}

	/**
	 * Stores the current time under this URL in the url_request preferences, the entry SiteTest
	 * reads as a feed's request time, before the activity starts. Its rows arrive from background
	 * work and reach the adapter only as until idles the main looper.
	 */
	ZodiacListActivity openList(String title) throws Exception {
		String url = "http://www.12ky.com/rss.asp?classid=" + title;
		ctx.getSharedPreferences("url_request", 0).edit().putLong(url, System.currentTimeMillis()).commit();
		Intent intent = new Intent(ctx, ZodiacListActivity.class).putExtra("title", title).putExtra("url", url);
		ZodiacListActivity list = Robolectric.buildActivity(ZodiacListActivity.class, intent).setup().get();
		Support.until(() -> list.lv.getAdapter().getCount() > 0);
		return list;
	}

	@Test
	public void listShowsStoredArticlesAndOpensTheReader() throws Exception {
		ctx.getApplicationInfo().targetSdkVersion = 24; // where world-readable preferences throw
		// Three rows in two categories, with times 1000, 3000 and 2000, are inserted out of order.
		DB.getInstance(ctx).insert(new ArrayList<Zodiac>(Arrays.asList(article("时尚星人", "a", 1000),
				article("A型", "b", 3000), article("时尚星人", "c", 2000))));
		assertEquals(Arrays.asList("[时尚星人]c", "[时尚星人]a"), Support.titles(openList("时尚星人").lv.getAdapter()));
		// 星座查询 shows every category: b (3000), then c (2000), then a (1000).
		ZodiacListActivity all = openList("星座查询");
		assertEquals(Arrays.asList("[A型]b", "[时尚星人]c", "[时尚星人]a"), Support.titles(all.lv.getAdapter()));
		// Row 1 is c; the reader gets its position, the list title and all three rows.
		all.lv.performItemClick(null, 1, 1);
		Intent next = shadowOf(all).getNextStartedActivity();
		assertEquals(ZodiacActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("position", -1));
		assertEquals("星座查询", next.getStringExtra("title"));
		assertEquals(3, ((ArrayList<?>) next.getSerializableExtra("list")).size());
	}

	@Test
	public void readerPagesAndStopsAtEitherEnd() {
		ArrayList<Zodiac> list = new ArrayList<Zodiac>(Arrays.asList(article("A型", "a", 1),
				article("A型", "b", 2), article("A型", "c", 3)));
		Intent intent = new Intent(ctx, ZodiacActivity.class).putExtra("list", list)
				.putExtra("position", 1).putExtra("title", "星座查询");
		ZodiacActivity reader = Robolectric.buildActivity(ZodiacActivity.class, intent).setup().get();
		TextView title = (TextView) reader.findViewById(R.id.tv_header_middle);
		// The header shows the title and the page number over the count: position 1 of 3 gives
		// (2\3), and the Java literal holds one backslash.
		assertEquals("星座查询(2\\3)", title.getText().toString());
		reader.findViewById(R.id.btn_next).performClick();
		assertEquals("星座查询(3\\3)", title.getText().toString());
		// A step past the last page only shows a toast, and the page stays at 3.
		reader.findViewById(R.id.btn_next).performClick();
		assertEquals("已经到最后一页了！", ShadowToast.getTextOfLatestToast());
		assertEquals("星座查询(3\\3)", title.getText().toString());
		reader.findViewById(R.id.btn_pre).performClick();
		reader.findViewById(R.id.btn_pre).performClick();
		assertEquals("星座查询(1\\3)", title.getText().toString());
		reader.findViewById(R.id.btn_pre).performClick();
		assertEquals("已经到第一页了！", ShadowToast.getTextOfLatestToast());
		reader.findViewById(R.id.ll_header_left).performClick();
		assertTrue(reader.isFinishing());
	}
}
