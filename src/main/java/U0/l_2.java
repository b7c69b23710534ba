package U0;

/**
 * The app's preferences with the writes the screen uses.
 */
public final class l_2 {
    public final t0.b_2 a;

    public l_2(t0.b_2 a) {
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
