/*
 * Writes default text settings to preferences and applies the stored settings to a TextView; the
 * keys and fallback values here match what the dialog listeners save.
 */
package info.androidhive.motivation.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {

    /**
     * The context is not used; four separate commits write the font path, white, size 33 and font
     * index 3, which is also the position showFontPicker preselects when no index is stored.
     */
    public static void applyDefaultFont(Context context) {
        APP.getInstance().getEditor().putString(PrefKey.FONT_STYLE.description, "fonts/Italic font.ttf").commit();
        APP.getInstance().getEditor().putInt(PrefKey.FONT_COLOR.description, Color.WHITE).commit();
        APP.getInstance().getEditor().putInt(PrefKey.FONT_SIZE.description, 33).commit();
        APP.getInstance().getEditor().putInt(PrefKey.FONT_STYLE_INDEX.description, 3).commit();
    }

    public static void applyFont(final Context context, final TextView comp, boolean isForListFragment) {
        final String customFont = APP.getInstance().getPreferences().getString(PrefKey.FONT_STYLE.description, "fonts/Italic font.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), customFont);
        comp.setTypeface(tf);
        if (isForListFragment) {
            // List items use the stored size minus 15, so the default 33 gives 18.
            comp.setTextSize(APP.getInstance().getPreferences().getInt(PrefKey.FONT_SIZE.description, 33) - 15);
        } else {
            comp.setTextSize(APP.getInstance().getPreferences().getInt(PrefKey.FONT_SIZE.description, 33));
        }
        comp.setTextColor(APP.getInstance().getPreferences().getInt(PrefKey.FONT_COLOR.description, Color.WHITE));
    }

}
