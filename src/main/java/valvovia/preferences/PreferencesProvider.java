/*
 * Opens the app's private preferences file, named after the package.
 */
package valvovia.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the app's default shared preferences.
 */
public abstract class PreferencesProvider {

    public static SharedPreferences getPreferences(Context context) {
        // For package a.b the file is a.b_preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
