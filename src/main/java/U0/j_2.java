/*
 * Text watcher that writes the whole field to the preferences after every edit. A which of 0 saves
 * under username_key, and any other value under password_key.
 */
package U0;

import android.text.Editable;
import android.text.TextWatcher;

import com.cymeto.namovpn.MainActivity;

/**
 * Saves what is typed: 0 the username, 1 the password.
 */
public final class j_2 implements TextWatcher {
    private final MainActivity activity;
    private final int which;

    public j_2(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text is written each time, not just the change, so the last write holds the
        // current field value.
        activity.prefs.putString(which == 0 ? "username_key" : "password_key", s.toString());
    }
}
