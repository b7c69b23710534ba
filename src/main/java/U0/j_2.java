package U0;

import android.text.Editable;
import android.text.TextWatcher;

import com.cymeto.namovpn.MainActivity;

/**
 * Saves what is typed: 0 the username, 1 the password.
 */
public final class j_2 implements TextWatcher {
    private final MainActivity a;
    private final int b;

    public j_2(MainActivity a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        a.prefs.putString(b == 0 ? "username_key" : "password_key", s.toString());
    }
}
