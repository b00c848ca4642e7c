/*
 * Launches the app as the launcher would and follows each screen it starts, with HTTP routed
 * through a local server.
 */
package com.obratro.zodiac.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.ContentServer;

/**
 * The start: does what Android's launcher does, under Robolectric, with the content site
 * stand-in as the app's HTTP proxy. It follows the screens the app starts and prints the last.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	@Test
	public void launch() throws Exception {
		// Port 0 lets the server take any free port.
		ContentServer site = new ContentServer(0);
		site.start();
		// These properties send the app's HTTP requests through the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(site.getPort()));
		try {
			Context context = RuntimeEnvironment.getApplication();
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Activity screen = null;
			// Each screen is built and checked for a started activity, and the loop stops at the
			// first screen that starts none.
			while (intent != null) {
				Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				screen = Robolectric.buildActivity(next, intent).setup().get();
				Support.until(() -> true);
				intent = shadowOf(screen).getNextStartedActivity();
			}
			// The last screen must show a header title and a list, or these lookups fail.
			TextView title = (TextView) screen.findViewById(R.id.tv_header_middle);
			ListView rows = (ListView) screen.findViewById(R.id.lv);
			System.out.println(screen.getClass().getSimpleName() + ": " + title.getText());
			for (int i = 0; i < rows.getAdapter().getCount(); i++)
				System.out.println("  " + rows.getAdapter().getItem(i));
			assertEquals(MainActivity.class, screen.getClass());
			// The final screen is the main screen, with 11 rows.
			assertEquals(11, rows.getAdapter().getCount());
		} finally {
			// The properties are cleared and the server stopped even when an assertion fails.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			site.stop();
		}
	}
}
