package C;

import android.os.SystemClock;

import com.cymeto.namovpn.MainActivity;

/**
 * The one-second tick of the main screen (case 9): traffic, and the time since the tunnel started
 * in time_txt; it runs again while the tunnel is connecting or connected.
 */
public final class a_2 implements Runnable {
    private final MainActivity activity;
    private final int which;

    public a_2(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        activity.updateTraffic();
        o1.b_2 state = o1.c_2.v().r();
        long start;
        boolean connecting;
        synchronized (state) {
            start = state.startTime;
            connecting = state.connecting;
        }
        activity.binding.timeTxt.setText(U0.k_2.hms(SystemClock.elapsedRealtime() - start));
        if (connecting || q1.e_2.isConnected()) activity._mainDrawerProtocolTrafficHandler.postDelayed(this, 1000);
    }
}
