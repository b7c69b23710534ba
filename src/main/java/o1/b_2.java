package o1;

/** The tunnel's traffic state: a connecting, b the start time (elapsedRealtime). */
public final class b_2 {
    public boolean a;
    public long b;
}
