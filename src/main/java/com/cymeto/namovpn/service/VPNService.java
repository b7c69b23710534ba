package com.cymeto.namovpn.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import messaging.MessageUtil;

/**
 * The tunnel. The startTunnel action brings up the VPN interface for the selected server; the
 * packet engine that would carry its traffic is a device and is not part of this build. Stopping
 * closes the interface. State changes go to q1.e_2.
 */
public class VPNService extends VpnService {
    public static final String ACTION_START = "com.cymeto.namovpn:startTunnel";
    public static final String ACTION_STOP = "com.cymeto.namovpn:stopTunnel";
    private ParcelFileDescriptor tunnel;

    /** Answers the register message (what 1) with the running state. */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only what 1 is answered, and the reply carries the connected flag as the text true
            // or false.
            if (intent.getIntExtra("what", 0) == 1) {
                MessageUtil.INSTANCE.sendMessage(context, "com.cymeto.namovpn.action.activity", 1, String.valueOf(q1.e_2.isConnected()));
            }
        }
    };

    /**
     * Stopping goes through onStartCommand, so any Context can trigger it without a binding; if
     * the service is not running, this creates it just to stop.
     */
    public static void stop(Context context) {
        context.startService(new Intent(context, VPNService.class).setAction(ACTION_STOP));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("com.cymeto.namovpn.action.service");
        // Android 13 added the export flag for runtime receivers; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(messageReceiver, filter, RECEIVER_NOT_EXPORTED);
        else registerReceiver(messageReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action does nothing, but START_NOT_STICKY is still returned.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_START.equals(action)) startTunnel();
        else if (ACTION_STOP.equals(action)) stopService();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and gets the VpnService binder; any other bind
        // gets LocalBinder.
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : new LocalBinder();
    }

    private void startTunnel() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String session;
        try {
            // A missing list, an out-of-range position or a missing Name all fall back to the app
            // name as the session label.
            session = new U0.m_2(preferences).servers().getJSONObject(preferences.getInt("SERVER_POSITION", 0)).getString("Name");
        } catch (Exception e) {
            session = getString(com.cymeto.namovpn.R.string.app_name);
        }
        try {
            // establish returns null when VPN consent has not been given, and the log line below
            // then records a refusal.
            tunnel = new Builder().setSession(session).addAddress(InetAddress.getByName("10.8.0.2"), 32)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0).establish();
        } catch (UnknownHostException e) {
            tunnel = null;
        }
        o1.b_2 state = o1.c_2.v().r();
        synchronized (state) {
            // Cleared whether or not the interface came up, which ends the screen's one-second
            // tick unless the tunnel is connected.
            state.connecting = false;
        }
        Z0.g_2.a.add(tunnel == null ? "Tunnel refused: " + session : "Tunnel up: " + session);
        // Only an established interface changes the state; a refused one leaves the previous state
        // in place.
        if (tunnel != null) q1.e_2.setState(true, "CONNECTED");
    }

    /** Closes the interface and marks the tunnel disconnected. */
    public void stopService() {
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException ignored) {
            }
            tunnel = null;
        }
        // Published even when no interface was open, so listeners hear DISCONNECTED after every
        // stop.
        q1.e_2.setState(false, "DISCONNECTED");
        stopSelf();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(messageReceiver);
        // stopService has already cleared the connected flag before its stopSelf leads here, so
        // this guard keeps the stop steps from running twice.
        if (q1.e_2.isConnected()) stopService();
        super.onDestroy();
    }

    /**
     * Handed to same-process clients so they can call the service directly.
     */
    public final class LocalBinder extends Binder {
        public VPNService getService() {
            return VPNService.this;
        }
    }
}
