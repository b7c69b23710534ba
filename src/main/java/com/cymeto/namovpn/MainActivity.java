/*
 * Main screen of the VPN client. onCreate binds the layout, fills in default preferences, binds
 * OpenVPNService and VPNService, asks for the notification permission and the battery exemption,
 * starts the consent requests and ad loads, and fetches the server list. Each onResume calls
 * refreshUi, which reads the selected server and network entries from dataStore by their saved
 * positions and restarts a countdown whose deadline is kept in the "timer_launch" preference.
 * While connected, _mainDrawerProtocolTrafficHandler posts _mainDrawerProtocolTrafficRunnable, and
 * updateTraffic passes byte totals to q1.e_2.setByteCount; the updateByteCount and updateState
 * callbacks post their text to the main thread. onDestroy stops the runnable and the timer before
 * it unbinds.
 */
package com.cymeto.namovpn;

import Q2.b_2;
import Q2.e_2;
import Q2.f;

import U0.j_2;
import U0.p_2;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import b1.a_2;

import com.cymeto.namovpn.service.OpenVPNService;
import com.cymeto.namovpn.service.VPNService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.gun0912.tedpermission.TedPermissionActivity;

import f2.Q_2;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import m2.i;
import m2.k_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import q1.c_2;
import q1.d_2;

public class MainActivity extends p_2 implements d_2, c_2, BottomNavigationView.OnItemSelectedListener {

    /**
     * Running totals for the SERVER_TYPE_UDP_HYSTERIA_V1 branch of updateTraffic, which is the
     * only code in this class that adds to them. Being static, they last as long as the process,
     * not the activity.
     */
    public static long totalTxBytes;
    public static long totalRxBytes;
    public static final int INITIAL_STATE = 0;

    /**
     * Built while the activity is constructed on the main thread, so it is bound to the main
     * looper. startVpn and onResume remove pending posts before they post again, so neither adds a
     * second pending run.
     */
    public final Handler _mainDrawerProtocolTrafficHandler = new Handler();
    public final long LOGIN_AUTO = 12 * 60 * 60 * 1000;
    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms. This caps how far ahead of now the first-run
     * seeding in refreshUi may push "timer_launch". The int product fits without overflow.
     */
    public final long MAX_TIMER_DURATION = 3 * 24 * 60 * 60 * 1000;
    /**
     * 600,000 ms, ten minutes. startCountdown uses it when the stored deadline has already passed
     * or was never set.
     */
    public final long DEFAULT_COUNTDOWN = 10 * 60 * 1000;
    /**
     * 5,400,000 ms, ninety minutes. refreshUi adds it once, on the first refresh where
     * "firstCounDown" is still false.
     */
    public final long FIRST_COUNTDOWN = 90 * 60 * 1000;
    public final long MAX_TOTAL_WAIT = 70 * 60 * 60 * 1000;
    public double progress;
    public Handler uiHandler;
    public CountDownTimer countDownTimer = null;
    /**
     * Both watchers are created once per activity, so refreshUi can remove and re-add the very
     * same instances.
     */
    private final j_2 usernameWatcher = new j_2(this, 0);
    private final j_2 passwordWatcher = new j_2(this, 1);
    public InterstitialAd rewardedAd, interstitialAd;
    public Xc adOne;
    public a_2 binding;
    public e_2 consentInfo;
    /**
     * Registered in the constructor because a launcher must be registered before the activity
     * reaches STARTED. startVpn uses it for the system VPN consent dialog, and the result goes to
     * the U0.d_2 handler given here.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher;

    public MainActivity() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new U0.d_2(this, 4));
    }

    /**
     * Creates the shared b_2.a factory lazily, inside a lock on b_2.class, so threads that race
     * here still get one instance. If the application context is null, the activity itself is
     * used. It then stores consentInfo and starts its task with a listener attached.
     */
    public final void initConsent() {
        Q2.d_2 factory;
        synchronized (b_2.class) {
            if (b_2.a == null) {
                Context applicationContext = getApplicationContext();
                b_2.a = new Q2.d_2(new f(applicationContext == null ? this : applicationContext, 0));
            }
            factory = b_2.a;
        }
        // onResume reads consentInfo without a null check. It depends on onCreate having already
        // called this method.
        consentInfo = (e_2) factory.b.a_4();
        k_2 task = consentInfo.a();
        U0.d_2 listener = new U0.d_2(this, 0);
        // The listener is attached before task.i() is called, so the listener is already in place
        // when the task runs.
        task.b.i(new i(m2.g_2.a, listener));
        task.i();
    }

