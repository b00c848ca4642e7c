/*
 * Exercises each entry of the reader's settings menu end to end: skin, text size, colour, share,
 * calendar and torch. Each test reaches its screen or dialog through pick. The saved settings are
 * read back through SettingManager, and their effect is checked on the reader's views.
 */
package com.obratro.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obratro.tool.entry.Zodiac;
import com.obratro.tools.manager.SetEntry;
import com.obratro.tools.manager.SettingManager;
import com.obratro.zodiac.app.ZodiacActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	ActivityController<ZodiacActivity> reader;

	// Opens the reader on one article, toggles 设置 open, shut and open, and picks the action.
	Intent pick(int action) {
		Zodiac z = new Zodiac();
		z.title = "白羊座";
		z.description = "本周运势";
		z.link = "http://x/1.html";
		z.content = "正文";
		// The reader gets a one-article list, the position and a title as extras.
		reader = Robolectric.buildActivity(ZodiacActivity.class, new Intent()
				.putExtra("list", new ArrayList<>(Arrays.asList(z))).putExtra("position", 0).putExtra("title", "星座"));
		ZodiacActivity a = reader.setup().get();
		// The header's right button toggles the settings popup.
		View set = a.findViewById(R.id.ll_header_right);
		set.performClick();
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		set.performClick();
		assertFalse(p.isShowing());
		set.performClick();
		p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((AdapterView<?>) p.getContentView()).performItemClick(null, action, action);
		assertFalse(p.isShowing());
		// This is null when the chosen action opens a dialog instead of a screen.
		return shadowOf(a).getNextStartedActivity();
	}

	<T extends Activity> T start(Class<T> c, Intent i) {
		// This checks that the intent targets the expected class before building that screen.
		assertEquals(c.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(c, i).setup().get();
	}

	void backCloses(Activity a) {
		// Only a key-down event is sent; the back key alone must finish the screen.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}

	SetEntry saved() {
		// The settings are read through the reader's context, which is the one they were saved
		// with.
		return new SettingManager(reader.get()).getSetEntry();
	}

	TextView page() {
		return (TextView) reader.get().findViewById(R.id.tv_text);
	}

	@Test
	public void skinIsSavedAndBecomesTheBackground() {
		Intent i = pick(0);
		ChangeSkinActivity s = start(ChangeSkinActivity.class, i);
		GridView gv = (GridView) s.findViewById(R.id.gv);
		// There are ten skins, and cell 3 shows bg3.
		assertEquals(10, gv.getAdapter().getCount());
		ImageView cell = (ImageView) gv.getAdapter().getView(3, null, gv);
		assertEquals(R.drawable.bg3, shadowOf(cell.getDrawable()).getCreatedFromResId());
		// Choosing a skin saves its position and closes the screen.
		gv.performItemClick(null, 3, 3);
		assertTrue(s.isFinishing());
		assertEquals(3, saved().skinId);
		// Pausing and resuming makes the reader apply the saved skin as its window background.
		reader.pause().resume();
		assertEquals(R.drawable.bg3,
				shadowOf(shadowOf(reader.get().getWindow()).getBackgroundDrawable()).getCreatedFromResId());
		// The same intent opens the skin screen again, and back closes it without a choice.
		backCloses(start(ChangeSkinActivity.class, i));
	}

	@Test
	public void textSizeOffers14To30() {
		// Text size opens a dialog, so no screen is started.
		assertNull(pick(1));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(d).getItems();
		// The sizes run from 14 to 30, which is 30 - 14 + 1 = 17 choices.
		assertEquals(17, items.length);
		assertEquals("14", items[0]);
		assertEquals("30", items[16]);
		shadowOf(d).clickOnItem(16);
		assertEquals(30, saved().text_size);
		// The reader's page text takes the saved size at once.
		assertEquals(30f, page().getTextSize(), 0.01);
	}

	@Test
	public void colourPickerSavesAndPaintsTheText() {
		pick(2);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("颜色选择器", shadowOf(d).getTitle());
		// Item 0 is checked, so the text colour before the choice is the first colour, black.
		assertEquals(0, d.getListView().getCheckedItemPosition());
		shadowOf(d).clickOnItem(2);
		assertFalse(d.isShowing());
		// Item 2 of the picker is 0xffcc0000.
		int red = 0xffcc0000;
		assertEquals(red, saved().text_color);
		assertEquals(red, page().getCurrentTextColor());
		// The title takes the chosen colour too, not only the page text.
		assertEquals(red, ((TextView) reader.get().findViewById(R.id.tv_title)).getCurrentTextColor());
	}

	@Test
	public void shareSendsTitleAndSummary() {
		Intent c = pick(3);
		// Sharing goes through a chooser that wraps the send intent.
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the title and the description, separated by a newline.
		assertEquals("白羊座\n本周运势", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void calendarShowsThisMonth() {
		RiLiActivity r = start(RiLiActivity.class, pick(4));
		Calendar now = Calendar.getInstance();
		String[] months = r.getResources().getStringArray(R.array.month_name);
		// Month names are indexed from 0, like Calendar.MONTH.
		assertEquals(months[now.get(Calendar.MONTH)], ((TextView) r.findViewById(R.id.tvMsg1)).getText().toString());
		int grey = r.getResources().getColor(R.color.prev_next_month_day_color);
		List<String> drawn = new ArrayList<>();
		View cal = ((ViewGroup) r.findViewById(R.id.ll)).getChildAt(0);
		// The canvas records every text that is not drawn in the grey of the neighbouring months.
		cal.draw(new Canvas(Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String t, float x, float y, Paint p) {
				// Days of the previous and next months are skipped, so only this month's days
				// remain.
				if (p.getColor() != grey)
					drawn.add(t);
			}
		});
		// Splitting on the empty string gives the seven weekday names, Sunday first, each drawn on
		// its own.
		List<String> want = new ArrayList<>(Arrays.asList("日一二三四五六".split("")));
		for (int d = 1; d <= now.getActualMaximum(Calendar.DAY_OF_MONTH); d++)
			want.add("" + d);
		// The weekday names come first, then days 1 to the month's last, each drawn once.
		assertEquals(want, drawn);
		// The header's left button closes the calendar.
		r.findViewById(R.id.ll_header_left).performClick();
		assertTrue(r.isFinishing());
	}

	@Test
	public void torchTurnsOnThenOffAndReleases() {
		// The flag is static, so it is reset before each test. Set to true, the next click turns
		// the torch on.
		LightActivity.kaiguan = true;
		Intent i = pick(5);
		LightActivity l = start(LightActivity.class, i);
		View b = l.findViewById(R.id.btn_light);
		b.performClick();
		// The camera is a private field, so it is read by reflection.
		Camera cam = ReflectionHelpers.getField(l, "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
		b.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, cam.getParameters().getFlashMode());
		// Turning the torch off also releases the camera.
		assertTrue(shadowOf(cam).isReleased());
		backCloses(l);
		// Leaving the screen with the torch on switches it off, so the next screen starts off.
		ActivityController<LightActivity> lit = Robolectric.buildActivity(LightActivity.class, i).setup();
		lit.get().findViewById(R.id.btn_light).performClick();
		cam = ReflectionHelpers.getField(lit.get(), "camera");
		// Destroying the screen with the torch on releases its camera.
		lit.pause().stop().destroy();
		assertTrue(shadowOf(cam).isReleased());
		// A new screen's first click turns the torch on, so the flag was left in the off state.
		LightActivity again = start(LightActivity.class, i);
		again.findViewById(R.id.btn_light).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH,
				((Camera) ReflectionHelpers.getField(again, "camera")).getParameters().getFlashMode());
	}

	/**
	 * This camera opens normally and records itself, but it fails whenever parameters are set.
	 */
	@Implements(Camera.class)
	public static class BusyCamera extends ShadowCamera {
		static Camera opened;

		@Implementation
		protected static Camera open() {
			return opened = ShadowCamera.open();
		}

		@Implementation
		protected void setParameters(Camera.Parameters parameters) {
			throw new RuntimeException("setParameters failed");
		}
	}

	/**
	 * When the torch cannot be set, the flag stays true, the button shows shou_off and the camera
	 * is still released.
	 */
	@Test
	@Config(shadows = BusyCamera.class)
	public void torchThatFailsStaysOffAndReleasesTheCamera() {
		LightActivity.kaiguan = true;
		LightActivity l = start(LightActivity.class, pick(5));
		View b = l.findViewById(R.id.btn_light);
		b.performClick();
		assertTrue(LightActivity.kaiguan);
		assertEquals(R.drawable.shou_off, shadowOf(b.getBackground()).getCreatedFromResId());
		assertTrue(shadowOf(BusyCamera.opened).isReleased());
	}
}
