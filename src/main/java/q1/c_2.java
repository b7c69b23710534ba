package q1;

/** Hears the tunnel's byte counts. */
public interface c_2 {
    void updateByteCount(long in, long out);
}
