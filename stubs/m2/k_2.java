// Stand-in: a Play services task (not served): complete from the start with its result a;
// i() hands it to the listeners queued in b.
package m2;

import java.util.ArrayDeque;

public final class k_2 {
    public final Object a;
    public final Queue b = new Queue();

    public k_2(Object result) {
        a = result;
    }

    public void i() {
        for (m2.i listener; (listener = b.listeners.poll()) != null; ) listener.a(this);
    }

    public static final class Queue {
        final ArrayDeque<m2.i> listeners = new ArrayDeque<>();

        public void i(m2.i listener) {
            listeners.add(listener);
        }
    }
}
