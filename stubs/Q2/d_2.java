// Stand-in: the consent factory (not served): holds the client b.
package Q2;

public final class d_2 {
    public final f b;

    public d_2(f client) {
        b = client;
    }
}
