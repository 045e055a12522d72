/*
 * Drives the font settings panel from the options menu. Each control opens its own dialog (colour,
 * size seek bar, style list) and writes its choice to preferences, and the list rows show the
 * change at once. Reset restores the defaults, and the pages are rebuilt with the new size.
 */
package info.androidhive.motivation.Actvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smile.motivation.R;

import info.androidhive.motivation.Utility.APP;
import info.androidhive.motivation.Utility.PrefKey;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class TextSettingsTest extends HomeTestSupport {

	/**
	 * Idling first applies the list refresh that a settings change posts.
	 */
	private TextView firstRowQuote() {
		shadowOf(Looper.getMainLooper()).idle();
		return quoteList().getChildAt(0).findViewById(R.id.quotatext);
	}

	private String font(TextView view) {
		// The shadow typeface remembers the asset path it was loaded from, so the family name ends
		// with the font file's name.
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void panelControlsChangeTheFontOfTheRowsAndResetRestoresDefaults() throws Exception {
		startHome();
		SharedPreferences prefs = APP.getInstance().getPreferences();
		shadowOf(home).clickMenuItem(R.id.fontsetting);
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();

		panel.findViewById(R.id.fontcolor).performClick();
		Dialog colors = ShadowDialog.getLatestDialog();
		// Swatches are tagged with their colour, so an autoboxed Color.YELLOW finds the yellow
		// one.
		colors.getWindow().getDecorView().findViewWithTag(Color.YELLOW).performClick();
		assertFalse(colors.isShowing());
		assertEquals(Color.YELLOW, prefs.getInt(PrefKey.FONT_COLOR.description, 0));
		assertEquals(Color.YELLOW, firstRowQuote().getCurrentTextColor());

		panel.findViewById(R.id.fontsize).performClick();
		((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekbar)).setProgress(40);
		// The seek bar's progress is stored as the size without any scaling.
		assertEquals(40, prefs.getInt(PrefKey.FONT_SIZE.description, 0));
		// List rows are 15 smaller than pages
		assertEquals(25f, firstRowQuote().getTextSize(), 0.01f);

		panel.findViewById(R.id.fontstyle).performClick();
		// Style item 0 stores the bold font's asset path.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("fonts/Bold font.ttf", prefs.getString(PrefKey.FONT_STYLE.description, ""));
		assertTrue(font(firstRowQuote()).endsWith("Bold font.ttf"));

		// Reset gives white text, an 18 px row size, the italic font and style index 3.
		panel.findViewById(R.id.background).performClick();
		assertEquals(Color.WHITE, firstRowQuote().getCurrentTextColor());
		assertEquals(18f, firstRowQuote().getTextSize(), 0.01f);
		assertTrue(font(firstRowQuote()).endsWith("Italic font.ttf"));
		assertEquals(3, prefs.getInt(PrefKey.FONT_STYLE_INDEX.description, 0));

		panel.findViewById(R.id.done).performClick();
		assertFalse(panel.isShowing());
	}

	@Test
	public void pagesAreRebuiltWithTheNewSize() throws Exception {
		startHome();
		tapRow(2);
		shadowOf(home).clickMenuItem(R.id.fontsetting);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fontsize).performClick();
		((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekbar)).setProgress(40);
		shadowOf(Looper.getMainLooper()).idle();
		// The rebuilt page uses the full size of 40; only list rows are made smaller.
		assertEquals(40f, ((TextView) pageOf(2).findViewById(R.id.quota)).getTextSize(), 0.01f);
	}
}
