package info.androidhive.motivation.Utility;

import android.content.Context;
import android.view.View;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

/**
 * Opens the font list picker; a null adapter or fragment is tolerated downstream.
 */
final class FontStyleButtonListener implements View.OnClickListener {
    final Context context;
    final QuotePagerAdapter quotaAdapter;
    final QuoteListFragment textRefresher;

    FontStyleButtonListener(Context context, QuotePagerAdapter quotaAdapter, QuoteListFragment textRefresher) {
        this.context = context;
        this.quotaAdapter = quotaAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(View view) {

        UiUtils.showFontPicker(context, quotaAdapter, textRefresher);
    }
}
