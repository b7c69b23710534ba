package E;

import com.cymeto.namovpn.MainActivity;

/**
 * Shows a connection state message in title_txt (case 6).
 */
public final class n_2 implements Runnable {
    private final MainActivity a;
    private final int b;
    private final String c;

    public n_2(MainActivity a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.binding.titleTxt.setText(c);
        a.showConnectionState();
    }
}
