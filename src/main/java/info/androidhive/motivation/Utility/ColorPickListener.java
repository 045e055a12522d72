package info.androidhive.motivation.Utility;

import android.graphics.Color;

import info.androidhive.motivation.Helper.ColorPickCallback;
import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

/**
 * Relies on UiUtils.colorDialog having been set by showColorDialog before this fires.
 */
final class ColorPickListener implements ColorPickCallback {
    final QuotePagerAdapter quotaAdapter;
    final QuoteListFragment textRefresher;

    ColorPickListener(QuotePagerAdapter quotaAdapter, QuoteListFragment textRefresher) {
        this.quotaAdapter = quotaAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onColorPicked(int color) {
        UiUtils.colorDialog.dismiss();
        // Rebuilds the colour with full alpha, dropping any transparency from the picker.
        color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));

        APP.getInstance().getEditor().putInt(PrefKey.FONT_COLOR.description, color).commit();
        if (quotaAdapter != null) {
            quotaAdapter.notifyDataSetChanged();
        }
        if (textRefresher != null) {
            textRefresher.refresh();
        }
    }
}
