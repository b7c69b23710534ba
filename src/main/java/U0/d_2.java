package U0;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cymeto.namovpn.MainActivity;

import m2.k_2;

/**
 * Callbacks of the main screen: 4 the system VPN consent, 0 and 3 the consent task, 2 the
 * client-certificate flag for the tunnel.
 */
public final class d_2 implements ActivityResultCallback<ActivityResult>, m2.i.Listener {
    private final MainActivity a;
    private final int b;

    public d_2(MainActivity a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) a.startVpn();
    }

    @Override
    public void a(k_2 task) {
        Log.d("MainBaseActivity", "consent " + b + ": " + task.a);
    }

    public void c(String flag) {
        Z0.g_2.a.add("Client certificate: " + (flag == null ? "enabled" : flag));
    }
}
