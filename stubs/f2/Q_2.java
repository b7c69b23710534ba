// Stand-in: the consent SDK's consent information (not served): e is true while an update runs,
// under the lock d; c is the consent status.
package f2;

public final class Q_2 {
    public static final int NOT_REQUIRED = 1;
    public final c_2 b;
    public final Object d = new Object();
    public boolean e;
    public int c;

    Q_2(c_2 client) {
        b = client;
    }
}
