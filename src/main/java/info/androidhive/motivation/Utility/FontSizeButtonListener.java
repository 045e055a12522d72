/*
 * Opens the font size slider dialog from the text settings dialog and forwards the pager adapter
 * and list fragment, either of which may be null, to the slider's listener.
 */
package info.androidhive.motivation.Utility;

import android.content.Context;
import android.view.View;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

final class FontSizeButtonListener implements View.OnClickListener {
    final Context context;
    final QuotePagerAdapter pagerAdapter;
    final QuoteListFragment textRefresher;

    FontSizeButtonListener(Context context, QuotePagerAdapter pagerAdapter, QuoteListFragment textRefresher) {
        this.context = context;
        this.pagerAdapter = pagerAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(View view) {

        // The size dialog starts at the stored size and saves every slider move.
        UiUtils.showSizeDialog(context, pagerAdapter, textRefresher);
    }
}
