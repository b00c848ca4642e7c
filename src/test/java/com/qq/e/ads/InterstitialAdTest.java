/*
 * Checks the interstitial ad against the SDK stubs under Robolectric. The first test follows one
 * ad from loading into the shared WebView, through the full-screen activity and the back event, to
 * a popup. The second test feeds gdtmsg click URIs to s, with an n as the ad context, and checks
 * the dialog they raise and what its items start.
 */
package com.qq.e.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.qq.e.comm.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

	@Test
	public void loadsShowsAsScreenAndPopupClosesAndGoesBack() {
		Activity a = buildActivity(Activity.class).setup().get();
		// An array, so that the anonymous listener can set it.
		boolean[] back = {false};
		InterstitialAd ad = new InterstitialAd(a, "1", "2");
		ad.setAdListener(new InterstitialAdListener() {
			public void onAdReceive() {
			}

			public void onBack() {
				back[0] = true;
			}
		});
		ad.loadAd();
		WebView w = InterstitialAd.getAdWebView();
		assertEquals("http://e.qq.com/", shadowOf(w).getLastLoadDataWithBaseURL().baseUrl);
		// Two calls to show start InterstitialAdActivity only once, so the second
		// getNextStartedActivity finds nothing.
		ad.show();
		ad.show();
		assertEquals(InterstitialAdActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(a).getNextStartedActivity());
		InterstitialAd.onBack();
		assertTrue(back[0]);
		// The popup gives the shared WebView a parent, and closing the popup removes it.
		ad.showAsPopupWindown();
		assertNotNull(w.getParent());
		ad.closePopupWindow();
		assertNull(w.getParent());
	}

	@Test
	public void clickDialogOffersItsChoicesOnlyWithATitle() {
		Activity a = buildActivity(Activity.class).setup().get();
		n ad = new n(a, AdSize.BANNER, "2");
		s click = new s();
		// A URI with a detailurl but no title raises no dialog.
		click.a(Uri.parse("gdtmsg://e.qq.com/c?detailurl=http://d/"), ad, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		String detail = "http://d/?id=1&from=ad#top", file = "http://f/get?id=2&v=3";
		// Uri.encode keeps the ?, & and # of each URL inside its one query value, and the started
		// intents must carry the URLs back unchanged.
		Uri uri = Uri.parse("gdtmsg://e.qq.com/c?title=T&detailurl=" + Uri.encode(detail) + "&downloadurl=" + Uri.encode(file));
		click.a(uri, ad, null);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(3, dialog.getItems().length);
		dialog.clickOnItem(1);
		Intent browse = shadowOf(a).getNextStartedActivity();
		assertEquals(GdtBrowserActivity.class.getName(), browse.getComponent().getClassName());
		assertEquals(detail, browse.getStringExtra("url"));
		dialog.clickOnItem(0);
		Intent download = shadowOf(a).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals(file, download.getStringExtra("url"));
		// The static SDK level is set to 7. At that level the dialog has two items, and the first
		// one opens the detail page. The finally block restores the level so that other tests see
		// the real one.
		int sdk = com.qq.e.b.a.a_3;
		com.qq.e.b.a.a_3 = 7;
		try {
			click.a(uri, ad, null);
			dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(2, dialog.getItems().length);
			dialog.clickOnItem(0);
			assertEquals(detail, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
		} finally {
			com.qq.e.b.a.a_3 = sdk;
		}
	}
}
