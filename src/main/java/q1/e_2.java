package q1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VPN status hub: the tunnel's state and byte counts, and who listens to them.
 */
public final class e_2 {
    /** The state listeners. */
    public static final List<d_2> e = new CopyOnWriteArrayList<>();
    private static final List<c_2> byteCountListeners = new CopyOnWriteArrayList<>();
    /** The last state message. */
    public static String c = "DISCONNECTED";
    private static boolean connected;
    private static long lastIn, lastOut;

    /** Registers a byte-count listener and tells it the last counts. */
    public static synchronized void a(c_2 listener) {
        if (!byteCountListeners.contains(listener)) byteCountListeners.add(listener);
        listener.c(lastIn, lastOut);
    }

    /** Registers a state listener and tells it the current state. */
    public static synchronized void b(d_2 listener) {
        if (!e.contains(listener)) e.add(listener);
        listener.e(c);
    }

    public static synchronized void h(Object listener) {
        e.remove(listener);
        byteCountListeners.remove(listener);
    }

    public static synchronized boolean d() {
        return connected;
    }

    public static void i(long in, long out) {
        lastIn = in;
        lastOut = out;
        for (c_2 listener : byteCountListeners) listener.c(in, out);
    }

    /** Sets the state and tells the state listeners; once connected they hear g() too. */
    public static void f(boolean isConnected, String message) {
        synchronized (e_2.class) {
            connected = isConnected;
            c = message;
        }
        for (d_2 listener : e) {
            listener.e(message);
            if (isConnected) listener.g();
        }
    }
}
