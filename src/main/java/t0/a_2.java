package t0;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * The editor of {@link b_2}: hands every call on to the platform's editor.
 */
public final class a_2 implements SharedPreferences.Editor {
    private final SharedPreferences.Editor a;

    public a_2(SharedPreferences.Editor a) {
        this.a = a;
    }

    @Override public a_2 putString(String key, String value) { a.putString(key, value); return this; }
    @Override public a_2 putStringSet(String key, Set<String> values) { a.putStringSet(key, values); return this; }
    @Override public a_2 putInt(String key, int value) { a.putInt(key, value); return this; }
    @Override public a_2 putLong(String key, long value) { a.putLong(key, value); return this; }
    @Override public a_2 putFloat(String key, float value) { a.putFloat(key, value); return this; }
    @Override public a_2 putBoolean(String key, boolean value) { a.putBoolean(key, value); return this; }
    @Override public a_2 remove(String key) { a.remove(key); return this; }
    @Override public a_2 clear() { a.clear(); return this; }
    @Override public boolean commit() { return a.commit(); }
    @Override public void apply() { a.apply(); }
}
