// Stand-in: the consent SDK's request parameters and their builder (not served).
package U2;

public final class a_2 {
    public boolean b;

    public a_2(int unused) {
    }

    public a_2(a_2 builder) {
        b = builder.b;
    }
}
