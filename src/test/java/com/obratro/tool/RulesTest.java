/*
 * Checks the RSS parsing, the date and category helpers, and the article table through their
 * public calls, under Robolectric.
 */
package com.obratro.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obratro.tool.entry.Zodiac;
import com.obratro.tool.manager.Tools;
import com.obratro.tool.manager.db.DB;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void getListReadsItemsOnce() {
		// The channel's own title and link are not an item, so they must not produce an article.
		String head = "<rss><channel><title>[频道]skip</title><link>http://x/</link>"
				+ "<item><title>[A型]one</title><blockquote>s1</blockquote><link>http://x/1</link>"
				+ "<pubDate>2013/5/20 10:30:00</pubDate><author>me</author></item>";
		String rss = head + "<item><title>[B型]again</title><link>http://x/1</link></item>"
				+ "<item><title>two</title><link>http://x/2</link></item></channel></rss>";
		ArrayList<Zodiac> list = Tools.getList(rss);
		assertEquals(2, list.size());
		Zodiac one = list.get(0);
		// The category is the text in the first brackets. The slashes in pubDate become dashes,
		// and _id stays 0 because nothing has been stored.
		assertEquals("[A型]one|A型|s1|http://x/1|2013-5-20 10:30:00|me|0", one.title + "|" + one.category
				+ "|" + one.description + "|" + one.link + "|" + one.pubDate + "|" + one.author + "|" + one._id);
		// GregorianCalendar counts months from 0, so month 4 is May.
		assertEquals(new GregorianCalendar(2013, 4, 20, 10, 30).getTimeInMillis(), one.time);
		// A title with no brackets gives an empty category, not null.
		assertEquals("", list.get(1).category);
		// a broken document keeps what was read before the fault
		assertEquals(1, Tools.getList(head + "<item><title>[B型]cut</ti").size());
	}

	@Test
	public void datesAndCategories() {
		assertEquals("a", Tools.getCategroy("[a][b]c"));
		assertEquals("", Tools.getCategroy("no brackets"));
		// Surrounding spaces and the comma are removed, and the slashes become dashes.
		assertEquals("2013-05-20 10:30:00", Tools.fomatDate(" 2013/05/20, 10:30:00 "));
		// A date that cannot be parsed gives about the current time.
		assertTrue(Math.abs(Tools.longToDate("not a date") - System.currentTimeMillis()) < 60000);
	}

	static Zodiac row(String category, int time) {
		Zodiac z = new Zodiac();
		z.category = category;
		// The link is built from category and time, so each row is distinct.
		z.link = "http://x/" + category + time;
		z.time = time;
		return z;
	}

	@Test
	public void dbStoresNewRowsOnly() {
		DB db = new DB(RuntimeEnvironment.getApplication());
		ArrayList<Zodiac> list = new ArrayList<Zodiac>();
		// The apostrophe in the category must survive both storing and querying.
		list.add(row("it's", 0));
		db.insert(list);
		ArrayList<Zodiac> stored = db.getList("it's");
		assertEquals(1, stored.size());
		// Inserting rows that are already stored adds nothing.
		db.insert(stored);
		assertEquals(1, db.getList("it's").size());
		db.updateContent("http://x/it's0", "body");
		db.updateFalg(stored.get(0)._id);
		Zodiac read = db.getList("it's").get(0);
		assertEquals("body|1", read.content + "|" + read.flag);

		list.clear();
		// 51 new A型 rows join the stored one, making 52 rows in all.
		for (int i = 1; i <= 51; i++)
			list.add(row("A型", i));
		db.insert(list);
		// The query 星座查询 returns A型 rows capped at 50, newest time first, so the row with time 51
		// leads.
		ArrayList<Zodiac> newest = db.getList("星座查询");
		assertEquals(50, newest.size());
		assertEquals("http://x/A型51", newest.get(0).link);
		assertEquals(0, db.getList("B型").size());
	}
}
