/*
 * Hosts a web game in a full-screen activity and chooses how to load it from the game type passed
 * in the launch intent. Launcher.start writes the extras, and initPresenter reads them back with
 * the same keys; onInitViews depends on the fields that initPresenter fills. Social games load
 * through a GameWebHost. LingXianCasual and BaiShun fetch a config through RankViewModel first.
 * JoyGame, Crash, LingXian and YOMI build a GemDialogController session and register a JavaScript
 * interface before loading the URL. Balance events from the event bus all funnel into
 * updateBalance, which pushes the value to whichever of gameBridge and animationView exist.
 */
package app.main.home.ui.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope

import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.LiveCallDialog
import com.normetra.app.live.lib_commons.base.BaseJsImp
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import com.normetra.app.live.web.RoomGameJsImp
import com.normetra.lib.images.wrapper.ImageViewWrapper

import app.events2.MemberMapperRegistry

import app.splash.ClickDispatcher
import app.splash.GameCloseCallback
import app.splash.GameConfigCallback
import app.splash.GameExitCallback
import app.splash.GameFinishCallback
import app.splash.GameLaunchCallback
import app.splash.GameWebViewClient

import app.chatroom2.GameWebHost
import app.chatroom2.WebViewBridge

import app.util3.AppUtils
import app.util3.Logger2
import app.util3.OverlayPermissionChecker

import app.call.state.CoinUpdateEvent
import app.call.state.GameBalanceEvent
import app.call.state.PayFinishEvent

import app.live.features.ErrorWrapper

import app.gift.send.RankViewModel

import app.live.room6.RoomStateHelper

import app.live.support.LiveRoomService

import app.gamesession.GameJsInterface
import app.gamesession.GemDialogController
import app.gamesession.GameWebDialog
import app.gamesession.ResolveSceneCoroutine
import app.gamesession.WebBridge

import app.storage.UiUtils

import app.data.CoinSync
import app.data.UserSession

import app.events5.EventBus

import app.analytics.PerfTimer

import app.listener3.OfflineWebViewClient

import androidx.activity.addCallback

import app.anchor.util.AnchorConfigHelper

import app.textfmt.StringFieldAppender
import app.ui2.DialogHelper

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import service.AppServices

/**
 * The handlers below marked with the greenrobot Subscribe annotation run on the main thread, so
 * they can touch views and the WebView directly.
 */
@app.events5.Subscribe
class GameWebActivity : AppServices() {


    companion object {
        /**
         * Fallback for a missing game type extra and the default session id in createGameSession.
         */
        const val DEFAULT_INT = 0
    }

    object Launcher {
        @JvmStatic
        fun start(
            context: Context,
            gameUrl: String,
            gameType: Int,
            gameName: String,
            gameId: String,
            sourceTag: String,
            isShowCloseWeb: Boolean
        ) {
            // Each key comes from AppUtils.unscramble, and initPresenter must pass identical
            // arguments or the extra reads back as missing.
            val intent = Intent(context, GameWebActivity::class.java)
                .putExtra(AppUtils.unscramble("guem_lar"), gameUrl)
                .putExtra(AppUtils.unscramble("gtmepa_ye"), gameType)
                .putExtra(AppUtils.unscramble("gnmema_ae"), gameName)
                .putExtra(AppUtils.unscramble("gi_dmea"), gameId)
                .putExtra(AppUtils.unscramble("e_nrrefmto"), sourceTag)
                .putExtra(AppUtils.unscramble("sc_hoolne_wscoi"), isShowCloseWeb)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned by findViewById in onInitViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Only created on the generic path (types other than Social and LingXianCasual), so every use
     * goes through a null-checked call.
     */
    var webView: BaseWebView? = null
    /**
     * Set only for Social games; updateBalance skips it when null.
     */
    var animationView: GameWebHost? = null
    /**
     * Set only for JoyGame, Crash, LingXian and YOMI; while null, updateBalance and the scene
     * subscription do nothing with it.
     */
    var gameBridge: GemDialogController? = null
    var gameType: Int = DEFAULT_INT
    var closeButton: ImageViewWrapper? = null
    var isShowCloseWeb: Boolean = false
    lateinit var viewModel: RankViewModel
    var gameUrl: String = AppUtils.unscramble("")
    var gameName: String = AppUtils.unscramble("")
    var gameId: String = AppUtils.unscramble("")
    var sourceTag: String = AppUtils.unscramble("")
    /**
     * Computed once, on first access in onInitViews; a missing config entry yields null, which
     * leaves the orientation unchanged.
     */
    val landscapeGameIds = lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("femwe__nbaug"))
            .getEntry(AppUtils.unscramble("lcgisaaed_d_enpma"))?.asObject(Array<String>::class.java)
    }
    /**
     * When non-null, updateBalance also calls WebViewBridge.reset().
     */
    @JvmField
    var paymentHandler: GameWebDialog? = null

