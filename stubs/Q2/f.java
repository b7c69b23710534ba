// Stand-in: the consent service's client (not served): a_4() gives the consent information.
package Q2;

import android.content.Context;

public final class f {
    private final e_2 information = new e_2();

    public f(Context context, int kind) {
    }

    public Object a_4() {
        return information;
    }
}
