// Stand-in: the consent SDK's update request (not served): it completes at once with consent
// not required and calls the success listener.
package P0;

import android.app.Activity;

import f2.Q_2;
import f2.c_2;
import U2.a_2;

public final class t_2 implements Runnable {
    private final c_2 client;
    private final X0.a_2 success;

    public t_2(c_2 client, Activity activity, a_2 params, X0.a_2 success, X0.b_2 failure, int kind, boolean unused) {
        this.client = client;
        this.success = success;
    }

    @Override
    public void run() {
        Q_2 information = (Q_2) client.q.a_4();
        synchronized (information.d) {
            information.c = Q_2.NOT_REQUIRED;
            information.e = false;
        }
        success.a();
    }
}
