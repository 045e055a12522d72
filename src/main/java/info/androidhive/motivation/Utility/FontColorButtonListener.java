package info.androidhive.motivation.Utility;

import android.content.Context;
import android.view.View;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

/**
 * Opens the colour picker with the same refresh targets.
 */
final class FontColorButtonListener implements View.OnClickListener {
    final Context context;
    final QuotePagerAdapter quotaAdapter;
    final QuoteListFragment textRefresher;

    FontColorButtonListener(Context context, QuotePagerAdapter quotaAdapter, QuoteListFragment textRefresher) {
        this.context = context;
        this.quotaAdapter = quotaAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(View view) {

        UiUtils.showColorDialog(context, quotaAdapter, textRefresher);
    }
}
