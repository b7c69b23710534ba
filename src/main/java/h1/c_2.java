/*
 * Wraps the shared preferences for the connection config. getBoolean reads with the caller's
 * default, and the raw preferences stay public for other reads.
 */
package h1;

import android.content.SharedPreferences;

/**
 * Settings read by the connection config.
 */
public final class c_2 {
    public final SharedPreferences preferences;

    public c_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
