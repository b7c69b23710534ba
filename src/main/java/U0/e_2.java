package U0;

import android.app.AlertDialog;
import android.view.View;

import com.cymeto.namovpn.MainActivity;
import com.cymeto.namovpn.service.VPNService;

import org.json.JSONArray;

/**
 * Clicks of the main screen: 0 select server, 1 select network, 2 refresh, 3 connect or stop.
 */
public final class e_2 implements View.OnClickListener {
    private final MainActivity a;
    private final int b;

    public e_2(MainActivity a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 0: choose(a.dataStore.servers(), "SERVER_POSITION"); break;
            case 1: choose(a.dataStore.networks(), "NETWORK_POSITION"); break;
            case 2:
                a.loadingDialog = a.createLoadingDialog(a);
                a.fetchServers(true);
                break;
            default:
                if (!q1.e_2.isConnected()) a.startVpn();
                else VPNService.stop(a);
        }
    }

    /** A plain chooser of the stored names; the choice is saved under key and the screen refreshed. */
    private void choose(JSONArray items, String key) {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) names[i] = items.optJSONObject(i).optString("Name");
        new AlertDialog.Builder(a).setItems(names, (dialog, which) -> {
            a.prefs.preferences.edit().putInt(key, which).apply();
            a.refreshUi();
        }).show();
    }
}
