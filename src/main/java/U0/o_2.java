package U0;

/**
 * Bytes through the SSH/DNS tunnel.
 */
public final class o_2 {
    public long received;
    private long sent;

    public synchronized long sent() {
        return sent;
    }
}
