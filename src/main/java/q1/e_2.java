package q1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VPN status hub: the tunnel's state and byte counts, and who listens to them.
 */
public final class e_2 {
    public static final List<d_2> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<c_2> byteCountListeners = new CopyOnWriteArrayList<>();
    public static String lastState = "DISCONNECTED";
    private static boolean connected;
    private static long lastIn, lastOut;

    /** Registers a byte-count listener and tells it the last counts. */
    public static synchronized void addByteCountListener(c_2 listener) {
        if (!byteCountListeners.contains(listener)) byteCountListeners.add(listener);
        listener.updateByteCount(lastIn, lastOut);
    }

    /** Registers a state listener and tells it the current state. */
    public static synchronized void addStateListener(d_2 listener) {
        if (!stateListeners.contains(listener)) stateListeners.add(listener);
        listener.updateState(lastState);
    }

    public static synchronized void removeListener(Object listener) {
        stateListeners.remove(listener);
        byteCountListeners.remove(listener);
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static void setByteCount(long in, long out) {
        lastIn = in;
        lastOut = out;
        for (c_2 listener : byteCountListeners) listener.updateByteCount(in, out);
    }

    /** Sets the state and tells the state listeners; once connected they hear onConnected() too. */
    public static void setState(boolean isConnected, String message) {
        synchronized (e_2.class) {
            connected = isConnected;
            lastState = message;
        }
        for (d_2 listener : stateListeners) {
            listener.updateState(message);
            if (isConnected) listener.onConnected();
        }
    }
}
