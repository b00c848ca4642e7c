/*
 * Runs the real tab activity and TabHost code against a view tree built in code. Only
 * LocalActivityManager.startActivity is replaced, so the pages are built by Robolectric. The test
 * checks that the radio buttons switch tabs and recolour themselves, and that back first returns
 * to the first tab and then closes.
 */
package com.obratro.tools.wiew;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.obratro.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/** Real TabActivity and TabHost, not Robolectric's shadows; Robolectric builds the pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BaseTabActivityTest.RealTabActivity.class, BaseTabActivityTest.RealTabHost.class,
		BaseTabActivityTest.RealTabSpec.class, BaseTabActivityTest.Pages.class})
public class BaseTabActivityTest {
	// An empty shadow replaces Robolectric's TabActivity shadow, so the real TabActivity code runs
	// and only the activity-group shadowing is kept.
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// Each page is built and resumed by Robolectric, and its window is handed to the TabHost.
	@Implements(LocalActivityManager.class)
	public static class Pages {
		@Implementation
		protected Window startActivity(String id, Intent intent) {
			return Robolectric.buildActivity(Activity.class, intent).create().start().resume().get().getWindow();
		}
	}

	public static class Tabs extends BaseTabActivity {
		@Override
		protected void onCreate(Bundle state) {
			super.onCreate(state);
			Intent page = new Intent(this, Activity.class);
			// Both tabs open the same plain activity.
			setView(0, new Intent[] {page, page}, 0);
		}

		@Override
		public void setContentView(int layout) {
			TabHost host = new TabHost(this, null);
			host.setId(android.R.id.tabhost);
			LinearLayout box = new LinearLayout(this);
			TabWidget tabs = new TabWidget(this);
			tabs.setId(android.R.id.tabs);
			FrameLayout content = new FrameLayout(this);
			content.setId(android.R.id.tabcontent);
			RadioGroup group = new RadioGroup(this);
			group.setId(R.id.radioGroup);
			for (int i = 0; i < 2; i++) {
				RadioButton b = new RadioButton(this);
				// The tags follow the radio_buttonN pattern the test uses to find each button.
				b.setTag("radio_button" + i);
				group.addView(b);
			}
			box.addView(tabs);
			box.addView(content);
			box.addView(group);
			host.addView(box);
			// This is the View overload, so it does not call this method again.
			setContentView(host);
		}
	}

	@Test
	public void radiosSwitchTabsAndBackReturnsThenCloses() {
		Tabs a = Robolectric.buildActivity(Tabs.class).setup().get();
		TabHost host = a.getTabHost();
		RadioButton first = host.findViewWithTag("radio_button0");
		RadioButton second = host.findViewWithTag("radio_button1");
		// Checking the second radio switches to tab 1.
		second.setChecked(true);
		assertEquals(1, host.getCurrentTab());
		// The checked radio turns 0xff29A1FB and the other turns 0xff666666.
		assertEquals(0xff29A1FB, second.getCurrentTextColor());
		assertEquals(0xff666666, first.getCurrentTextColor());
		KeyEvent back = new KeyEvent(ACTION_DOWN, KEYCODE_BACK);
		// Back on tab 1 is consumed. It returns to tab 0, checks the first radio and keeps the
		// activity open.
		assertTrue(a.onKeyDown(KEYCODE_BACK, back));
		assertEquals(0, host.getCurrentTab());
		assertTrue(first.isChecked());
		assertFalse(a.isFinishing());
		// Back on tab 0 closes the activity.
		a.onKeyDown(KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
	}
}
