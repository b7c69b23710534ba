// Stand-in: the consent SDK's manager (not served): b is the consent information it works on.
package A;

import f2.Q_2;

public final class b_2 {
    public Q_2 b;

    public b_2(int kind, boolean unused) {
    }
}
