/*
 * Robolectric tests of the Java MainActivity against a local TestServer: the fetched server and
 * network lists, the choice dialogs, online counts, login fields, the countdown, connecting
 * through VPNService, traffic display, byte formatting, failed fetches and teardown. setUp serves
 * a list at /servers and online numbers at /online, and points the namovpn.server.url system
 * property at /servers so the screen's fetch reaches the local server; tests that clear the
 * property get no server data. tearDown destroys any open activity, stops the server and puts
 * q1.e_2 back to disconnected, because several tests set it to connected and later tests read it.
 */
package com.cymeto.namovpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cymeto.namovpn.TestServer.await;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.cymeto.namovpn.service.OpenVPNService;
import com.cymeto.namovpn.service.VPNService;
import com.gun0912.tedpermission.TedPermissionActivity;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowVpnBuilder.class)
public class MainActivityTest {
    /** The system's side of the VPN interface is the device's: here establish() gives a plain file. */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            return ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private TestServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = new TestServer(0);
        // Both list entries carry server.host() as ServerIP, so the online request for a chosen
        // server comes back to this same server's /online answer, shown later as "3 / 10 online".
        server.answers.put("/servers", list("1.0"));
        server.answers.put("/online", "{'online': 3, 'limit': 10}");
        System.setProperty("namovpn.server.url", "http://" + server.host() + "/servers");
        // VpnService.prepare giving null means consent is already granted, so startVpn goes
        // straight on unless a test sets a consent intent.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        // controller is null when no screen was opened or when a test has already destroyed it and
        // cleared the field.
        if (controller != null) controller.pause().stop().destroy();
        server.close();
        // Tests call setState(true, "CONNECTED"), so every test ends by setting the disconnected
        // state back.
        q1.e_2.setState(false, "DISCONNECTED");
    }

    private String list(String version) {
        // %2$s makes both servers reuse the second argument, the server's host; AIS has the info
        // text Game while DTAC's is empty, which the network test relies on.
        return String.format("{'Version': '%s', 'Servers': [{'Name': 'Tokyo', 'ServerIP': '%s', 'Flag': '', 'SelectType': 'SSH'}, "
                + "{'Name': 'Paris', 'ServerIP': '%2$s', 'Flag': '', 'SelectType': 'OpenVPN'}], 'Networks': [{'Name': 'AIS', "
                + "'Flag': '', 'Info': 'Game'}, {'Name': 'DTAC', 'Flag': '', 'Info': ''}]}", version, server.host());
    }

    private MainActivity open() {
        // setup() runs the activity through create, start and resume, so the server fetch is
        // already under way when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return activity = controller.get();
    }

    /** Opens the screen and waits until the server list is shown. */
    private void start() throws InterruptedException {
        open();
        // The server layout turns visible only after the fetched answer is shown; await keeps
        // running the main looper while the request completes off it.
        await(() -> activity.binding.serverLayout.getVisibility() == View.VISIBLE);
    }

    /** The action of the service started last. */
    private String startedAction() {
        String action = null;
        // Drains the whole queue of started services and keeps the last action, so a later call
        // sees only services started after this one.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) action = intent.getAction();
        return action;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startWithoutServerDataShowsOnlyTheEmptyLayout() {
        System.clearProperty("namovpn.server.url");
        // The value written before the screen opens checks that an existing vpn_proto is kept
        // while the unset ipv6 gets its default.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("vpn_proto", "tcp").commit();
        open();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.noServerLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.serverLayout.getVisibility());
        assertEquals("tcp", activity.prefs.preferences.getString("vpn_proto", null));
        assertEquals("default", activity.prefs.preferences.getString("ipv6", null));
        // Start-up binds two services; the destroy test counts the same two when they are unbound.
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
        // The screen first asks to ignore battery optimizations and then opens the permission
        // screen; reading the started activities in turn checks that order.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(TedPermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.onNavigationItemSelected(null));
    }

    @Test
    public void serverListIsStoredAndShown() throws Exception {
        start();
        // With nothing chosen yet, position 0 of each list is shown: Tokyo, AIS with its info
        // Game, and the list's Version 1.0.
        assertEquals("Tokyo", text(R.id.Server_tv_name));
        assertEquals("AIS", text(R.id.network_operator_txt));
        assertEquals("Game", text(R.id.network_info_txt));
        assertEquals("1.0", text(R.id.update_txt));
        assertEquals(View.GONE, activity.binding.noServerLayout.getVisibility());
    }

    @Test
    public void refreshShowsTheLoadingDialogUntilTheAnswerIsIn() throws Exception {
        start();
        // The new answer goes in before the click so the refresh fetch gets version 2.0.
        server.answers.put("/servers", list("2.0"));
        activity.binding.refreshButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is already showing straight after the click, before the looper has delivered
        // the answer that closes it.
        assertTrue(dialog.isShowing());
        await(() -> !dialog.isShowing());
        assertEquals("2.0", text(R.id.update_txt));
    }

    @Test
    public void choosingAServerAndANetworkSavesAndShowsThem() throws Exception {
        start();
        activity.binding.selectServer.performClick();
        // Item 1 is Paris; its position is stored under SERVER_POSITION and its name replaces
        // Tokyo on screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, activity.prefs.preferences.getInt("SERVER_POSITION", 0));
        assertEquals("Paris", text(R.id.Server_tv_name));
        activity.binding.selectNetwork.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, activity.prefs.preferences.getInt("NETWORK_POSITION", 0));
        assertEquals("DTAC", text(R.id.network_operator_txt));
        // DTAC's empty Info leaves the info line hidden instead of blank.
        assertEquals(View.GONE, activity.findViewById(R.id.network_info_txt).getVisibility());
    }

    @Test
    public void onlineCountIsFetchedKeptAndShown() throws Exception {
        start();
        await(() -> text(R.id.Server_tv_online).equals("3 / 10 online"));
        // The fetched count is also kept in the OnlineStatus preferences, keyed by the server
        // host.
        assertTrue(activity.getSharedPreferences("OnlineStatus", 0).contains(server.host()));
    }

    @Test
    public void onlineCountSkipsAViewThatShowsAnotherPosition() throws Exception {
        open();
        TextView view = new TextView(activity);
        // The tag 5 differs from the position 4 passed below, so the fetched count is stored but
        // the view's text stays empty.
        view.setTag(5);
        SharedPreferences status = activity.getSharedPreferences("OnlineStatus", 0);
        d1.f.showOnlineCount(activity, status, server.host(), view, 4);
        await(() -> status.contains(server.host()));
        shadowOf(getMainLooper()).idle();
        assertEquals("", view.getText().toString());
    }

    @Test
    public void loginFieldsSaveWhatIsTypedAndShowItAgain() throws Exception {
        start();
        assertEquals(View.VISIBLE, activity.binding.layoutLogin.getVisibility());
        activity.binding.usernameInput.setText("alice");
        // Typing alone stores username_key, without any save action.
        assertEquals("alice", activity.prefs.preferences.getString("username_key", ""));
        activity.prefs.putString("password_key", "secret");
        // refreshUi reads password_key back into the field, so a value stored elsewhere shows up
        // on screen.
        activity.refreshUi();
        assertEquals("secret", activity.binding.passwordInput.getText().toString());
    }

    @Test
    public void defaultTypeAndLoginHideWhileConnected() throws Exception {
        start();
        assertEquals(View.VISIBLE, activity.binding.layoutDefaultType.getVisibility());
        q1.e_2.setState(true, "CONNECTED");
        // With the state connected, refreshUi hides both the default-type and login sections.
        activity.refreshUi();
        assertEquals(View.GONE, activity.binding.layoutDefaultType.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutLogin.getVisibility());
    }

    @Test
    public void loginAndProtocolRulesFollowTheSelectedType() throws Exception {
        System.clearProperty("namovpn.server.url");
        open();
        // org.json accepts the unquoted keys and values, so positions 0 to 3 hold UDP, V2Ray,
        // OpenVPN and SSH, with an empty network list.
        activity.dataStore.save(new JSONArray("[{SelectType: UDP}, {SelectType: V2Ray}, {SelectType: OpenVPN}, {SelectType: SSH}]"), new JSONArray());
        // Position 4 is past the four entries and gives false for both; login is offered for UDP,
        // OpenVPN and SSH, and only SSH counts as protocol-eligible.
        boolean[] login = {true, false, true, true, false};
        boolean[] eligible = {false, false, false, true, false};
        for (int position = 0; position < login.length; position++) {
            activity.prefs.preferences.edit().putInt("SERVER_POSITION", position).commit();
            assertEquals(login[position], activity.canShowAutoLogin());
            assertEquals(eligible[position], activity.isProtocolEligible());
        }
        // Once isAutoLogIn is already true, the login offer stays hidden even for SSH.
        activity.prefs.preferences.edit().putInt("SERVER_POSITION", 3).putBoolean("isAutoLogIn", true).commit();
        assertFalse(activity.canShowAutoLogin());
    }

    @Test
    public void countdownShowsTheTimeLeftAndStopsTheTunnelAtZero() throws Exception {
        start();
        // A fresh start grants 90 minutes; the pattern also accepts 01:29:59 in case a second
        // passes before the text is read.
        assertTrue(text(R.id.time_left_txt).matches("Time left: 01:(30:00|29:59)"));
        // timer_launch holds the deadline in epoch milliseconds; here it is two seconds ahead.
        activity.prefs.preferences.edit().putLong("timer_launch", System.currentTimeMillis() + 2000).commit();
        activity.startCountdown();
        // Three seconds pass the deadline, so the countdown shows zero and sends ACTION_STOP to
        // the tunnel service.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Time left: 00:00:00", text(R.id.time_left_txt));
        assertEquals(VPNService.ACTION_STOP, startedAction());
    }

    @Test
    public void countdownGrantsNinetyMinutesOnceCappedAtThreeDaysAndRenewsTenMinutes() throws Exception {
        long before = System.currentTimeMillis();
        start();
        long granted = activity.prefs.preferences.getLong("timer_launch", 0);
        // 5_400_000 ms is 90 minutes, measured from a moment between the time read before start
        // and the time now.
        assertTrue(granted >= before + 5_400_000 && granted <= System.currentTimeMillis() + 5_400_000);
        activity.refreshUi();
        // A second refreshUi leaves the deadline unchanged, so the first grant happens once.
        assertEquals(granted, activity.prefs.preferences.getLong("timer_launch", 0));
        long hour = 3_600_000;
        // With the first-grant flag off and a deadline 71 hours ahead, refreshUi moves it to now
        // plus 72 hours, the three-day cap, within one second.
        activity.prefs.preferences.edit().putBoolean("firstCounDown", false).putLong("timer_launch", before + 71 * hour).commit();
        activity.refreshUi();
        assertEquals(System.currentTimeMillis() + 72 * hour, activity.prefs.preferences.getLong("timer_launch", 0), 1000);
        // A deadline one hour in the past makes startCountdown renew it to ten minutes, 600_000
        // ms, from now.
        activity.prefs.preferences.edit().putLong("timer_launch", before - hour).commit();
        activity.startCountdown();
        assertEquals(System.currentTimeMillis() + 600_000, activity.prefs.preferences.getLong("timer_launch", 0), 1000);
    }

    @Test
    public void connectAsksForVpnConsentThenStartsAndWhenConnectedStops() throws Exception {
        start();
        // A non-null prepare result makes the click launch the consent screen for a result instead
        // of starting the tunnel.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.action.CONSENT"));
        // Empties the started-service queue first, so the next check sees only what the consent
        // result starts.
        startedAction();
        activity.binding.connectButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Prepare is cleared before RESULT_OK is delivered, so the result handler finds consent
        // granted and sends ACTION_START.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(VPNService.ACTION_START, startedAction());
        q1.e_2.setState(true, "CONNECTED");
        // Once the state is connected, the same button sends ACTION_STOP.
        activity.binding.connectButton.performClick();
        assertEquals(VPNService.ACTION_STOP, startedAction());
    }

    @Test
    public void tunnelStateAndTrafficReachTheScreen() throws Exception {
        start();
        activity.startVpn();
        // A real VPNService instance runs ACTION_START, and its state updates drive the title and
        // button text.
        VPNService service = Robolectric.buildService(VPNService.class, new Intent(VPNService.ACTION_START)).create().startCommand(0, 1).get();
        shadowOf(getMainLooper()).idle();
        assertEquals("CONNECTED", text(R.id.title_txt));
        assertEquals("Disconnect", text(R.id.connect_button));
        // Sends the service a what=1 message; while the tunnel runs, the reply recorded in the
        // broadcasts carries content "true".
        app.sendBroadcast(new Intent("com.cymeto.namovpn.action.service").setPackage(app.getPackageName()).putExtra("what", 1));
        shadowOf(getMainLooper()).idle();
        assertEquals("true", shadowOf(app).getBroadcastIntents().get(1).getStringExtra("content"));
        // 1536 received bytes appear as 1.5 KB after the one-second tick, which also moves the
        // elapsed time to 00:00:01.
        activity.trafficCounter.received = 1536;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("↓ 1.5 KB  ↑ 0.0 B", text(R.id.data_txt));
        assertEquals("00:00:01", text(R.id.time_txt));
        service.onStartCommand(new Intent(VPNService.ACTION_STOP), 0, 2);
        shadowOf(getMainLooper()).idle();
        assertEquals("DISCONNECTED", text(R.id.title_txt));
    }

    @Test
    public void byteCountsReadInUnits() {
        // formatBytes divides by 1024 per unit and prints one decimal: 1536 gives 1.5 KB, 5 << 20
        // gives 5.0 MB, and 2048 << 30 stays in GB, the largest unit, as 2048.0 GB.
        assertEquals("512.0 B", Q2.b_2.formatBytes(512, null));
        assertEquals("1.5 KB", Q2.b_2.formatBytes(1536, null));
        assertEquals("5.0 MB", Q2.b_2.formatBytes(5L << 20, null));
        assertEquals("2048.0 GB", Q2.b_2.formatBytes(2048L << 30, null));
    }

    @Test
    public void failedFetchKeepsTheDataAndToastsOnlyWhenAsked() throws Exception {
        start();
        server.answers.put("/servers", "not json");
        // A dialog is put in place so the test can watch fetchServers clear the field when the
        // failed fetch ends.
        activity.loadingDialog = activity.createLoadingDialog(activity);
        // Invalid JSON with false closes the dialog without a toast; the 404 fetched with true
        // shows the data-error toast once.
        activity.fetchServers(false);
        await(() -> activity.loadingDialog == null);
        assertEquals(0, ShadowToast.shownToastCount());
        server.answers.remove("/servers");
        activity.fetchServers(true);
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.caption_server_data_error), ShadowToast.getTextOfLatestToast());
        // Both failures leave the two servers from the first fetch in the data store.
        assertEquals(2, activity.dataStore.servers().length());
    }

    @Test
    public void destroyStopsTheTickAndTheCountdownAndUnbindsOnce() throws Exception {
        ComponentName name = new ComponentName(app, VPNService.class);
        // Mapping both bind intents to real binders lets the connections complete, so vpnService
        // and openVpnService are set after start.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, OpenVPNService.class)
                .setAction("net.openvpn.openvpn.BIND"), name, new OpenVPNService().onBind(null));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VPNService.class), name,
                new VPNService().onBind(new Intent()));
        start();
        assertNotNull(activity.vpnService);
        assertNotNull(activity.openVpnService);
        activity.startVpn();
        controller.pause().stop().destroy();
        controller = null;
        // Destroying removes the pending traffic tick.
        assertFalse(activity._mainDrawerProtocolTrafficHandler.hasCallbacks(activity._mainDrawerProtocolTrafficRunnable));
        activity.binding.timeLeftTxt.setText("");
        // The text is cleared and two seconds pass; it stays empty, so the countdown no longer
        // writes after destroy.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", activity.binding.timeLeftTxt.getText().toString());
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
        // A second unbind adds no unbound connections, so services are unbound only once.
        activity.unbindServices();
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
    }
}
