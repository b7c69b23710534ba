package h1;

import android.content.SharedPreferences;

/**
 * Settings read by the connection config.
 */
public final class c_2 {
    public final SharedPreferences a;

    public c_2(SharedPreferences a) {
        this.a = a;
    }

    public boolean x(String key, boolean defValue) {
        return a.getBoolean(key, defValue);
    }
}
