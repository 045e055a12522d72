/*
 * Holds the process-wide preferences and one shared editor in static fields, which onCreate fills,
 * so helpers anywhere can read and write settings through getInstance without a Context.
 */
package info.androidhive.motivation.Utility;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class APP extends Application {

    static SharedPreferences.Editor editor;
    static SharedPreferences preferences;
    static APP instance;

    public static APP getInstance() {
        if (instance == null)
            instance = new APP();
        return instance;
    }

    public SharedPreferences.Editor getEditor() {

        // Reads the static preferences field directly, so it depends on onCreate or getPreferences
        // having set that field first.
        if (editor == null)
            editor = preferences.edit();

        return editor;
    }

    public SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(instance);
        return preferences;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        instance = this;
    }


}
