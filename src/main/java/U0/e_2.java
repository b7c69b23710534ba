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
    private final MainActivity activity;
    private final int action;

    public e_2(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: choose(activity.dataStore.servers(), "SERVER_POSITION"); break;
            case 1: choose(activity.dataStore.networks(), "NETWORK_POSITION"); break;
            case 2:
                activity.loadingDialog = activity.createLoadingDialog(activity);
                activity.fetchServers(true);
                break;
            default:
                if (!q1.e_2.isConnected()) activity.startVpn();
                else VPNService.stop(activity);
        }
    }

    /** A plain chooser of the stored names; the choice is saved under key and the screen refreshed. */
    private void choose(JSONArray items, String key) {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) names[i] = items.optJSONObject(i).optString("Name");
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            activity.prefs.preferences.edit().putInt(key, which).apply();
            activity.refreshUi();
        }).show();
    }
}
