// Stand-in: TedPermission's request builder (not served): starts TedPermissionActivity for the
// permissions in b, with the listener a on its stack.
package aa;

import android.content.Context;
import android.content.Intent;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public final class c_2 {
    private final Context context;
    public PermissionListener a;
    public String[] b;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 u1(Context context) {
        return new c_2(context);
    }

    public void a() {
        if (TedPermissionActivity.U == null) TedPermissionActivity.U = new ArrayDeque<>();
        TedPermissionActivity.U.push(a);
        context.startActivity(new Intent(context, TedPermissionActivity.class).putExtra("permissions", b)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
