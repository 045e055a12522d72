/*
 * Opens the font list from the text settings dialog and passes the pager adapter and list fragment
 * through to the choice listener, so a pick redraws them.
 */
package info.androidhive.motivation.Utility;

import android.content.Context;
import android.view.View;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

final class FontStyleButtonListener implements View.OnClickListener {
    final Context context;
    final QuotePagerAdapter pagerAdapter;
    final QuoteListFragment textRefresher;

    FontStyleButtonListener(Context context, QuotePagerAdapter pagerAdapter, QuoteListFragment textRefresher) {
        this.context = context;
        this.pagerAdapter = pagerAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(View view) {

        // The picker lists every file under the fonts assets folder.
        UiUtils.showFontPicker(context, pagerAdapter, textRefresher);
    }
}
