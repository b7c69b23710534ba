/*
 * Robolectric tests of the Kotlin MainActivity and of the ConfigManager, ServerAdapter and Utils
 * code it uses: start-up wiring, the operator cards and their stored choice, the server list,
 * restoring a connection, key handling, stopping, the private config fetch and batch import. Data
 * written to MMKV or SharedPreferences within a test is read back by a second start() in that
 * test.
 */
package com.cymeto.namovpn.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cymeto.namovpn.R
import com.cymeto.namovpn.TestServer
import com.cymeto.namovpn.service.ServiceTimer
import com.cymeto.namovpn.service.VPNService
import com.google.gson.JsonObject
import com.gun0912.tedpermission.TedPermissionActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.ConfigManager
import util.Utils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun color(id: Int) = app.getColor(id)

    @Test
    fun startBindsTheViewsRegistersAndAsks() {
        val activity = start().get()
        assertEquals("AIS", activity.findViewById<TextView>(R.id.text_ais).text)
        assertTrue(shadowOf(app).hasReceiverForIntent(Intent("com.cymeto.namovpn.action.activity")))
        // single fails unless start-up sent exactly one broadcast with the service action.
        val sent = shadowOf(app).broadcastIntents.single { it.action == "com.cymeto.namovpn.action.service" }
        assertEquals(1, sent.getIntExtra("what", 0))
        assertEquals(TedPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(color(R.color.colorAccent), (activity.findViewById<View>(R.id.item_cardview).background as ColorDrawable).color)
    }

    @Test
    fun cardTapRecoloursStoresAndIsRestored() {
        start().get().findViewById<View>(R.id.item_dtac).performClick()
        val prefs = app.getSharedPreferences("SharedPreferences", 0)
        assertEquals("DTAC" to "Dtac", prefs.getString("preference_string", null) to prefs.getString("preference_string2", null))
        // The restarted screen reads the DTAC choice back, so DTAC gets the accent background and
        // white text while the default card returns to the card background with accent text.
        val restarted = start().get()
        assertEquals(color(R.color.colorAccent), (restarted.findViewById<View>(R.id.item_dtac).background as ColorDrawable).color)
        assertEquals(color(R.color.colorBackgroundCardView), (restarted.findViewById<View>(R.id.item_cardview).background as ColorDrawable).color)
        assertEquals(color(R.color.colorWhite), restarted.findViewById<TextView>(R.id.text_dtac).currentTextColor)
        assertEquals(color(R.color.colorAccent), restarted.findViewById<TextView>(R.id.text_cardview).currentTextColor)
    }

    @Test
    fun storedServersAreListedAndATapSelectsOne() {
        ConfigManager.importBatchConfig("vless://a@h:1#Tokyo\nvmess://b#Paris", "", true)
        val list = start().get().findViewById<ViewGroup>(R.id.recycler_view)
        assertEquals(2, list.childCount)
        assertEquals("Paris", (list.getChildAt(1) as TextView).text)
        list.getChildAt(1).performClick()
        // The stored key is a random UUID, so it is read back from ConfigManager rather than known
        // in advance.
        assertEquals(ConfigManager.servers()[1].getString("key"), MMKV.defaultMMKV().decodeString("SELECTED_SERVER"))
    }

    @Test
    fun restoreConnectionStartsTheTunnelOnlyWithASelectedServer() {
        val activity = start().get()
        activity.restoreConnection()
        assertNull(shadowOf(app).nextStartedService)
        MMKV.defaultMMKV().encode("SELECTED_SERVER", "key")
        // After any SELECTED_SERVER is stored, restoreConnection sends ACTION_START and shows the
        // connecting text.
        activity.restoreConnection()
        assertEquals(VPNService.ACTION_START, shadowOf(app).nextStartedService.action)
        assertEquals(app.getString(R.string.connection_connecting), activity.findViewById<TextView>(R.id.tv_test_state).text)
    }

    @Test
    fun backAndButtonBMoveTheTaskBack() {
        for (key in listOf(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BUTTON_B)) {
            // Each key gets a fresh activity so the first pass's moved-to-back flag cannot satisfy
            // the second.
            val activity = start().get()
            assertTrue(activity.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key)))
            assertTrue(shadowOf(activity).isTaskMovedToBack)
        }
    }

    @Test
    fun stopEndsServiceTimerWhileNotRunning() {
        start().pause().stop()
        assertEquals(ServiceTimer::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun fetchConfigParsesTheDecodedAnswerElseGivesNull() {
        TestServer(0).use { server ->
            server.answers["/good"] = Base64.encodeToString("{\"servers\": 2}".toByteArray(), Base64.NO_WRAP)
            server.answers["/bad"] = "{not base64"
            val activity = start().get()
            // A private suspend function takes a trailing Continuation on the JVM, so reflection
            // must name that parameter.
            val fetch = MainActivity::class.java.getDeclaredMethod("fetchConfig", String::class.java, Continuation::class.java)
            fetch.isAccessible = true
            fun call(path: String) = runBlocking {
                // The current continuation is passed in; if fetchConfig finishes without
                // suspending, its return value is the result directly.
                suspendCoroutineUninterceptedOrReturn<Any?> { fetch.invoke(activity, "http://${server.host()}$path", it) }
            }
            assertEquals(2, (call("/good") as JsonObject).get("servers").asInt)
            assertNull(call("/bad"))
            // /bad is served but is not Base64 and /missing answers 404; both give null.
            assertNull(call("/missing"))
        }
    }

    @Test
    fun importKeepsConfigLinesAndReplacesTheSubscriptionUnlessAppending() {
        assertEquals(2, ConfigManager.importBatchConfig("vless://a#One\nnot a config\n\nss://b#Two", "sub", true))
        assertEquals(1, ConfigManager.importBatchConfig("trojan://c#Three", "other", true))
        // Without append, sub's One and Two are removed before Four is added, leaving Three then
        // Four.
        assertEquals(1, ConfigManager.importBatchConfig("vmess://d#Four", "sub", false))
        assertEquals(listOf("Three", "Four"), ConfigManager.servers().map { it.getString("remarks") })
        // No config line returns 0 before anything is removed, so both servers remain.
        assertEquals(0, ConfigManager.importBatchConfig("nothing here", "sub", false))
        assertEquals(2, ConfigManager.servers().size)
    }

    @Test
    fun decodeGivesEmptyTextForWhatIsNotBase64() {
        assertEquals("", Utils.decode("%%%"))
        assertEquals("vless://a", Utils.decode(Base64.encodeToString("vless://a".toByteArray(), Base64.DEFAULT)))
    }
}
