// Stand-in: an internal Play services type (not served) that carries a pair of byte counts.
package com.google.android.gms.internal.ads;

public final class e_2 {
    public final long a;
    public final long b;

    public e_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