    override fun getBackgroundRes(): Int {
        return R.drawable.h0_
    }

    override fun initPresenter() {
        // A missing string extra becomes the text "null" rather than an empty string, because
        // toString is called on a null String?.
        gameUrl = intent.getStringExtra(AppUtils.unscramble("guem_lar")).toString()
        gameType = intent.getIntExtra(AppUtils.unscramble("gtmepa_ye"), DEFAULT_INT)
        gameName = intent.getStringExtra(AppUtils.unscramble("gnmema_ae")).toString()
        gameId = intent.getStringExtra(AppUtils.unscramble("gi_dmea")).toString()
        sourceTag = intent.getStringExtra(AppUtils.unscramble("e_nrrefmto")).toString()
        isShowCloseWeb = intent.getBooleanExtra(AppUtils.unscramble("sc_hoolne_wscoi"), false)
        // Scoped to this activity, so queryRanks calls in onInitViews share one instance.
        viewModel = ViewModelProvider(this).get(RankViewModel::class.java)
        // Passes a builder that already holds a label, gameId and a comma, together with gameUrl
        // and the same tag used by the Logger2 calls.
        StringFieldAppender.appendAndLog(
            StringBuilder()
                .append(AppUtils.unscramble("oggd ape= nIeemma"))
                .append(gameId)
                .append(','),
            gameUrl,
            AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem")
        )
    }

    override fun onInitData() {
        // Registering with this activity as lifecycle owner removes the callback once the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = GameExitCallback(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.p2e
    }

