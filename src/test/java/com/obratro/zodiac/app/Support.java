package com.obratro.zodiac.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;

import com.obratro.tool.entry.Zodiac;
import com.obratro.tool.manager.db.DB;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the tests: waiting for background work, a DB of the test's own, the rows shown. */
public class Support {

	/** Runs the main looper until the condition holds, for work that background threads post. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Drops the shared DB that an earlier test opened, so DB.getInstance opens this test's. */
	public static void freshDb() throws Exception {
		Field db = DB.class.getDeclaredField("mDb");
		db.setAccessible(true);
		db.set(null, null);
	}

	/** The titles of the articles an adapter shows, in order. */
	public static List<String> titles(Adapter a) {
		List<String> t = new ArrayList<String>();
		for (int i = 0; i < a.getCount(); i++)
			t.add(((Zodiac) a.getItem(i)).title);
		return t;
	}
}
