/*
 * Exercises the menu and button actions that turn the pager page on screen into an image or hand
 * it on. It covers saving to external storage, setting the wallpaper, sharing through a chooser,
 * sending to one app, falling back from the market to the web page, and picking a background that
 * persists through preferences. Every test opens the pager with tapRow first, except the rate-me
 * test.
 */
package info.androidhive.motivation.Actvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.smile.motivation.R;

import info.androidhive.motivation.Utility.APP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class QuoteImageTest extends HomeTestSupport {

	@Test
	public void saveQuoteWritesThePageOnScreenAndRestoresItsBackground() throws Exception {
		// Saving writes only while external storage reports itself mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		startHome();
		// Row 5 and then one step right leave page 6 on screen.
		tapRow(5);
		home.findViewById(R.id.right).performClick();
		runFrames(pager());

		shadowOf(home).clickMenuItem(R.id.savequote);

		File[] saved = new File(Environment.getExternalStorageDirectory(), "Motivational_Images").listFiles();
		assertEquals(1, saved.length);
		// The name is "MI_", eight digits, "_", four digits, then ".jpg", and the file must not be
		// empty.
		assertTrue(saved[0].getName().matches("MI_\\d{8}_\\d{4}\\.jpg") && saved[0].length() > 0);
		assertEquals("Quota Image successfully saved at " + saved[0], ShadowToast.getTextOfLatestToast());
		// The capture is the page on screen, and only that page
		View shown = pageOf(6).findViewById(R.id.view_pager_back);
		for (int i = 0; i < pager().getChildCount(); i++) {
			View page = pager().getChildAt(i).findViewById(R.id.view_pager_back);
			// The drawing cache is switched on for the shown page alone, so the capture cannot
			// come from a neighbouring page.
			assertEquals(page == shown, page.isDrawingCacheEnabled());
		}
		// After the capture, the page's background is set back to the list row colour.
		assertEquals(home.getResources().getColor(R.color.listrowback),
				((ColorDrawable) shown.getBackground()).getColor());
	}

	@Test
	public void setAsWallpaperScalesThePageToTheDisplay() throws Exception {
		startHome();
		tapRow(2);
		shadowOf(home).clickMenuItem(R.id.setaswallpaper);

		DisplayMetrics display = new DisplayMetrics();
		home.getWindowManager().getDefaultDisplay().getMetrics(display);
		// The wallpaper bitmap is scaled to the full display size, whatever the page's own size.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(home)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(display.widthPixels, wallpaper.getWidth());
		assertEquals(display.heightPixels, wallpaper.getHeight());
		assertEquals("Wallpaper successfully set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareButtonOpensAChooserWithThePageImageAndTheLink() throws Exception {
		startHome();
		tapRow(1);
		home.findViewById(R.id.share).performClick();

		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND intent that carries the page image as a file stream and
		// a link ending in the app's package id.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.smile.motivation"));
	}

	@Test
	public void appButtonsSendToThatAppOnlyAndToastWhenItIsMissing() throws Exception {
		startHome();
		tapRow(1);
		home.findViewById(R.id.whatsup).performClick();
		// The button pins the intent to one package instead of offering a chooser.
		assertEquals("com.whatsapp", shadowOf(home).getNextStartedActivity().getPackage());

		// With checkActivities on, starting an activity that nothing resolves throws, and the app
		// turns that into the toast.
		shadowOf(home.getApplication()).checkActivities(true);
		home.findViewById(R.id.facebook).performClick();
		assertEquals("Application have not been installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateMeFallsBackToTheWebPageAndThenToAToast() throws Exception {
		startHome();
		// The market intent resolves to nothing here, so rate-me falls back to the web page
		// registered below.
		shadowOf(home.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.smile.motivation"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);

		shadowOf(home).clickMenuItem(R.id.rateme);
		assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());

		// With the web resolver removed too, both attempts fail and only the toast is left.
		shadowOf(home.getPackageManager()).removeResolveInfosForIntent(web, "browser");
		shadowOf(home).clickMenuItem(R.id.rateme);
		assertEquals("Could not open Android market, please install the market app.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickedBackgroundIsShownSavedAndBackOnResume() throws Exception {
		startHome();
		tapRow(0);
		shadowOf(home).clickMenuItem(R.id.background_image);
		Dialog picker = ShadowDialog.getLatestDialog();
		GridView grid = picker.findViewById(R.id.gridview);
		// The grid offers three background pictures.
		assertEquals(3, grid.getAdapter().getCount());

		// Picking one sets it on the frame, closes the picker and stores it under the "wallpaper"
		// preference.
		grid.performItemClick(null, 1, 1);
		Bitmap picked = (Bitmap) grid.getAdapter().getItem(1);
		assertEquals(picked, ((BitmapDrawable) home.findViewById(R.id.frame_container).getBackground()).getBitmap());
		assertFalse(picker.isShowing());
		assertFalse(APP.getInstance().getPreferences().getString("wallpaper", "").isEmpty());

		// A fresh activity reads the preference on start, so the same picture comes back; equal
		// widths show this.
		HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Bitmap shown = ((BitmapDrawable) next.findViewById(R.id.frame_container).getBackground()).getBitmap();
		assertEquals(picked.getWidth(), shown.getWidth());
	}
}
