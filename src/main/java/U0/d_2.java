/*
 * Main-screen callbacks in one class. The activity result starts the VPN after the system consent
 * screen, the consent-task listener logs the task with its which tag, and onClientCert adds a line
 * to the connection log.
 */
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
    private final MainActivity activity;
    private final int which;

    public d_2(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result, such as the user backing out of the consent screen, does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) activity.startVpn();
    }

    @Override
    public void a(k_2 task) {
        Log.d("MainBaseActivity", "consent " + which + ": " + task.a);
    }

    public void onClientCert(String flag) {
        // A null flag is logged as enabled; any other value is logged as given.
        Z0.g_2.a.add("Client certificate: " + (flag == null ? "enabled" : flag));
    }
}
