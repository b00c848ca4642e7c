/*
 * Runs the list and reader screens against ContentServer, a local HTTP server. Each test gets a
 * fresh database and a started server on a free port. The http.proxyHost and http.proxyPort system
 * properties send the app's unchanged site URLs to that port, and down stops the server and clears
 * both properties. Two tests swap in a server that is bound but not started, so requests wait
 * until start; this lets a test act while a download is still pending.
 */
package com.obratro.zodiac.app;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obratro.tool.entry.Zodiac;
import com.obratro.tool.manager.db.DB;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SiteTest {
	static final String FASHION = "20111848331778", QUERY = "20114021521573";
	ContentServer site;

	@Before
	public void up() throws Exception {
		Support.freshDb();
		site = new ContentServer(0);
		site.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + site.getPort());
	}

	@After
	public void down() {
		site.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static String url(String classid) {
		return "http://www.12ky.com/rss.asp?classid=" + classid + "&channelid=1";
	}

	static ZodiacListActivity open(String title, String classid) {
		Intent i = new Intent(getApplication(), ZodiacListActivity.class);
		return buildActivity(ZodiacListActivity.class, i.putExtra("title", title).putExtra("url", url(classid))).setup().get();
	}

	/**
	 * The time stored under the feed's full URL in url_request, or 0 when there is no entry.
	 */
	static long stamp(String classid) {
		return getApplication().getSharedPreferences("url_request", 0).getLong(url(classid), 0);
	}

	static List<String> titles(List<Zodiac> list) {
		return list.stream().map(z -> z.title).collect(toList());
	}

	/**
	 * True when any page view that vp holds as a child has a tv_text containing the text; pages
	 * that are not children are not searched.
	 */
	static boolean shows(ZodiacActivity r, String text) {
		ViewGroup vp = (ViewGroup) r.findViewById(R.id.vp);
		for (int i = 0; i < vp.getChildCount(); i++)
			if (((TextView) vp.getChildAt(i).findViewById(R.id.tv_text)).getText().toString().contains(text))
				return true;
		return false;
	}

	@Test
	public void categoryIsDownloadedStoredAndThenReadFromSqlite() throws Exception {
		// An older stored row (time 1), which must end up last, after the downloaded ones.
		DB.getInstance(getApplication()).insert(new ArrayList<Zodiac>(asList(ReadingFlowTest.article("时尚星人", "旧文", 1))));
		site.stop();
		site = new ContentServer(0); // bound, but it answers the download only once started
		System.setProperty("http.proxyPort", "" + site.getPort());
		ZodiacListActivity a = open("时尚星人", FASHION);
		// Before the server answers, the list already shows the stored row, read from SQLite.
		Support.until(() -> a.adapter.getCount() == 1);
		site.start();
		for (int i = 0; i < 500 && a.list.size() < 4; i++) // without idling, so the message waits
			Thread.sleep(20);
		// A tap on a row lays the list out before the download's message reaches the adapter.
		View row = a.lv.getChildAt(0);
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		a.lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		a.lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		Support.until(() -> a.adapter.getCount() == 4);
		List<String> newestFirst = asList("[时尚星人]狮子座的派对妆容", "[时尚星人]双子座的夏日穿搭", "[时尚星人]巨蟹座的居家风格", "[时尚星人]旧文");
		assertEquals(newestFirst, Support.titles(a.adapter));
		assertEquals(newestFirst, titles(DB.getInstance(a).getList("时尚星人")));
		long read = stamp(FASHION);
		// With the server stopped, b can get rows only from SQLite, and the unchanged stamp shows
		// that no new download was recorded. The 300 ms sleep gives any request it starts time to
		// run.
		site.stop();
		ZodiacListActivity b = open("时尚星人", FASHION);
		Support.until(() -> b.adapter.getCount() == 4);
		Thread.sleep(300);
		assertEquals(newestFirst, Support.titles(b.adapter));
		assertEquals(read, stamp(FASHION));
	}

	@Test
	public void readerFetchesShownArticleAndStoresIt() throws Exception {
		String taurus = "[星座查询]金牛座的爱情观";
		ZodiacListActivity l = open("星座查询", QUERY);
		Support.until(() -> Support.titles(l.adapter).contains(taurus));
		int row = Support.titles(l.adapter).indexOf(taurus);
		l.lv.performItemClick(null, row, row);
		ZodiacActivity r = buildActivity(ZodiacActivity.class, shadowOf(l).getNextStartedActivity()).setup().get();
		Support.until(() -> shows(r, "慢热而专一"));
		ArrayList<Zodiac> stored = DB.getInstance(r).getList("星座查询");
		int at = titles(stored).indexOf(taurus);
		assertEquals("<p>金牛座在爱情里慢热而专一。</p><p>一旦认定，便会长久守护。</p>", stored.get(at).content);
		// An article the reader did not show keeps null content.
		assertNull(stored.get(titles(stored).indexOf("[星座查询]白羊座的性格特点")).content);
		// With the server gone, a new reader given the stored rows still shows the body, so the
		// body comes from the stored content.
		site.stop();
		Intent i = new Intent(r, ZodiacActivity.class).putExtra("list", stored).putExtra("position", at);
		assertTrue(shows(buildActivity(ZodiacActivity.class, i.putExtra("title", "星座查询")).setup().get(), "慢热而专一"));
	}

	@Test
	public void pagingOnDuringAFetchKeepsEachArticleInItsPlace() throws Exception {
		// Two rows with no content, whose names are article paths on the server, so each needs a
		// fetch.
		ArrayList<Zodiac> two = new ArrayList<Zodiac>();
		for (String path : asList("xzcx/201305/1188", "xzcx/201305/1201")) {
			Zodiac z = ReadingFlowTest.article("星座查询", path, 1);
			z.content = null;
			two.add(z);
		}
		site.stop();
		site = new ContentServer(0); // bound: the first page's fetch waits until it starts
		System.setProperty("http.proxyPort", "" + site.getPort());
		Intent i = new Intent(getApplication(), ZodiacActivity.class).putExtra("list", two).putExtra("title", "星座查询");
		ZodiacActivity r = buildActivity(ZodiacActivity.class, i.putExtra("position", 0)).setup().get();
		// Gives the first page's fetch time to start and block on the unstarted server.
		Thread.sleep(300);
		// Paging to the second page before the server answers leaves both fetches pending at once.
		r.findViewById(R.id.btn_next).performClick();
		site.start();
		// Each page's body lands in its own entry: the first fetch may not overwrite the second.
		Support.until(() -> shows(r, "慢热而专一") && shows(r, "雷厉风行"));
	}

	@Test
	public void unknownClassidLeavesListEmpty() throws Exception {
		// Classid 1 matches no article, so the server answers with a channel that has no items.
		ZodiacListActivity a = open("解梦大全", "1");
		// The stamp shows the request was made; the sleep and the idle let any result posted to
		// the main thread arrive before the count is checked.
		Support.until(() -> stamp("1") > 0);
		Thread.sleep(200);
		shadowOf(getMainLooper()).idle();
		assertEquals(0, a.adapter.getCount());
	}
}
