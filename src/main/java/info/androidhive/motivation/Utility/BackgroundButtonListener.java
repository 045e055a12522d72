/*
 * Click handler that resets the stored text style to its defaults and then redraws whichever quote
 * view it was given.
 */
package info.androidhive.motivation.Utility;

import android.content.Context;
import android.view.View;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

final class BackgroundButtonListener implements View.OnClickListener {
    final Context context;
    final QuotePagerAdapter pagerAdapter;
    final QuoteListFragment textRefresher;

    BackgroundButtonListener(Context context, QuotePagerAdapter pagerAdapter, QuoteListFragment textRefresher) {
        this.context = context;
        this.pagerAdapter = pagerAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(View view) {
        FontUtils.applyDefaultFont(context);
        // Because of the else, only the pager is refreshed when both targets are set, and the list
        // fragment is refreshed only when there is no pager.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else if (textRefresher != null) {
            textRefresher.refresh();
        }
    }
}