    override fun onPreCreate() {
        // Hides the status and navigation bars while keeping the layout stable as they toggle.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // Display cutout mode only exists from API 28; API 30 and later use the named constant,
        // and 28–29 use the raw value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val lp = window.attributes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    lp.layoutInDisplayCutoutMode = 1
                }
                // Changes to the copied attributes take effect only when they are assigned back to
                // the window.
                window.attributes = lp
            } catch (e: Exception) {
                Logger2.d(
                    AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
                    AppUtils.unscramble("sp  i sriieeaotos ohmut.n o ouitmsppxhspca n ha ") + e
                )
            }
        }
    }

    override fun onInitViews() {

        // Example: if the list contains "12" and gameId is "12", the screen turns landscape and
        // isCloseVoice becomes true. If the list is null or gameId is empty, both stay as they
        // are.
        val list = landscapeGameIds.value
        var isCloseVoice = false
        if (list != null &&
            gameId.isNotEmpty() && list.contains(gameId)
        ) {
            isCloseVoice = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        rootLayout = findViewById(R.id.jxd)

        // Any type not matched by a named branch below takes the generic WebView path.
        val casinoGameType = app.config2.GameType.fromValue(gameType)
        Logger2.log(
            AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
            AppUtils.unscramble("igyienT =etmpa") + casinoGameType
        )
        when (casinoGameType) {
            app.config2.GameType.Social -> {
                LiveRoomService.reportRoomEvent(AppUtils.unscramble("e_amrlnceieagto_s"))
                EventBus.postRequest(
                    ErrorWrapper(
                        4142,
                        RoomStateHelper.getCachedName()
                    )
                )
                Logger2.log(AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"), AppUtils.unscramble("sSlecmoeapuiatG"))
                // GameWebHost receives rootLayout and loads the game itself, so no BaseWebView is
                // created and webView stays null.
                animationView = GameWebHost(gameUrl, gameId, rootLayout, this)
                animationView?.startLoad()
            }

            app.config2.GameType.LingXianCasual -> {
                // No WebView is created here. Success goes to GameLaunchCallback and failure to
                // GameFinishCallback, and the dialog is then handed to DialogHelper together with
                // the activity.
                val dialog = RankViewModel.queryRanks(
                    viewModel, gameId, AppUtils.unscramble("tatbp_o"), AppUtils.unscramble(""), 4
                )
                dialog.apply {
                    data.observe(null, GameLaunchCallback(this@GameWebActivity))
                    error.observe(null, GameFinishCallback(this@GameWebActivity))
                    DialogHelper.showDialogAndFinish(this, this@GameWebActivity)
                }
            }


            else -> {
                // The WebView is added to rootLayout, filling it, before any settings or client
                // are applied.
                webView = BaseWebView(this)
                webView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                rootLayout.addView(webView)

                Logger2.log(
                    AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
                    AppUtils.unscramble("ab Wwe ei=dVd") + webView.hashCode()
                )

                // Color 0 is fully transparent, so whatever lies behind the WebView shows until
                // the page paints.
                webView?.setBackgroundColor(0)
                val webSettings = webView?.settings
                webSettings?.javaScriptEnabled = true
                webSettings?.domStorageEnabled = true
                webSettings?.databaseEnabled = true
                webSettings?.mediaPlaybackRequiresUserGesture = true
                OverlayPermissionChecker.webDebugSetup.invoke()

                val perfTimer = PerfTimer()
                // Load start time, shared with the page client
                val startTime = Ref.LongRef()
                // The time is taken before the client is attached and before any loadUrl, so the
                // client measures the whole load.
                startTime.element = System.currentTimeMillis()
                // GameWebViewClient is wrapped in OfflineWebViewClient, which becomes the client
                // the WebView calls.
                webView?.webViewClient = OfflineWebViewClient(GameWebViewClient(startTime, perfTimer, this))
                when (casinoGameType) {

                    app.config2.GameType.BaiShun -> {
                        // BaiShun loads nothing here; GameConfigCallback or GameCloseCallback
                        // continue once the query reports back.
                        val dialog = RankViewModel.queryRanks(
                            viewModel, gameId, AppUtils.unscramble("tatbp_o"), AppUtils.unscramble(""), 4
                        )
                        dialog.apply {
                            data.observe(null, GameConfigCallback(this@GameWebActivity))
                            error.observe(null, GameCloseCallback(this@GameWebActivity))
                            DialogHelper.showDialogAndFinish(this, this@GameWebActivity)
                        }
                    }

                    app.config2.GameType.JoyGame -> {
                        // createGameSession builds its WebBridge from the current webView, so it
                        // must run after the WebView exists.
                        gameBridge = createGameSession(app.config2.GameType.JoyGame)

                        // The interface is registered before loadUrl because a WebView exposes
                        // added JavaScript interfaces only to pages loaded after the call.
                        adq(gameBridge!!, AppUtils.unscramble("JdrSecgeeirSiBv"))
                        webView?.loadUrl(gameUrl)
                    }

                    app.config2.GameType.Crash -> {
                        gameBridge = createGameSession(app.config2.GameType.Crash)
                        adq(gameBridge!!, AppUtils.unscramble("jlvleaaCNist"))
                        webView?.loadUrl(gameUrl)
                    }


                    app.config2.GameType.LingXian -> {
                        gameBridge = createGameSession(app.config2.GameType.LingXian)
                        // LingXian and YOMI replace the default RoomGameJsImp with a
                        // GameJsInterface bound to the same session.
                        adq(
                            gameBridge!!, AppUtils.unscramble("LidiniadnxgAonr"),
                            imp = GameJsInterface(this, webView, gameBridge!!, 2)
                        )
                        webView?.loadUrl(gameUrl)
                    }

                    app.config2.GameType.YOMI -> {
                        gameBridge = createGameSession(app.config2.GameType.YOMI)
                        adq(
                            gameBridge!!, AppUtils.unscramble("yomi"),
                            imp = GameJsInterface(this, webView, gameBridge!!, 2)
                        )
                        webView?.loadUrl(gameUrl)
                    }

                    else -> {}
                }
            }
        }

        // The subscription lives in the lifecycle scope, so it ends with the activity. Each scene
        // runs ResolveSceneCoroutine on the IO dispatcher through the session's own scope.
        // gameBridge is read when an event arrives, so types without a session ignore events.
        MemberMapperRegistry.memberInfoConverter.subscribe(lifecycle.coroutineScope) { scene, _ ->
            gameBridge?.apply {
                lifecycleOwner.launch(
                    Dispatchers.IO,
                    block = ResolveSceneCoroutine(scene, this, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }

        if (UserSession.isAnchor()) {
            // Only anchors get the call dialog, which receives the landscape flag computed above.
            LiveCallDialog(rootLayout, this, isCloseVoice)
        }

        if (isShowCloseWeb) {
            // An existing button is reused rather than rebuilt.
            if (closeButton == null) {
                closeButton = ImageViewWrapper(this).apply {
                    setImageResource(R.mipmap.nec)
                    // Converts 8 dp to pixels; for example, a density of 3.0 gives 24 px on each
                    // side.
                    val padding = (8 * resources.displayMetrics.density).toInt()
                    setPadding(padding, padding, padding, padding)
                    // A high Z keeps the button drawn above the WebView or game host added
                    // earlier.
                    translationZ = 100f
                    setOnClickListener(ClickDispatcher(this@GameWebActivity, 3))
                }
            }
            // Adding a view that already has a parent throws IllegalStateException, so the button
            // is attached only once. It is a 44 dp square pinned top-start with 16 dp margins.
            if (closeButton != null && closeButton?.parent == null) {
                rootLayout.addView(
                    closeButton,
                    ConstraintLayout.LayoutParams(UiUtils.dpToPxInt(44), UiUtils.dpToPxInt(44)).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = UiUtils.dpToPxInt(16)
                        marginStart = UiUtils.dpToPxInt(16)
                    })
            }
        }
    }

    override fun onInitListeners() {
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun releaseResources() {
        super.releaseResources()
        // Coin sync is cancelled after the base class cleanup runs.
        CoinSync.CoinSyncActions.cancelSync()
    }

    /**
     * The default bridge argument is evaluated at call time from the current webView, and the
     * non-null assertion throws if the factory returns null.
     */
    fun createGameSession(
        mGameType: app.config2.GameType,
        sessionId: Long = DEFAULT_INT.toLong(),
        bridge: WebBridge? = WebBridge.BridgeFactory.create(webView, mGameType, sessionId)
    ): GemDialogController {
        // No room here: room mode 0.
        return GemDialogController(
            this,
            0, mGameType, bridge!!,
            lifecycleOwner = lifecycle.coroutineScope
        )
    }

    /**
     * Registers imp under jsName on the WebView and does nothing when webView is null. By default,
     * imp is a RoomGameJsImp bound to gameBridge and the optional config.
     */
    fun adq(
        gameBridge: GemDialogController,
        jsName: String,
        config: LiveGameConfig? = null,
        imp: BaseJsImp = RoomGameJsImp(this, webView, gameBridge, gameConfig = config)
    ) {
        webView?.addJavascriptInterface(imp, jsName)
    }

    fun updateBalance(balance: Int) {
        // Each receiver gets the balance together with the saved user id; when both are null, only
        // the paymentHandler check runs.
        gameBridge?.sendEvent(balance, UserSession.getSavedUid())
        animationView?.sendEvent(balance, UserSession.getSavedUid())
        if (paymentHandler != null) {
            Logger2.d(AppUtils.unscramble("LisanlgamriCelaGeutnolXnaorC"), AppUtils.unscramble("wtteepllUaad"))
            WebViewBridge.reset()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: CoinUpdateEvent) {
        updateBalance(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameBalanceUpdateEvent(event: GameBalanceEvent) {
        // Ignores the event's contents and reads the value from UserSession.prefs.getLaunchCount()
        // instead.
        updateBalance(UserSession.prefs.getLaunchCount())
    }

    override fun onDestroy() {
        // Child views are removed and the WebView is destroyed before the base class finishes
        // destroying the activity.
        webView?.removeAllViews()
        webView?.destroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        // A failed payment leaves the balance untouched.
        if (event.success) updateBalance(UserSession.prefs.getLaunchCount())
    }

}
