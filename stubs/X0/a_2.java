// Stand-in: the consent SDK's update success listener (not served): with consent not required
// there is no form to show.
package X0;

import android.app.Activity;

import A.b_2;

public final class a_2 {
    public a_2(b_2 manager, Activity activity) {
    }

    public void a() {
    }
}
