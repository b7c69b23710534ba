package U0;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.ComponentActivity;

import com.cymeto.namovpn.R;
import com.cymeto.namovpn.service.OpenVPNService;
import com.cymeto.namovpn.service.VPNService;
import com.google.android.gms.internal.ads.e_2;

/**
 * The base of the main screen (log tag MainBaseActivity): preferences, server data, connection
 * config, traffic counts and the two bound VPN services.
 */
public class p_2 extends ComponentActivity {
    public l_2 prefs;
    public m_2 dataStore;
    public n_2 config;
    public final o_2 trafficCounter = new o_2();
    /** The loading dialog of a refresh, dismissed when the server list answer is in. */
    public ProgressDialog loadingDialog;
    public OpenVPNService openVpnService;
    public VPNService vpnService;

    public final ServiceConnection openVpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            openVpnService = service instanceof OpenVPNService.LocalBinder ? ((OpenVPNService.LocalBinder) service).getService() : null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            openVpnService = null;
        }
    };

    public final ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            vpnService = service instanceof VPNService.LocalBinder ? ((VPNService.LocalBinder) service).getService() : null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        prefs = new l_2(preferences);
        dataStore = new m_2(preferences);
        config = new n_2(new h1.c_2(preferences), dataStore);
    }

    /** The OpenVPN byte counts of the bound service: a in, b out. */
    public final e_2 getStats() {
        return new e_2(openVpnService.bytesIn, openVpnService.bytesOut);
    }

    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Shows the connection state on the connect button and in title_txt. */
    public final void showConnectionState() {
        ((TextView) findViewById(R.id.connect_button)).setText(q1.e_2.isConnected() ? "Disconnect" : "Connect");
        ((TextView) findViewById(R.id.title_txt)).setText(q1.e_2.lastState);
    }
}
