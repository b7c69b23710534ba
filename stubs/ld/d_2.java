// Stand-in: a library's toast helper: a(type, context, text) gives a plain Toast.
package ld;

import android.content.Context;
import android.widget.Toast;

public final class d_2 {
    public static Toast a(int type, Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }
}
