// Stand-in: a Play services task's completion listener entry (not served): runs the listener on
// its executor.
package m2;

import java.util.concurrent.Executor;

public final class i {
    private final Executor executor;
    private final Listener listener;

    public i(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(k_2 task) {
        executor.execute(() -> listener.a(task));
    }

    public interface Listener {
        void a(k_2 task);
    }
}
