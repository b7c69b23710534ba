/*
 * Puts the given state message into title_txt and then has the activity redraw its connection
 * state, in that order; it sets view text, so it must run on the main thread.
 */
package E;

import com.cymeto.namovpn.MainActivity;

/**
 * Shows a connection state message in title_txt (case 6).
 */
public final class n_2 implements Runnable {
    private final MainActivity activity;
    private final int which;
    private final String message;

    public n_2(MainActivity activity, int which, String message) {
        this.activity = activity;
        this.which = which;
        this.message = message;
    }

    @Override
    public void run() {
        activity.binding.titleTxt.setText(message);
        activity.showConnectionState();
    }
}
