// Stand-in: a library helper that the screen builds with itself and never uses again.
package j3;

import android.app.Activity;

public final class e_2 {
    public e_2(Activity activity) {
    }
}