    /**
     * Returns true when the selected server's "SelectType" is anything but "V2Ray" and
     * "isAutoLogIn" is false or unset. For example, "UDP" with no saved flag gives true, so the
     * login panel may be shown. Any exception, such as a null server list, an index out of range
     * or a missing key, returns false.
     */
    public final boolean canShowAutoLogin() {
        Object obj;
        try {
            switch (dataStore.servers().getJSONObject(prefs.preferences.getInt("SERVER_POSITION", 0)).getString("SelectType")) {
                case "UDP": obj = "UDP"; break;
                case "V2Ray": obj = "V2Ray"; break;
                case "OpenVPN": obj = "OpenVPN"; break;
                default: obj = "Default"; break;
            }
            if (obj.equals("V2Ray")) {
                return false;
            }
            return !config.settings.preferences.getBoolean("isAutoLogIn", false);
        } catch (Exception unused) { return false; }
    }

    /**
     * Returns true only for a "SelectType" that maps to "Default", which is any value other than
     * UDP, V2Ray or OpenVPN. For example, "SSH" gives true and "OpenVPN" gives false. Lookup
     * failures return false, as in canShowAutoLogin.
     */
    public final boolean isProtocolEligible() {
        Object obj;
        try {
            switch (dataStore.servers().getJSONObject(prefs.preferences.getInt("SERVER_POSITION", 0)).getString("SelectType")) {
                case "UDP": obj = "UDP"; break;
                case "V2Ray": obj = "V2Ray"; break;
                case "OpenVPN": obj = "OpenVPN"; break;
                default: obj = "Default"; break;
            }
            if (obj.equals("V2Ray")) return false;
            if (obj.equals("OpenVPN")) return false;
            return !obj.equals("UDP");
        } catch (Exception unused) { return false; }
    }

    public final void loadInterstitialAd() {
        // The load runs asynchronously, and the result arrives later in the U0.g_2 callback. The
        // two loaders differ only in the unit id and the callback argument.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000001", new AdRequest.Builder().build(), new U0.g_2(this, 1));
    }

    public final void loadRewardedAd() {
        // This also goes through InterstitialAd.load, with its own unit id and its own callback
        // argument.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002", new AdRequest.Builder().build(), new U0.g_2(this, 0));
    }

