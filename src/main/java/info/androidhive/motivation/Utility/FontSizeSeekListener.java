/*
 * Saves each slider position as the font size and redraws the quote views straight away, so the
 * text changes live while the slider is dragged.
 */
package info.androidhive.motivation.Utility;

import android.widget.SeekBar;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final QuotePagerAdapter pagerAdapter;
    final QuoteListFragment textRefresher;

    FontSizeSeekListener(QuotePagerAdapter pagerAdapter, QuoteListFragment textRefresher) {
        this.pagerAdapter = pagerAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // fromUser is not checked, so programmatic changes also write; showSizeDialog sets the
        // starting progress before attaching this listener, which keeps the dialog from writing
        // anything when it opens.
        APP.getInstance().getEditor().putInt(PrefKey.FONT_SIZE.description, progress).commit();

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (textRefresher != null) {
            textRefresher.refresh();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
