/*
 * Receives the colour chosen in the picker that UiUtils.showColorDialog opens, stores it as the
 * font colour, and redraws the quote views.
 */
package info.androidhive.motivation.Utility;

import android.graphics.Color;

import info.androidhive.motivation.Helper.ColorPickCallback;
import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

final class ColorPickListener implements ColorPickCallback {
    final QuotePagerAdapter pagerAdapter;
    final QuoteListFragment textRefresher;

    ColorPickListener(QuotePagerAdapter pagerAdapter, QuoteListFragment textRefresher) {
        this.pagerAdapter = pagerAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onColorPicked(int color) {
        // Uses the static dialog that showColorDialog stored, so this only works after that method
        // has run.
        UiUtils.colorDialog.dismiss();
        // Rebuilding the colour from its red, green and blue parts drops the alpha, so the saved
        // colour is opaque; 0x80FF0000 becomes 0xFFFF0000.
        color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));

        APP.getInstance().getEditor().putInt(PrefKey.FONT_COLOR.description, color).commit();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (textRefresher != null) {
            textRefresher.refresh();
        }
    }
}
