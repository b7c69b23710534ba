package U0;

import android.content.SharedPreferences;

/**
 * The app's preferences with the writes the screen uses.
 */
public final class l_2 {
    public final SharedPreferences a;

    public l_2(SharedPreferences a) {
        this.a = a;
    }

    public void A(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }

    public void C(String key, String value) {
        a.edit().putString(key, value).apply();
    }

    public boolean w(String key) {
        return a.contains(key);
    }
}
