/*
 * Drives the main screen of a VPN client: it builds the view binding by hand, registers a
 * broadcast receiver and signals the service, restores a saved card selection, and loads banner
 * and interstitial ads. Four card and text pairs act as a single-choice selector, and each
 * apply*Theme method recolors all four, saves a two-string key to SharedPreferences and asks the
 * view model to reload the server list. A connection deadline is stored as an absolute
 * epoch-millisecond value under "timer_launch"; startTimer and addTime both read and write it, and
 * startTimer passes the remaining span to ServiceTimer. The binding, preferences, editor and
 * appUpdateManager are lateinit and set in onCreate, so the other methods depend on onCreate
 * having run first.
 */
package com.cymeto.namovpn.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.Menu
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import codec.ResponseDecoder
import com.cymeto.namovpn.AngApplication
import com.cymeto.namovpn.R
import com.cymeto.namovpn.service.ServiceTimer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.ads.qq
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import databinding.MainBinding
import extension.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.MessageUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import ui.BaseActivity
import ui.NotificationPermissionCallback
import ui.ServerAdapter
import util.ConfigManager
import util.Utils
import v2ray.V2RayManager
import viewmodel.MainViewModel

class MainActivity : BaseActivity() {
    private lateinit var binding: MainBinding
    private val serverAdapter by lazy { ServerAdapter(this) }
    /**
     * Both this and configStore lazily resolve MMKV.defaultMMKV(); restoreConnection reads the
     * selected server through this one.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }
    private lateinit var preferences: SharedPreferences
    /**
     * A single editor from preferences.edit() is kept for the activity's lifetime; every write
     * here ends with apply(), which persists asynchronously.
     */
    private lateinit var editor: SharedPreferences.Editor
    private val configStore by lazy { MMKV.defaultMMKV() }
    private var countDownTimer: CountDownTimer? = null
    private lateinit var appUpdateManager: AppUpdateManager

    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    private val viewModelDelegate: MainViewModel by viewModels()
    private var adView: qq? = null
    private var topInterstitialAd: InterstitialAd? = null
    private var bottomInterstitialAd: InterstitialAd? = null