    /**
     * The request is enqueued on OkHttp's dispatcher, and its response or network failure goes to
     * the L.i callback, not to this catch. The catch only sees exceptions thrown while the client
     * and request are built, such as an invalid URL. When showToast is false, as it is at startup,
     * those failures produce no message.
     */
    public final void fetchServers(boolean showToast) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(MainDetail.serverListUrl()).build();
            client.newCall(request).enqueue(new L.i(this, showToast));
        } catch (Exception unused) {
            if (showToast) Toast.makeText(this, R.string.caption_server_data_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * show() must come before setContentView. Showing the dialog runs its own creation, which
     * installs the default progress content and would replace a view set earlier. The transparent
     * background leaves only the custom layout visible. requireNonNull throws if the dialog has no
     * window.
     */
    public final ProgressDialog createLoadingDialog(Context context) {
        View view = getLayoutInflater().inflate(R.layout.progress_layout, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        progressDialog.setContentView(view);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return progressDialog;
    }

    /**
     * A null server list shows only noServerLayout. Otherwise the server panel and the network
     * panel are filled in separate try blocks, so a failure in one still lets the other run. A
     * failure ends its own block early and leaves the views as they were.
     */
    public final void refreshUi() {
        if (dataStore.servers() != null) {
            binding.serverLayout.setVisibility(View.VISIBLE);
            binding.noServerLayout.setVisibility(View.GONE);
            TextView tvServerOne = findViewById(R.id.Server_tv_name);
            TextView onlineOne = findViewById(R.id.Server_tv_online);
            ImageView ivFlagOne = findViewById(R.id.Server_iv_flag);
            ImageView premiumOne = findViewById(R.id.Server_iv_isPremium);
            try {
                // If the saved position is past the end of the list, getJSONObject throws and the
                // rest of the server panel is skipped.
                int position = prefs.preferences.getInt("SERVER_POSITION", 0);
                JSONObject serverData = dataStore.servers().getJSONObject(position);
                String name = serverData.getString("Name");
                String onlineFetchUrl = serverData.getString("ServerIP");
                String flagName = serverData.getString("Flag");
                tvServerOne.setText(name);
                premiumOne.setImageResource(R.mipmap.normal);
                // The tag records which position this view was filled for. The zero counts are
                // written before d1.f.showOnlineCount is given the same view and position.
                onlineOne.setTag(position);
                onlineOne.setText(String.format(Locale.ENGLISH, getString(R.string.online), "0", "0"));
                onlineOne.setTextColor(ContextCompat.getColor(this, R.color.text_Subtitle));
                d1.f.showOnlineCount(this, getSharedPreferences("OnlineStatus", Context.MODE_PRIVATE), onlineFetchUrl, onlineOne, position);
                if (TextUtils.isEmpty(flagName)) {
                    ivFlagOne.setVisibility(View.GONE);
                } else {
                    ivFlagOne.setVisibility(View.VISIBLE);
                    // try-with-resources closes the asset stream. A flag file missing from
                    // assets/flags throws, and the catch below ends the block.
                    try (InputStream is = getAssets().open("flags/" + flagName + ".png")) { ivFlagOne.setImageDrawable(Drawable.createFromStream(is, flagName)); }
                }
            } catch (Exception ignored) {}
            TextView tvServerTwo = findViewById(R.id.network_operator_txt);
            TextView txtInfo = findViewById(R.id.network_info_txt);
            ImageView imgFlag = findViewById(R.id.network_operator_img);
            ImageView premiumTwo = findViewById(R.id.network_iv_isPremium);
            try {
                // "NETWORK_POSITION" is separate from "SERVER_POSITION", and so is its lookup in
                // dataStore.networks().
                int networkPosition = prefs.preferences.getInt("NETWORK_POSITION", 0);
                JSONObject networkData = dataStore.networks().getJSONObject(networkPosition);
                String name2 = networkData.getString("Name");
                String flag2 = networkData.getString("Flag");
                String info = networkData.getString("Info");
                tvServerTwo.setText(name2);
                premiumTwo.setImageResource(R.mipmap.normal);
                if (TextUtils.isEmpty(info)) txtInfo.setVisibility(View.GONE);
                else { txtInfo.setVisibility(View.VISIBLE); txtInfo.setText(info); }
                if (TextUtils.isEmpty(flag2)) imgFlag.setVisibility(View.GONE);
                else {
                    imgFlag.setVisibility(View.VISIBLE);
                    try (InputStream is = getAssets().open("network/" + flag2 + ".png")) { imgFlag.setImageDrawable(Drawable.createFromStream(is, flag2)); }
                }
            } catch (Exception ignored) {}
            showConnectionState();
            // The login panel is shown only while disconnected and only when canShowAutoLogin
            // allows it.
            if (canShowAutoLogin() && !q1.e_2.isConnected()) binding.layoutLogin.setVisibility(View.VISIBLE);
            else binding.layoutLogin.setVisibility(View.GONE);
            binding.usernameInput.setText(prefs.preferences.getString("username_key", ""));
            binding.passwordInput.setText(prefs.preferences.getString("password_key", ""));
            // The same pair is removed first, so each refresh leaves one watcher per field.
            binding.usernameInput.removeTextChangedListener(usernameWatcher);
            binding.passwordInput.removeTextChangedListener(passwordWatcher);
            binding.usernameInput.addTextChangedListener(usernameWatcher);
            binding.passwordInput.addTextChangedListener(passwordWatcher);
            // This follows the same pattern with isProtocolEligible for the default-type panel.
            if (isProtocolEligible() && !q1.e_2.isConnected()) binding.layoutDefaultType.setVisibility(View.VISIBLE);
            else binding.layoutDefaultType.setVisibility(View.GONE);
            // One-time seeding, guarded by "firstCounDown". With no saved value, base = now and
            // the target is min(now + 5,400,000, now + 259,200,000) = now + 90 minutes. If
            // "timer_launch" is already two hours ahead, the target becomes now + 3.5 hours. The
            // three-day cap only applies when the saved deadline is more than three days minus
            // ninety minutes ahead.
            if (!prefs.preferences.getBoolean("firstCounDown", false)) {
                long dur = FIRST_COUNTDOWN;
                long saved = prefs.preferences.getLong("timer_launch", 0L);
                long now = System.currentTimeMillis();
                long base = Math.max(saved, now);
                long finalTarget = Math.min(base + dur, now + MAX_TIMER_DURATION);
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putLong("timer_launch", finalTarget);
                editor.apply();
                prefs.putBoolean("firstCounDown", true);
            }
            // apply() updates the in-memory preferences at once, so startCountdown reads the
            // target written just above.
            startCountdown();
            // "0.0" is shown until an "update" value has been stored.
            binding.updateTxt.setText(prefs.preferences.getString("update", "0.0"));
        } else {
            binding.serverLayout.setVisibility(View.GONE);
            binding.noServerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the byte source by config.serverType(). Nothing happens while disconnected or for any
     * other type. In the OVPN branch, an exception from getStats skips this update.
     */
    public final void updateTraffic() {
        if (q1.e_2.isConnected()) {
            String type = config.serverType();
            if ("SERVER_TYPE_OVPN".equals(type) || "SERVER_TYPE_OPENVPN".equals(type)) {
                try {
                    com.google.android.gms.internal.ads.e_2 stats = getStats();
                    q1.e_2.setByteCount(stats.a, stats.b);
                } catch (Exception ignored) {}
            } else if ("SERVER_TYPE_SSH".equals(type) || "SERVER_TYPE_DNS".equals(type)) {
                long receivedBytes;
                // received is read while holding the trafficCounter lock, and sent() is read
                // outside it.
                synchronized (trafficCounter) {
                    receivedBytes = trafficCounter.received;
                }
                q1.e_2.setByteCount(receivedBytes, trafficCounter.sent());
            } else if ("SERVER_TYPE_UDP_HYSTERIA_V1".equals(type)) {
                ArrayList<Long> list = new ArrayList<>();
                if (b_2.g == 0L) b_2.g = TrafficStats.getTotalRxBytes();
                if (b_2.f == 0L) b_2.f = TrafficStats.getTotalTxBytes();
                long currentRxBytes = TrafficStats.getTotalRxBytes();
                long rxDiff = currentRxBytes - b_2.g;
                long currentTxBytes = TrafficStats.getTotalTxBytes();
                long txDiff = currentTxBytes - b_2.f;
                b_2.g = currentRxBytes;
                b_2.f = currentTxBytes;
                // Index 0 holds the rx delta and index 1 the tx delta, and the two lines below
                // read them in that order.
                list.add(rxDiff);
                list.add(txDiff);
                MainActivity.totalTxBytes += list.get(1);
                MainActivity.totalRxBytes += list.get(0);
                q1.e_2.setByteCount(MainActivity.totalRxBytes, MainActivity.totalTxBytes);
            }
        }
    }

    /**
     * The same instance is passed to removeCallbacks and postDelayed, so a removal matches the
     * posts made earlier.
     */
    public final C.a_2 _mainDrawerProtocolTrafficRunnable = new C.a_2(this, 9);

    /**
     * Cancels any running timer first, so only one countdown runs. "timer_launch" is an absolute
     * wall-clock deadline. For example, a deadline 125,000 ms ahead starts a 125,000 ms timer,
     * while a past or zero deadline is replaced by now + 600,000 and a ten-minute timer.
     */
    public final void startCountdown() {
        if (countDownTimer != null) { countDownTimer.cancel(); countDownTimer = null; }
        long saved = prefs.preferences.getLong("timer_launch", 0L);
        long now = System.currentTimeMillis();
        long diff = saved - now;
        if (diff <= 0) {
            long newEnd = now + DEFAULT_COUNTDOWN;
            SharedPreferences.Editor editor = prefs.preferences.edit();
            editor.putLong("timer_launch", newEnd);
            editor.apply();
            diff = DEFAULT_COUNTDOWN;
        }
        countDownTimer = new U0.k_2(this, diff);
        countDownTimer.start();
    }

    /**
     * VpnService.prepare returns an Intent while the user still has to grant VPN consent, and null
     * once consent exists. Only in the null case does the tunnel start.
     */
    public final void startVpn() {
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            // If no activity can handle the consent intent, the exception is swallowed and nothing
            // starts.
            try { permissionLauncher.launch(intent); } catch (ActivityNotFoundException ignored) {}
        } else {
            Z0.g_2.a.clear();
            _mainDrawerProtocolTrafficHandler.removeCallbacks(_mainDrawerProtocolTrafficRunnable);
            // The first traffic tick comes one second after the start request.
            _mainDrawerProtocolTrafficHandler.postDelayed(_mainDrawerProtocolTrafficRunnable, 1000);
            o1.b_2 trafficState = o1.c_2.v().r();
            // The connecting flag and the start time are set together under the state's lock.
            // elapsedRealtime is monotonic, so changes to the wall clock do not affect it.
            synchronized (trafficState) { trafficState.connecting = true; trafficState.startTime = SystemClock.elapsedRealtime(); }
            startService(new Intent(this, VPNService.class).setAction("com.cymeto.namovpn:startTunnel"));
        }
    }

    /**
     * Each service reference is nulled after unbinding, so a repeat call skips unbindService,
     * which would throw for a connection that is no longer bound.
     */
    public final void unbindServices() {
        synchronized (q1.e_2.class) {
            q1.e_2.stateListeners.remove(this);
        }
        q1.e_2.removeListener(this);
        Log.d("MainBaseActivity", "CLIBASE: doUnbindService");
        if (openVpnService != null) { unbindService(openVpnConnection); openVpnService = null; }
        if (vpnService != null) { unbindService(vpnConnection); vpnService = null; }
    }

    @Override
    public final void updateByteCount(long inBytes, long outBytes) {
        // Formatting runs on the calling thread, and only the view update goes through
        // runOnUiThread, which runs it at once when already on the main thread.
        Resources res = getResources();
        String statusIn = b_2.formatBytes(inBytes, res);
        String statusOut = b_2.formatBytes(outBytes, res);
        runOnUiThread(new G0.f(this, statusIn, statusOut, 2));
    }

    @Override
    public final void updateState(String msg) {
        // uiHandler is created in onCreate on the main thread, so msg is handled there.
        uiHandler.post(new E.n_2(this, 6, msg));
    }

    @Override
    public final void onConnected() {
        U0.d_2 callback = new U0.d_2(this, 2);
        // An empty client certificate passes null, and a non-empty one passes
        // "DISABLE_CLIENT_CERT".
        callback.onClientCert(config.clientCert().isEmpty() ? null : "DISABLE_CLIENT_CERT");
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returning true accepts every selection. No item triggers any other action here.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        // Every required view must exist; otherwise the missing one is reported by its resource name.
        missingId: {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(root, id);
            if (adView == null) break missingId;
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(root, id);
            if (bottomNavigation == null) break missingId;
            id = R.id.connect_button;
            MaterialButton connectButton = ViewBindings.findChildViewById(root, id);
            if (connectButton == null) break missingId;
            id = R.id.update_txt;
            TextView updateText = ViewBindings.findChildViewById(root, id);
            if (updateText == null) break missingId;
            id = R.id.data_txt;
            TextView dataText = ViewBindings.findChildViewById(root, id);
            if (dataText == null) break missingId;
            id = R.id.layout_default_type;
            LinearLayout defaultTypeLayout = ViewBindings.findChildViewById(root, id);
            if (defaultTypeLayout == null) break missingId;
            id = R.id.layout_inputs;
            // layout_inputs must be present, but it is not kept in the binding.
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.layout_login;
            LinearLayout loginLayout = ViewBindings.findChildViewById(root, id);
            if (loginLayout == null) break missingId;
            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(root, id);
            if (passwordInput == null) break missingId;
            id = R.id.no_server_layout;
            LinearLayout noServerLayout = ViewBindings.findChildViewById(root, id);
            if (noServerLayout == null) break missingId;
            id = R.id.server_layout;
            LinearLayout serverLayout = ViewBindings.findChildViewById(root, id);
            if (serverLayout == null) break missingId;
            id = R.id.select_network;
            LinearLayout selectNetwork = ViewBindings.findChildViewById(root, id);
            if (selectNetwork == null) break missingId;
            id = R.id.select_server;
            LinearLayout selectServer = ViewBindings.findChildViewById(root, id);
            if (selectServer == null) break missingId;
            id = R.id.refresh_button;
            MaterialButton refreshButton = ViewBindings.findChildViewById(root, id);
            if (refreshButton == null) break missingId;
            id = R.id.time_left_txt;
            TextView timeLeftText = ViewBindings.findChildViewById(root, id);
            if (timeLeftText == null) break missingId;
            id = R.id.time_txt;
            TextView timeText = ViewBindings.findChildViewById(root, id);
            if (timeText == null) break missingId;
            id = R.id.title_txt;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missingId;
            id = R.id.username_input;
            EditText usernameInput = ViewBindings.findChildViewById(root, id);
            if (usernameInput == null) break missingId;
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;
            binding = new a_2(rootLayout, adView, bottomNavigation, connectButton, updateText, dataText,
                    defaultTypeLayout, loginLayout, passwordInput, noServerLayout, serverLayout, selectNetwork,
                    selectServer, refreshButton, timeLeftText, timeText, titleText, toolbar, usernameInput);
            setContentView(rootLayout);
            setSupportActionBar(binding.toolbar);
            uiHandler = new Handler();
            // Each default is written only when its key is absent, so values the user changed
            // survive a restart.
            if (!prefs.contains("google_dns_fallback")) prefs.putBoolean("google_dns_fallback", config.googleDnsFallback());
            if (!prefs.contains("compression_mode")) prefs.putString("compression_mode", config.settings.getBoolean("data_compression", true) ? "yes" : "no");
            if (!prefs.contains("vpn_proto")) prefs.putString("vpn_proto", "adaptive");
            if (!prefs.contains("ipv6")) prefs.putString("ipv6", "default");
            if (!prefs.contains("conn_timeout")) prefs.putString("conn_timeout", "0");
            if (!prefs.contains("tls_version_min_override")) prefs.putString("tls_version_min_override", "default");
            if (!prefs.contains("autostart_finish_on_connect")) prefs.putBoolean("autostart_finish_on_connect", true);
            // Both bindings use BIND_AUTO_CREATE, which creates a service that is not yet running.
            // unbindServices releases them in onDestroy.
            bindService(new Intent(this, OpenVPNService.class).setAction("net.openvpn.openvpn.BIND"), openVpnConnection, Context.BIND_AUTO_CREATE);
            bindService(new Intent(this, VPNService.class), vpnConnection, Context.BIND_AUTO_CREATE);
            int sdkInt = Build.VERSION.SDK_INT;
            // POST_NOTIFICATIONS is a runtime permission from API 33, so the request is made only
            // there. The inner M check always passes at that level.
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                String deniedCloseText = getString(R.string.stringreturnpermission);
                String rationaleConfirmText = getString(R.string.go_to_setting);
                U0.i permissionListener = new U0.i();
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                if (p4.d_2.X(permissions)) {
                    throw new IllegalArgumentException("You must setPermissions() on TedPermission");
                }
                if (sdkInt >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(this, TedPermissionActivity.class);
                    intent.putExtra("permissions", permissions);
                    intent.putExtra("rationale_title", (CharSequence) null);
                    intent.putExtra("rationale_message", (CharSequence) null);
                    intent.putExtra("deny_title", (CharSequence) null);
                    intent.putExtra("deny_message", (CharSequence) null);
                    intent.putExtra("package_name", getPackageName());
                    intent.putExtra("setting_button", true);
                    intent.putExtra("denied_dialog_close_text", (CharSequence) deniedCloseText);
                    intent.putExtra("rationale_confirm_text", (CharSequence) rationaleConfirmText);
                    intent.putExtra("setting_button_text", (CharSequence) null);
                    intent.putExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // The static deque is created on first use, and the listener is pushed onto it
                    // before TedPermissionActivity is started.
                    if (TedPermissionActivity.U == null) {
                        TedPermissionActivity.U = new ArrayDeque<>();
                    }
                    TedPermissionActivity.U.push(permissionListener);
                    startActivity(intent);
                    String permission = permissions[0];
                    // Stores false under "IS_FIRST_REQUEST_android.permission.POST_NOTIFICATIONS"
                    // once the request has been sent.
                    getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit()
                            .putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
                }
            }
            A.b_2 consentManager = new A.b_2(16, false);
            Q_2 consentInformation = (Q_2) f2.c_2.c(this).q.a_4();
            consentManager.b = consentInformation;
            U2.a_2 paramsBuilder = new U2.a_2(0);
            paramsBuilder.b = false;
            U2.a_2 params = new U2.a_2(paramsBuilder);
            X0.a_2 successListener = new X0.a_2(consentManager, this);
            X0.b_2 failureListener = new X0.b_2(consentManager);
            // The flag is set while holding consentInformation.d. The update request is then run
            // on consentClient.d rather than on this thread.
            synchronized (consentInformation.d) {
                consentInformation.e = true;
            }
            f2.c_2 consentClient = consentInformation.b;
            P0.t_2 updateRequest = new P0.t_2(consentClient, this, params, successListener, failureListener, 4, false);
            consentClient.d.execute(updateRequest);
            loadInterstitialAd();
            loadRewardedAd();
            if (sdkInt >= Build.VERSION_CODES.M) {
                Intent intentBattery = new Intent();
                String pkg = getPackageName();
                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                // The exemption screen opens on every create while the app is not already exempt.
                if (!pm.isIgnoringBatteryOptimizations(pkg)) {
                    intentBattery.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intentBattery.setData(Uri.parse("package:" + pkg));
                    startActivity(intentBattery);
                }
            }
            // This must run here so that consentInfo is set before onResume uses it.
            initConsent();
            binding.selectServer.setOnClickListener(new U0.e_2(this, 0));
            binding.selectNetwork.setOnClickListener(new U0.e_2(this, 1));
            binding.refreshButton.setOnClickListener(new U0.e_2(this, 2));
            binding.bottomNavigation.setOnItemSelectedListener(this);
            // A zero placeholder is shown until the countdown writes its own text.
            binding.timeLeftTxt.setText(String.format(Locale.ENGLISH, getString(R.string.time_left), "00:00:00"));
            binding.connectButton.setOnClickListener(new U0.e_2(this, 3));
            binding.adView.loadAd(new AdRequest.Builder().build());
            binding.adView.setAdListener(new U0.h_2());
            // false keeps a failed startup fetch silent.
            fetchServers(false);
            return;
        }
        // Reached only through a break above. getResourceName gives the full "package:id/name"
        // form of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops traffic ticks and the countdown before unbinding so none runs against released
        // services.
        _mainDrawerProtocolTrafficHandler.removeCallbacks(_mainDrawerProtocolTrafficRunnable);
        if (countDownTimer != null) countDownTimer.cancel();
        // unbindServices also removes this activity from the q1.e_2 listeners, so no callbacks
        // reach it after it is destroyed.
        unbindServices();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // refreshUi runs on every resume, so the countdown is rebuilt from the stored deadline
        // each time.
        refreshUi();
        q1.e_2.addStateListener(this);
        q1.e_2.addByteCountListener(this);
        // When the activity returns while a connection is already up, traffic ticks restart one
        // second later.
        if (q1.e_2.isConnected()) {
            _mainDrawerProtocolTrafficHandler.removeCallbacks(_mainDrawerProtocolTrafficRunnable);
            _mainDrawerProtocolTrafficHandler.postDelayed(_mainDrawerProtocolTrafficRunnable, 1000);
        }
        // The consent task is run again on each resume, with a different listener from the one
        // used in initConsent.
        k_2 task = consentInfo.a();
        U0.d_2 listener = new U0.d_2(this, 3);
        task.b.i(new i(m2.g_2.a, listener));
        task.i();
    }
}
