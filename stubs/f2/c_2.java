// Stand-in: the consent SDK's client (not served): q hands out the consent information; d runs
// update requests at once on the caller's thread.
package f2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    private static c_2 instance;
    public final M_2 q = new M_2(this);
    public final Executor d = Runnable::run;

    public static synchronized c_2 c(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }
}
