package G0;

import com.cymeto.namovpn.MainActivity;

/**
 * Shows the traffic in and out in data_txt (case 2).
 */
public final class f implements Runnable {
    private final MainActivity a;
    private final String in, out;
    private final int b;

    public f(MainActivity a, String in, String out, int b) {
        this.a = a;
        this.in = in;
        this.out = out;
        this.b = b;
    }

    @Override
    public void run() {
        a.binding.dataTxt.setText("↓ " + in + "  ↑ " + out);
    }
}
