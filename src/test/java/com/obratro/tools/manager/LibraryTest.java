/*
 * Covers the XML and stream helpers of XmlParserManager and the switch on UtilsLog, under
 * Robolectric so that android.util.Log calls are captured.
 */
package com.obratro.tools.manager;

import static com.obratro.tools.manager.XmlParserManager.*;
import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	/**
	 * Its fields are public and named after the XML elements they are filled from.
	 */
	public static class Star {
		public String name, date;
	}

	@Test
	public void getStringJoinsLinesAndClosesStream() throws Exception {
		// A one-element array lets the anonymous stream set the flag.
		boolean[] closed = {false};
		// Lines are joined with no separator, and both \n and \r\n endings are dropped.
		assertEquals("abc", getString(new ByteArrayInputStream("a\nb\r\nc".getBytes()) {
			@Override
			public void close() {
				closed[0] = true;
			}
		}));
		assertTrue(closed[0]);
	}

	@Test
	public void getBeanFillsMatchingFieldsOrGivesNull() throws Exception {
		// The unknown element x is ignored.
		Star s = getBean("<r><name>Aries</name><x>1</x><date>3.21</date></r>", Star.class);
		assertEquals("Aries", s.name);
		assertEquals("3.21", s.date);
		// When no element matches a field, the result is null, not an empty bean.
		assertNull(getBean("<r><x>1</x></r>", Star.class));
	}

	@Test
	public void rootGivesOneBeanPerElement() throws Exception {
		String xml = "<l><s><name>Aries</name></s><s><name>Leo</name></s></l>";
		// With several matching elements, getBean returns the last one.
		assertEquals("Leo", getBean(xml, "s", Star.class).name);
		List<Star> list = getBeanList(xml, "s", Star.class);
		// getBeanList gives one bean per element, in document order.
		assertEquals(asList("Aries", "Leo"), list.stream().map(b -> b.name).collect(toList()));
	}

	@Test
	public void utilsLogWritesUnderMwqOnlyWhileTesting() {
		// The log is cleared so that only the lines below are counted.
		ShadowLog.reset();
		try {
			// Every log method is called once with logging on and once with it off.
			for (boolean on : new boolean[] {true, false}) {
				UtilsLog.isTest = on;
				UtilsLog.d("d");
				UtilsLog.i("i");
				UtilsLog.e("e");
				UtilsLog.w("w");
				UtilsLog.w(new Exception());
				UtilsLog.w("w", new Exception());
			}
		} finally {
			// The flag is restored even if a call throws.
			UtilsLog.isTest = true;
		}
		// Only the round with logging on writes lines. It writes six, all under the tag mwq, and
		// the three w overloads all log at warn level.
		assertEquals(asList(Log.DEBUG, Log.INFO, Log.ERROR, Log.WARN, Log.WARN, Log.WARN),
				ShadowLog.getLogsForTag("mwq").stream().map(l -> l.type).collect(toList()));
	}
}
