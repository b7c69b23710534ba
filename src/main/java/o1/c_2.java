/*
 * Process-wide singleton built at class load; v() returns it and r() returns its one shared state.
 */
package o1;

/** Holds the single traffic state. */
public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final b_2 state = new b_2();

    public static c_2 v() {
        return INSTANCE;
    }

    public b_2 r() {
        return state;
    }
}