    /**
     * Highlights the second card with an accent background and white text, leaves the other three
     * on the card background with accent text, and stores the "AIS"/"Ais" pair that onCreate
     * matches on the next launch to restore this selection.
     */
    private fun applyAisTheme() {
        setCardColors(
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView)
        )
        setTextColors(
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorWhite),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorAccent)
        )
        // Both strings must match one of onCreate's when branches together; if only one matches,
        // no branch is taken and no card is highlighted at startup.
        editor.putString("preference_string", "AIS")
        editor.putString("preference_string2", "Ais")
        editor.apply()
        viewModelDelegate.reloadServerList(this@MainActivity)
    }

    /**
     * Highlights the first card and stores two empty strings, which is the same pair a fresh
     * install reads through the "" defaults, so this is the selection restored when nothing was
     * saved.
     */
    private fun applyDefaultTheme() {
        setCardColors(
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView)
        )
        setTextColors(
            ContextCompat.getColor(this, R.color.colorWhite),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorAccent)
        )
        editor.putString("preference_string", "")
        editor.putString("preference_string2", "")
        editor.apply()
        viewModelDelegate.reloadServerList(this@MainActivity)
    }
    /**
     * Highlights the third card (DTAC arguments) and stores the "DTAC"/"Dtac" pair matched by
     * onCreate's third branch.
     */
    private fun applyDtacTheme() {
        setCardColors(
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.colorBackgroundCardView)
        )
        setTextColors(
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorWhite),
            ContextCompat.getColor(this, R.color.colorAccent)
        )
        editor.putString("preference_string", "DTAC")
        editor.putString("preference_string2", "Dtac")
        editor.apply()
        viewModelDelegate.reloadServerList(this@MainActivity)
    }
    /**
     * Highlights the fourth card (TRUE arguments) and stores the "TRUE"/"True" pair matched by
     * onCreate's last branch.
     */
    private fun applyTrueTheme() {
        setCardColors(
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorBackgroundCardView),
            ContextCompat.getColor(this, R.color.colorAccent)
        )
        setTextColors(
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorWhite)
        )
        editor.putString("preference_string", "TRUE")
        editor.putString("preference_string2", "True")
        editor.apply()
        viewModelDelegate.reloadServerList(this@MainActivity)
    }

    /**
     * Requests an interstitial asynchronously; the callback stores the loaded ad in
     * topInterstitialAd or clears the field on failure, so a null field means no ad is ready.
     */
    private fun loadTopInterstitialAd() {
        val adRequest = AdRequest.Builder()
        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000001",
            adRequest.build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    topInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    topInterstitialAd = null
                }
            }
        )
    }

    /**
     * Mirrors loadTopInterstitialAd with its own ad unit, filling or clearing
     * bottomInterstitialAd.
     */
    private fun loadBottomInterstitialAd() {
        val adRequest = AdRequest.Builder()
        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000002",
            adRequest.build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    bottomInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    bottomInterstitialAd = null
                }
            }
        )
    }

    /**
     * The value stored under this key is an absolute end time in epoch milliseconds, not a
     * duration.
     */
    private val timerLaunchKey = "timer_launch"
    /**
     * All spans are in milliseconds with 3,600,000 ms per hour, so this is 12 × 3,600,000 =
     * 43,200,000 ms.
     */
    private val halfDayMillis = 12 * 3600000L
    /**
     * addTime caps the deadline at this distance ahead of now: 72 × 3,600,000 = 259,200,000 ms.
     */
    private val threeDaysMillis = 72 * 3600000L
    private val oneHourMillis = 3600000L
    /**
     * 5 × 60,000 = 300,000 ms; startTimer grants this when the stored deadline is missing or
     * already passed.
     */
    private val fiveMinutesMillis = 5 * 60000L
    private val refillMillis = 3600000L
    private val seventyHoursMillis = 70 * 3600000L

    /**
     * The arguments go, in order, to item_cardview, item_ais, item_dtac and item_true, the same
     * order setTextColors uses for the text views.
     */
    private fun setCardColors(
        defaultColor: Int, aisColor: Int,
        dtacColor: Int, trueColor: Int
    ) {
        binding.itemCardview.setCardBackgroundColor(defaultColor)
        binding.itemAis.setCardBackgroundColor(aisColor)
        binding.itemDtac.setCardBackgroundColor(dtacColor)
        binding.itemTrue.setCardBackgroundColor(trueColor)
    }

    private fun setTextColors(defaultColor: Int, aisColor: Int, dtacColor: Int, trueColor: Int) {

        binding.textCardview.setTextColor(defaultColor)
        binding.textAis.setTextColor(aisColor)
        binding.textDtac.setTextColor(dtacColor)
        binding.textTrue.setTextColor(trueColor)
    }

    /**
     * Cancels any previous countdown and stops ServiceTimer before starting fresh, so only one
     * local timer and one service run at a time. For example, a stored deadline of now + 90,000
     * gives remaining = 90,000 ms; a stored 0 gives a negative value, so remaining becomes 300,000
     * and now + 300,000 is saved as the new deadline.
     */
    private fun startTimer() {
        countDownTimer?.cancel()
        countDownTimer = null

        stopService(Intent(this, ServiceTimer::class.java))
        var remaining = preferences.getLong(timerLaunchKey, 0L) - System.currentTimeMillis()
        if (remaining <= 0) {
            remaining = fiveMinutesMillis
            editor.putLong(
                timerLaunchKey,
                System.currentTimeMillis() + remaining
            ).apply()
        }

        // Ticks every 1000 ms over the remaining span; the object is kept so the next startTimer
        // call can cancel it.
        countDownTimer = object : CountDownTimer(remaining, 1000) {
            override fun onTick(millis: Long) {
            }

            override fun onFinish() {
            }
        }.also { it.start() }
        val serviceIntent = Intent(this, ServiceTimer::class.java)
        // The service gets the remaining span as a duration under "EXTRA_TIME", not the absolute
        // deadline.
        serviceIntent.putExtra("EXTRA_TIME", remaining)
        startService(serviceIntent)
    }

    /**
     * Starts V2RayManager only when a non-empty "SELECTED_SERVER" string is stored, setting the
     * status text to the connecting message first; otherwise nothing changes.
     */
    fun restoreConnection(){
        val getSelectedServer = mmkv?.decodeString("SELECTED_SERVER")
        if (!getSelectedServer.isNullOrEmpty()) {
            val connectingText = getString(R.string.connection_connecting)
            binding.tvTestState.setText(connectingText)
            V2RayManager.start(this)
        }
    }

    /**
     * Runs the blocking call on the IO dispatcher, passes the body text through
     * ResponseDecoder.decode and parses the result with Gson into a JsonObject. Any exception from
     * the network, the decoder or the parser returns null, so callers cannot tell these failures
     * apart. A new OkHttpClient is built on each call.
     */
    private suspend fun fetchConfig(url: String): JsonObject? {
        try {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            val response = withContext(Dispatchers.IO) {
                client.newCall(request).execute()
            }
            // The body may be null when the response has none; it is passed to the decoder as is.
            val body = response.body?.string()
            val json = ResponseDecoder.decode(body)
            return Gson().fromJson(json, JsonObject::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Imports the given text into the view model's current subscription through ConfigManager,
     * using the returned count to judge success. If the first attempt imports nothing, the decoded
     * retry needs a non-null server; a null server at that point throws NullPointerException from
     * the !! operator.
     */
    private fun importBatchConfig(server: String?) {
        val subscriptionId = if ("".length == 0) viewModelDelegate.subscriptionId else ""
        val append = "".length == 0
        var count = ConfigManager.importBatchConfig(server, subscriptionId, append)
        if (count <= 0) {
            // Retry with the decoded form of the text
            count = ConfigManager.importBatchConfig(Utils.decode(server!!), subscriptionId, append)
        }
        // Success shows a toast and reloads the list; failure shows only the failure toast and
        // leaves the list as it was.
        if (count > 0) {
            toast(R.string.toast_success)
            viewModelDelegate.reloadServerList(this@MainActivity)
        } else {
            toast(R.string.toast_failure)
        }
    }

    /**
     * The order of steps matters here: binding must exist before any view access, and preferences
     * and editor must be set before the restore block below calls an apply*Theme method, which
     * writes through editor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root becomes the content view only through
        // setContentView below.
        val view = layoutInflater.inflate(R.layout.main, null, false)

        // Every child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup uses the elvis operator, so a missing view ends onCreate with a
        // NullPointerException that names that view's resource.
        val bannerAdView = ViewBindings.findChildViewById<AdView>(view, R.id.adView)
            ?: missingView(R.id.adView)
        val addtimeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.addtime_button)
            ?: missingView(R.id.addtime_button)
        val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottomNav)
            ?: missingView(R.id.bottomNav)
        val connectButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.connect_button)
            ?: missingView(R.id.connect_button)
        val itemAis = ViewBindings.findChildViewById<CardView>(view, R.id.item_ais)
            ?: missingView(R.id.item_ais)
        val itemCardview = ViewBindings.findChildViewById<CardView>(view, R.id.item_cardview)
            ?: missingView(R.id.item_cardview)
        val itemDtac = ViewBindings.findChildViewById<CardView>(view, R.id.item_dtac)
            ?: missingView(R.id.item_dtac)
        val itemTrue = ViewBindings.findChildViewById<CardView>(view, R.id.item_true)
            ?: missingView(R.id.item_true)
        // main_content is only checked for presence; it is not passed to MainBinding.
        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.main_content)
            ?: missingView(R.id.main_content)
        val profileBottom = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_bottom)
            ?: missingView(R.id.profile_bottom)
        val profileEmpty = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_empty)
            ?: missingView(R.id.profile_empty)
        val profileServer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_server)
            ?: missingView(R.id.profile_server)
        val profileTop = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_top)
            ?: missingView(R.id.profile_top)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val textAis = ViewBindings.findChildViewById<TextView>(view, R.id.text_ais)
            ?: missingView(R.id.text_ais)
        val textCardview = ViewBindings.findChildViewById<TextView>(view, R.id.text_cardview)
            ?: missingView(R.id.text_cardview)
        val textDtac = ViewBindings.findChildViewById<TextView>(view, R.id.text_dtac)
            ?: missingView(R.id.text_dtac)
        val textTrue = ViewBindings.findChildViewById<TextView>(view, R.id.text_true)
            ?: missingView(R.id.text_true)
        val tvTestState = ViewBindings.findChildViewById<TextView>(view, R.id.tv_test_state)
            ?: missingView(R.id.tv_test_state)
        val tvTimerCouwdown = ViewBindings.findChildViewById<TextView>(view, R.id.tv_timer_couwdown)
            ?: missingView(R.id.tv_timer_couwdown)

        // Arguments must follow MainBinding's constructor order; the cast throws
        // ClassCastException if the root of R.layout.main is not a LinearLayout.
        binding = MainBinding(
            view as LinearLayout, bannerAdView, addtimeButton, bottomNav, connectButton,
            itemAis, itemCardview, itemDtac, itemTrue,
            profileBottom, profileEmpty, profileServer, profileTop,
            recyclerView, textAis, textCardview, textDtac, textTrue,
            tvTestState, tvTimerCouwdown
        )
        setContentView(binding.root)

        preferences = getSharedPreferences("SharedPreferences", MODE_PRIVATE)
        editor = preferences.edit()

        binding.connectButton.setOnClickListener {
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = serverAdapter

        viewModelDelegate.updateListAction.observe(this) {
        }
        viewModelDelegate.updateTestResultAction.observe(this) {
        }
        viewModelDelegate.isRunning.observe(this) {
        }
        // isRunning starts as false, which onStop reads to decide whether to stop ServiceTimer.
        viewModelDelegate.isRunning.value = false

        // From API 34, a receiver registered at runtime for app broadcasts must declare whether it
        // is exported; RECEIVER_NOT_EXPORTED limits delivery to this app. Registering on the
        // application context ties the receiver to the application rather than to this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            viewModelDelegate.getApplication<AngApplication>().registerReceiver(
                viewModelDelegate.messageReceiver,
                IntentFilter("com.cymeto.namovpn.action.activity"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            viewModelDelegate.getApplication<AngApplication>().registerReceiver(
                viewModelDelegate.messageReceiver,
                IntentFilter("com.cymeto.namovpn.action.activity")
            )
        }
        // Sends code 1 with an empty payload on the service action; the receiver is registered
        // first, so any broadcast back on the activity action can be received.
        MessageUtil.sendMessage(
            viewModelDelegate.getApplication<AngApplication>(),
            "com.cymeto.namovpn.action.service",
            1,
            ""
        )

        val configUrl = Utils.getConfigUrl(this)
        // The fetched JsonObject, or null on failure, is not used by this call.
        lifecycleScope.launch(Dispatchers.IO) {
            fetchConfig(configUrl)
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionRequest = aa.c_2.u1(this)
            permissionRequest.a = NotificationPermissionCallback()
            permissionRequest.b = arrayOf("android.permission.POST_NOTIFICATIONS")
            permissionRequest.a()
        }

        binding.bottomNav.setOnItemSelectedListener {
            true
        }

        // The "" defaults make a fresh install match the first branch. If the stored pair matches
        // no branch, no theme is applied and no reload happens here, though onResume still reloads
        // the list.
        val prefString = preferences.getString("preference_string", "")
        val prefString2 = preferences.getString("preference_string2", "")
        when {
            prefString.equals("", false) && prefString2.equals("", false) -> {
                applyDefaultTheme()
            }
            prefString.equals("AIS", false) && prefString2.equals("Ais", false) -> {
                applyAisTheme()
            }
            prefString.equals("DTAC", false) && prefString2.equals("Dtac", false) -> {
                applyDtacTheme()
            }
            prefString.equals("TRUE", false) && prefString2.equals("True", false) -> {
                applyTrueTheme()
            }
        }

        // The banner loads once per activity creation with a default request.
        binding.adView.loadAd(AdRequest.Builder().build())

        // Must be created here because onResume uses this lateinit field and runs after onCreate.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
        }

        // Each card click applies its selection, which also persists it and reloads the server
        // list.
        binding.itemCardview.setOnClickListener { applyDefaultTheme() }
        binding.itemAis.setOnClickListener { applyAisTheme() }
        binding.itemDtac.setOnClickListener { applyDtacTheme() }
        binding.itemTrue.setOnClickListener { applyTrueTheme() }
        binding.addtimeButton.setOnClickListener {
        }

        GlobalScope.launch {
        }

        loadTopInterstitialAd()
        loadBottomInterstitialAd()
        j3.e_2(this)
    }

    /**
     * Reloads the server list every time the activity returns to the foreground, including right
     * after onCreate.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
        }
        viewModelDelegate.reloadServerList(this@MainActivity)
    }

    /**
     * Stops ServiceTimer only when isRunning is explicitly false; a null value leaves the service
     * running.
     */
    override fun onStop() {
        super.onStop()
        if (viewModelDelegate.isRunning.value == false) {
            stopService(Intent(this, ServiceTimer::class.java))
        }
    }

    /**
     * Extends from the later of the stored deadline and now, so an expired deadline grants time
     * from now rather than from the past, then caps the result at now + 72 h. For example, stored
     * = now + 71 h plus 1 h gives now + 72 h, exactly the cap; adding 2 h gives 73 h, clamped to
     * 72 h; an expired deadline plus 1 h gives now + 1 h.
     */
    private fun addTime(addMillis: Long) {
        val stored = preferences.getLong(timerLaunchKey, 0L)
        val now = System.currentTimeMillis()
        val base = maxOf(stored, now)
        val newEnd = base + addMillis
        val maxEnd = now + threeDaysMillis
        val finalEnd = minOf(newEnd, maxEnd)
        editor.putLong(timerLaunchKey, finalEnd).apply()
    }

    /**
     * Null or empty text shows the no-data toast; otherwise the text is imported, the list
     * reloaded and a success toast shown.
     */
    private fun importServerJson(text: String?) {
        try {
            if (text.isNullOrEmpty()) {
                toast(R.string.toast_none_data)
            } else {
                viewModelDelegate.importConfig(text)
                viewModelDelegate.reloadServerList(this@MainActivity)
                toast(R.string.toast_success)
            }
        } catch (e: Exception) {
            // Appends the cause's message; when the exception has no cause, string concatenation
            // adds the literal text "null".
            val failMsg =
                this.getString(R.string.toast_malformed_josn) + " " + e.cause?.message
            ld.d_2.a(1, this, failMsg).show()
            e.printStackTrace()
        }
    }

    /**
     * Opens ServerActivity with the create type and the current subscriptionId as extras.
     */
    private fun openServerActivity(type: Int) = startActivity(
        Intent().putExtra("createConfigType", type)
            .putExtra("subscriptionId", viewModelDelegate.subscriptionId)
            .setClass(this, ServerActivity::class.java)
    )

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED; property
     * initializers and the init block run during construction, which satisfies that.
     */
    private val serverLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private val importLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
    }

    /**
     * Back and gamepad B send the whole task to the background instead of finishing this activity;
     * returning true consumes the key so the activity and its state are kept.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
