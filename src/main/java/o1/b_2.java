package o1;

/** The tunnel's traffic state: whether it is connecting, and its start time (elapsedRealtime). */
public final class b_2 {
    public boolean connecting;
    public long startTime;
}
