/*
 * Writes both traffic strings into data_txt as one line, in after a down arrow and out after an up
 * arrow, for example "↓ 1.2 MB  ↑ 300.0 KB"; it must run on the main thread.
 */
package G0;

import com.cymeto.namovpn.MainActivity;

/**
 * Shows the traffic in and out in data_txt (case 2).
 */
public final class f implements Runnable {
    private final MainActivity activity;
    private final String in, out;
    private final int which;

    public f(MainActivity activity, String in, String out, int which) {
        this.activity = activity;
        this.in = in;
        this.out = out;
        this.which = which;
    }

    @Override
    public void run() {
        activity.binding.dataTxt.setText("↓ " + in + "  ↑ " + out);
    }
}
