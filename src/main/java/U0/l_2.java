/*
 * Thin wrapper over one SharedPreferences. Each put opens its own editor and applies
 * asynchronously, and the raw preferences stay public for reads and batched edits.
 */
package U0;

import android.content.SharedPreferences;

/**
 * The app's preferences with the writes the screen uses.
 */
public final class l_2 {
    public final SharedPreferences preferences;

    public l_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
