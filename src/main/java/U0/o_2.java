package U0;

/**
 * Bytes through the SSH/DNS tunnel: d received, b() sent.
 */
public final class o_2 {
    public long d;
    private long sent;

    public synchronized long b() {
        return sent;
    }
}
