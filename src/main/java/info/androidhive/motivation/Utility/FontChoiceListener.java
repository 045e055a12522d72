/*
 * Handles a pick in the font list that UiUtils.showFontPicker builds, storing both the chosen
 * asset path and its position, then redrawing the quote views.
 */
package info.androidhive.motivation.Utility;

import android.content.DialogInterface;

import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.fragments.QuoteListFragment;

final class FontChoiceListener implements DialogInterface.OnClickListener {
    final String[] fontList;
    final QuotePagerAdapter pagerAdapter;
    final QuoteListFragment textRefresher;

    FontChoiceListener(String[] fontList, QuotePagerAdapter pagerAdapter, QuoteListFragment textRefresher) {
        this.fontList = fontList;
        this.pagerAdapter = pagerAdapter;
        this.textRefresher = textRefresher;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        // The "fonts/" prefix makes the stored value a full asset path that FontUtils.applyFont
        // can open directly.
        APP.getInstance().getEditor().putString(PrefKey.FONT_STYLE.description, "fonts/" + fontList[i]).commit();

        // The index is what showFontPicker preselects next time, so it only stays correct while
        // the asset listing keeps the same order.
        APP.getInstance().getEditor().putInt(PrefKey.FONT_STYLE_INDEX.description, i).commit();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (textRefresher != null) {
            textRefresher.refresh();
        }
    }
}
