/*
 * Drives the splash screen and the ad banner under Robolectric, running queued main-thread work so
 * the callbacks fire.
 */
package com.obratro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.obratro.zodiac.app.MainActivity;
import com.obratro.zodiac.app.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADShowTest {

	@Test
	public void splashOpensMainPastTheAd() {
		Activity splash = buildActivity(SplashActivity.class).setup().get();
		// Idling the main looper runs the delayed start of the next screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachNetworkHidesTheBannerWhenNoAdComes() {
		Activity a = buildActivity(Activity.class).setup().get();
		LinearLayout ll = new LinearLayout(a);
		// Ids 0, 3 and 5 map, in order, to the three banner classes below.
		int[] ids = {0, 3, 5};
		Class<?>[] banners = {com.baidu.mobads.AdView.class, com.qq.e.ads.AdView.class,
				com.google.ads.AdView.class};
		for (int i = 0; i < ids.length; i++) {
			// The previous round left the layout gone, so it is shown again first.
			ll.setVisibility(View.VISIBLE);
			new ADShow(a, ll).showAD(ids[i]);
			// The banner is added as the layout's last child.
			assertEquals(banners[i], ll.getChildAt(ll.getChildCount() - 1).getClass());
			// With no ad to load, the failure callback runs here and hides the layout.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.GONE, ll.getVisibility());
		}
	}
}
