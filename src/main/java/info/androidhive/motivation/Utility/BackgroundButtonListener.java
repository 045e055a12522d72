package info.androidhive.motivation.Utility;

import android.content.Context;
import android.view.View;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

/**
 * Despite the button, this resets the font prefs to their defaults. Only one view is refreshed:
 * the fragment only when no adapter is present.
 */
final class BackgroundButtonListener implements View.OnClickListener {
    final Context context;
    final QuotePagerAdapter quotaAdapter;
    final QuoteListFragment textRefresher;

    BackgroundButtonListener(Context context, QuotePagerAdapter quotaAdapter, QuoteListFragment textRefresher) {
        this.context = context;
        this.quotaAdapter = quotaAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(View view) {
        FontUtils.applyDefaultFont(context);
        if (quotaAdapter != null) {
            quotaAdapter.notifyDataSetChanged();
        } else if (textRefresher != null) {
            textRefresher.refresh();
        }
    }
}
