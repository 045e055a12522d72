/*
 * Opens the colour picker from the text settings dialog and passes on the pager adapter and list
 * fragment, so the picked colour can redraw whichever of them is present.
 */
package info.androidhive.motivation.Utility;

import android.content.Context;
import android.view.View;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

final class FontColorButtonListener implements View.OnClickListener {
    final Context context;
    final QuotePagerAdapter pagerAdapter;
    final QuoteListFragment textRefresher;

    FontColorButtonListener(Context context, QuotePagerAdapter pagerAdapter, QuoteListFragment textRefresher) {
        this.context = context;
        this.pagerAdapter = pagerAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(View view) {

        // Either target may be null; ColorPickListener checks each one before refreshing it.
        UiUtils.showColorDialog(context, pagerAdapter, textRefresher);
    }
}
