/*
 * Hosts a live-room game inside a FrameLayout and picks one of three launch paths by GameType.
 * Social games go to a GameWebHost, LingXianCasual games go to a GameWebDialog overlay driven by a
 * GemDialogController, and every other type gets a BaseWebView that this fragment creates, with a
 * type-specific JavaScript interface. applyGameInfo is the entry point: it records the game,
 * clears the previous one when the id changes, starts the matching path and adds the minify icon.
 * Main-thread event subscribers push coin balances into whichever controller or host is live, and
 * close or reload the game. needsReload is set by events and consumed in onResume, and
 * clearGameView resets all game state.
 */
package app.live.ui5

import app.core.AppHolder.appContext
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.HandlerCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import app.analytics.PerfTimer
import app.call.state.CoinUpdateEvent
import app.call.state.GameBalanceEvent
import app.call.state.PayFinishEvent
import app.chatroom2.GameWebHost
import app.chatroom2.WebSceneHelper
import app.chatroom2.WebViewBridge
import app.data.UserSession
import app.dispatch4.ViewActionRunnable
import app.events2.MemberMapperRegistry
import app.events4.EventReporter
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.ext.lifecycleScopeOrNull
import app.config2.GameType
import app.gamesession.GameJsInterface
import app.gamesession.GameWebDialog
import app.gamesession.GemDialogController
import app.gamesession.LaunchParams
import app.gamesession.LiveRoomEventArgs
import app.gamesession.WebBridge
import app.listener3.OfflineWebViewClient
import app.live.BoolOptions
import app.live.features.ErrorWrapper
import app.live.room3.PictureInPictureUtils
import app.live.room6.PrivateRoomBaseFragment
import app.gameweb.GameWebState
import app.support.CommonHelpers
import app.scene.SceneNotification
import app.ui.dpToPxInt
import app.userdata.FlagHolder
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.OverlayPermissionChecker
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.web.RoomGameJsImp
import com.normetra.app.live.web.RoomGameJsImp as YomiGameJsImp
import com.normetra.lib.images.wrapper.ImageViewWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class GameWebFragment : PrivateRoomBaseFragment() {

    /**
     * Assigned in initData, so initWebView, updateMinifyIcon and clearGameView must not run before
     * it.
     */
    lateinit var container: FrameLayout
    /**
     * Built lazily by updateMinifyIcon and nulled by clearGameView, so the next call builds a
     * fresh icon.
     */
    private var minifyIcon: ImageViewWrapper? = null
    var webView: BaseWebView? = null
    var gameInfo: GameInfo? = null
    private var gameConfig: LiveGameConfig? = null
    /**
     * The id of the last game applied, compared in applyGameInfo to decide whether the old game
     * view must be cleared.
     */
    private var currentGameId: String = AppUtils.unscramble("")
    /**
     * Set from the GameInfo in applyGameInfo. It decides which launch path runs and whether
     * initWebView creates a view.
     */
    private var gameType: GameType = GameType.NONE
    /**
     * Replaced on every WebView or LingXianCasual launch and nulled whenever a new game is applied
     * or the view is cleared. Callers go through ?., so without a manager their calls are skipped.
     */
    var gameManager: GemDialogController? = null
    /**
     * Only the latest applyGameInfo coroutine is kept, and starting a new one cancels the previous
     * one.
     */
    private var loadJob: Job? = null
    /**
     * Read by reportGameResult, which matches it against "game_click" and "banner".
     */
    private var source: String? = AppUtils.unscramble("gcai_elkmc")
    @JvmField
    var gameOverlay: GameWebDialog? = null
    var gameWebHost: GameWebHost? = null
    /**
     * Posted by onResume with a 100 ms delay when a reload is pending, and cancelled by onPause.
     */
    private val resumeRunnable = ViewActionRunnable(this, 7)
    /**
     * Set by FlagHolder and ErrorWrapper events, and cleared once in onResume when the reload is
     * posted.
     */
    private var needsReload = false
    override fun getLayoutId() = R.layout.oyz

    override fun initViews() {

    }

    override fun initData() {
        // Must run before anything that touches container.
        container = rootView.findViewById<FrameLayout>(R.id.jxd)
    }

    override fun initOthers() {
        // The view lifecycle scope is preferred, so observation stops with the view. The
        // fragment's scope is used when that is unavailable.
        // The hub hands on a null when a push holds no scene notification; those are skipped.
        MemberMapperRegistry.memberInfoConverter.subscribe(lifecycleScopeOrNull() ?: lifecycle.coroutineScope) { notification, block ->
            notification?.let { onSceneNotification(it, block) }
        }
    }

    /**
     * 统一处理业务推送过来的消息，集中处理
     */
    private fun onSceneNotification(notification: SceneNotification, block: Boolean) {
        // The notification is resolved on Dispatchers.IO in the manager's own scope. With no
        // manager, the push is dropped.
        gameManager?.let { manager ->
            manager.lifecycleOwner.launch(Dispatchers.IO) {
                manager.resolveSceneNotification(notification)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(os: PayFinishEvent) {
        // Only successful payments refresh the balance. The value sent is the same one
        // gameBalanceUpdateEvent sends.
        if (os.success) {
            updateCoinBalance(UserSession.prefs.getLaunchCount())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(flag: FlagHolder) {
        // A disabled flag leaves any pending reload untouched.
        if (flag.enabled) {
            needsReload = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(event: ErrorWrapper) {
        // Code 4121 ends and clears the game, 4182 marks a reload for the next resume, and other
        // codes are ignored.
        when (event.code) {
            4121 -> {
                exitGame()
            }

            4182 -> {
                needsReload = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A reload still pending from onResume is dropped so it cannot run while paused, and is
        // marked again so the next resume posts it.
        if (HandlerCompat.hasCallbacks(uiHandler, resumeRunnable)) needsReload = true
        uiHandler.removeCallbacks(resumeRunnable)
        // Only the WebView is paused here; gameWebHost is paused by pauseGame.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Both conditions are needed. If needsReload is true but isInterviewee is false, the flag
        // stays set and the WebView simply resumes, so a later resume that meets both still posts
        // the runnable.
        if (needsReload && CommonHelpers.isInterviewee()) {
            // 清除标志位，确保只执行一次
            needsReload = false
            // This branch does not call webView?.onResume. A pause inside the 100 ms window
            // cancels the post and re-marks the flag.
            uiHandler.postDelayed(resumeRunnable, 100)
            Logger2.i(AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"), AppUtils.unscramble("osdnmauy erel e"))

        } else {
            // 普通的切后台再切回来
            webView?.onResume()
        }

        //切后台回来后，检查一下，如果之前没有添加过收起icon，就再添加一次
        updateMinifyIcon(gameInfo)
    }

    fun initWebView() {
        // Social and LingXianCasual render through GameWebHost and GameWebDialog, so no WebView is
        // created for them and webView keeps its current value.
        if (gameType == GameType.Social) {
            return
        }
        if (gameType == GameType.LingXianCasual) {
            return
        }
        // The view is built from the application context rather than the host activity.
        webView = BaseWebView(appContext, null)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        webView?.layoutParams = params
        // Clearing first keeps a single WebView in container. It also removes the minify icon,
        // which updateMinifyIcon adds back later.
        container.removeAllViews()
        container.addView(webView)
        Logger2.d(
            AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
            AppUtils.unscramble("ab Wwe ei=dVd") + (webView?.hashCode() ?: 0)
        )
        // A color of 0 is fully transparent, so the container background shows through until the
        // page draws.
        webView?.setBackgroundColor(0)
        with(webView?.settings) {
            this?.javaScriptEnabled = true
            this?.domStorageEnabled = true
            this?.databaseEnabled = true
            this?.mediaPlaybackRequiresUserGesture = true
        }
        OverlayPermissionChecker.webDebugSetup.invoke()
        val timer = PerfTimer()
        // The PerfTimer is handed to RoomWebViewClient together with this fragment, and
        // OfflineWebViewClient wraps that client.
        webView?.webViewClient =
            OfflineWebViewClient(
                RoomWebViewClient(
                    this@GameWebFragment,
                    timer
                )
            )
    }

    /**
     * 启动游戏引擎（支持传入自定义 GameInfo）
     *
     * @param targetInfo 可选参数，用于启动指定游戏
     */
    private fun startGameEngine(targetInfo: GameInfo?) {
        Logger2.i(AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"), AppUtils.unscramble("isleogt  maiaicn"))
        // The previous host is detached before the new one is built and attached, so only one host
        // sits in container.
        gameWebHost?.detach()
        gameWebHost = GameWebHost(
            targetInfo?.gameUrl ?: AppUtils.unscramble(""),
            targetInfo?.gameId ?: AppUtils.unscramble(""),
            container,
            this@GameWebFragment,
            getRoomMode()
        ).also { it.attach() }
    }

    /**
     * 上报游戏结果到埋点系统
     *
     * @param isSuccess 是否成功
     * @param duration 开始时间戳（毫秒）
     */
    fun reportGameResult(isSuccess: Boolean, duration: Long) {
        // The entrance label comes from source and statusCode. For example, "game_click" with
        // status 2 takes the second label, while "banner" with status 1 has no case and falls to
        // else.
        val entrance = when (source) {
            "game_click" -> when (viewModel!!.statusCode.value) {
                1 -> AppUtils.unscramble("lgvemi_ae")
                2 -> AppUtils.unscramble("lpir_eayvt")
                0 -> AppUtils.unscramble("lsvwoi_he")
                else -> AppUtils.unscramble("")
            }

            "banner" -> when (viewModel!!.statusCode.value) {
                2 -> AppUtils.unscramble("p__maacdmmyognereter")
                0 -> AppUtils.unscramble("lsrmvwmeed_ioohcn_e")
                else -> AppUtils.unscramble("")
            }

            else -> AppUtils.unscramble("")
        }

        // Elapsed time is the current time minus duration. For example, a duration of 1000 with a
        // current time of 4500 reports "3500". A missing gameTimes is reported as "-1".
        EventReporter.reportLayoutTen(
            AppUtils.unscramble("clcki"),
            entrance,
            gameInfo?.gameName ?: AppUtils.unscramble(""),
            viewModel!!.currentUserId.value ?: AppUtils.unscramble(""),
            viewModel!!.roomInfo.value?.liveId ?: AppUtils.unscramble(""),
            (System.currentTimeMillis() - duration).toString(),
            AppUtils.unscramble(if (isSuccess) "ssesccu" else "fail"),
            (viewModel!!.roomInfo.value?.gameTimes ?: -1).toString(),
            AppUtils.unscramble(if (CommonHelpers.isInterviewee()) "arnhoc" else "user"),
            viewModel!!.getRoomModeValue().toString()
        )
    }

    fun updateMinifyIcon(info: GameInfo?) {
        // Nothing is shown when isStateOne holds, or when showMinifyIcon is null or false.
        if (viewModel!!.isStateOne()) {
            return
        }
        if (info?.showMinifyIcon != true) return

        if (minifyIcon == null) {
            minifyIcon = ImageViewWrapper(appContext).apply {
                setImageResource(R.mipmap.neh)
                // The padding is 8 dp converted with the display density, so a density of 2.0
                // gives 16 px inside the 44 dp square.
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)

                layoutParams = FrameLayout.LayoutParams(44.dpToPxInt(), 44.dpToPxInt()).apply {
                    gravity = Gravity.TOP or Gravity.END
                }
                // translationZ 100 raises the icon above the WebView and overlay sharing
                // container.
                translationZ = 100f
                setOnClickListener {
                    // 状态控制
                    isClickable = false
                    val overlay = gameOverlay
                    // On the overlay path, the click acts only when the session is ready. It marks
                    // pendingInit and, if WebViewBridge is ready and GameWebState holds a view,
                    // loads one of two scripts chosen by useAlternateScript. Exceptions from
                    // loadUrl are caught and not rethrown.
                    if (overlay != null) {
                        val session = overlay.session
                        if (session != null && session.ready) {
                            overlay.pendingInit = true
                            if (WebViewBridge.ready) {
                                Logger2.d(
                                    AppUtils.unscramble("LisakeXuelgadiaHamnSCrpnGel"),
                                    AppUtils.unscramble("guStoden")
                                )
                                val lxWebView = GameWebState.webView
                                if (lxWebView != null) {
                                    try {
                                        if (GameWebState.useAlternateScript) {
                                            lxWebView.loadUrl(AppUtils.unscramble("jc:dtdatkoap.nrs(lSiu_svxe)g"))
                                        } else {
                                            lxWebView.loadUrl(AppUtils.unscramble("jc:tdrxusGatnlaoSvpei"))
                                        }
                                    } catch (ex: Exception) {
                                        AppUtils.unscramble("\u8c03b o\u7528it:eueSVdegnWw ")
                                        ex.message
                                    }
                                }
                            }
                        }
                    } else {
                        // Without an overlay, the manager (if any) gets onPageFinished, and a
                        // BoolOptions(false, true) is posted.
                        val manager = gameManager
                        if (manager != null) {
                            manager.onPageFinished()
                            WebSceneHelper.EMPTY_STRING
                            EventBus.post(BoolOptions(false, true))
                        }
                    }
                    postDelayed({ isClickable = true }, 600)
                }
            }
        }
        val icon = minifyIcon
        // The icon is added only when it has no parent, so repeated calls never add it twice.
        if (icon != null && icon.parent == null) {
            container.addView(icon)
        }
    }

    /**
     * 应用 GameInfo 到 UI 和逻辑
     *
     * @param info GameInfo 数据（可为 null）
     * @param sourceName 来源（game_click / banner）
     */
    fun applyGameInfo(info: GameInfo?, config: LiveGameConfig?, sourceName: String?) {
        loadJob?.cancel()
        // Main.immediate runs the block without redispatch when the caller is already on the main
        // thread.
        loadJob = lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            runCatching {
                // withStarted suspends until the lifecycle reaches STARTED. Any throwable,
                // including cancellation from a newer call or a destroyed lifecycle, is caught by
                // runCatching and logged.
                lifecycle.withStarted {
                    source = sourceName
                    gameType = info?.getGameType() ?: GameType.NONE
                    gameInfo = info
                    gameConfig = config
                    // Reset so the Social path, which creates no manager, does not keep the
                    // previous game's manager. Coin updates then reach only gameWebHost.
                    gameManager = null
                    Logger2.d(
                        AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
                        AppUtils.unscramble("smoomGfa ILeAanedeanGtd") + info
                    )

                    // 检测是否需要清理旧游戏实例（通过 gameId 变更）
                    val gameId = info?.gameId ?: AppUtils.unscramble("")
                    when (gameType) {
                        GameType.Social -> {
                            // The old view is torn down only when an earlier game id was recorded
                            // and differs. Relaunching the same id replaces only the host.
                            if (gameId != currentGameId && !TextUtils.isEmpty(currentGameId)) {
                                clearGameView()
                            }
                            startGameEngine(info)
                        }

                        GameType.LingXianCasual -> {
                            // Same rule as Social: the view is cleared only when a recorded
                            // earlier id differs from the new one.
                            if (gameId != currentGameId && !TextUtils.isEmpty(currentGameId)) {
                                clearGameView()
                            }
                            val lxAppId = gameConfig?.lxAppId
                            val lxAppKey = gameConfig?.lxAppKey
                            val accessToken = gameConfig?.token
                            val uid = gameConfig?.uid
                            val lxRoomId = gameConfig?.roomId
                            val lxGameId = gameConfig?.lxGameId ?: 0
                            val language = gameConfig?.lang
                            // The gameConfig values go into LaunchParams exactly as mapped here,
                            // and a missing lxGameId becomes 0. startLxGame checks params.isValid
                            // before launching.
                            val params = LaunchParams(
                                mode = lxGameId,
                                channel = lxAppId,
                                token = lxAppKey,
                                userId = accessToken,
                                code = uid,
                                roomId = lxRoomId,
                                language = language
                            )
                            startLxGame(params)
                        }

                        else -> {
                            // Any overlay or host left from a Social or LingXianCasual game is
                            // detached. An existing webView is reused and resumed.
                            gameOverlay?.detach()
                            gameWebHost?.detach()
                            // If the fragment is not added and no view exists, nothing is created,
                            // and loadGameForType then does nothing.
                            if ((webView == null) && isAdded) {
                                initWebView()
                            } else {
                                webView?.onResume()
                            }
                            // 加载新游戏URL
                            loadGameForType(gameType)
                        }
                    }

                    // 更新当前游戏ID
                    currentGameId = gameId

                    // 更新收起icon显示
                    updateMinifyIcon(info)
                }
            }.exceptionOrNull()?.let {
                Logger2.e(
                    AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
                    AppUtils.unscramble("smoomi enGaenaftAeedlI fraduaLG") + it
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(options: BoolOptions) {
        // There are four cases. Disabled without verbose exits the game. Disabled with verbose
        // posts ErrorWrapper 4183. Enabled with verbose optionally shows the free gem dialog when
        // strict, then touches the manager and host. Enabled without verbose does nothing.
        val verbose = options.verbose
        if (!options.enabled) {
            //关闭游戏面板
            if (!verbose) {
                exitGame()
            } else {
                EventBus.post(ErrorWrapper(4183, gameInfo))
            }
        } else {
            //显示游戏面板
            if (verbose) {
                if (options.strict) {
                    gameManager?.showGemDialog(LiveRoomEventArgs.FreeGem, false)
                }
                val manager = gameManager
                if (manager != null) {
                    // The manager is touched at its own stored offset, while the host is touched
                    // at (0, 0).
                    manager.onTouch(manager.offsetX, manager.offsetY)
                }
                gameWebHost?.onTouch(0f, 0f)
            }
        }
    }

    fun getRoomMode(): Int {
        // Maps statusCode to a room mode: 1 gives 1, 2 gives 3, 0 gives 0, and any other value,
        // including null, gives 2.
        return when (viewModel!!.statusCode.value) {
            1 -> 1
            2 -> 3
            0 -> 0
            else -> 2
        }
    }

    fun loadGameForType(gameType: GameType) {
        // Does nothing without a WebView, which is always the case for the Social and
        // LingXianCasual types.
        webView?.let { view ->
            val interfaceName = when (gameType) {
                GameType.NONE -> AppUtils.unscramble("DgitnsaJ")
                GameType.BaiShun -> AppUtils.unscramble("NegveritBdai")
                GameType.JoyGame -> AppUtils.unscramble("JdrSecgeeirSiBv")
                GameType.Crash -> AppUtils.unscramble("jlvleaaCNist")
                GameType.LingXian -> AppUtils.unscramble("LidiniadnxgAonr")
                GameType.YOMI -> AppUtils.unscramble("yomi")
                GameType.Social -> AppUtils.unscramble("")
                GameType.LingXianCasual -> AppUtils.unscramble("")
            }
            val roomMode = getRoomMode()
            // Only BaiShun passes gameConfig.appId, defaulting to 0L. Every other type passes 0L.
            val bridge = WebBridge.BridgeFactory.create(
                view,
                gameType,
                if (gameType == GameType.BaiShun) gameConfig?.appId ?: 0L else 0L
            )
            // Each load builds a fresh controller that replaces any earlier one.
            gameManager = GemDialogController(
                activity = hostActivity,
                mode = roomMode,
                callback = gameType,
                delegate = bridge,
                lifecycleOwner = lifecycleScopeOrNull() ?: lifecycle.coroutineScope
            )

            // YOMI uses the same RoomGameJsImp class through its import alias, but with the
            // three-argument constructor. The else branch also passes the live id, config and room
            // mode.
            val imp = when (gameType) {
                GameType.LingXian -> {
                    // hostActivity must be an AppCompatActivity, or the cast throws.
                    GameJsInterface(hostActivity as AppCompatActivity, view, gameManager!!, 0)
                }

                GameType.YOMI -> {
                    YomiGameJsImp(hostActivity as AppCompatActivity, view, gameManager!!)
                }

                else -> {
                    RoomGameJsImp(
                        hostActivity as AppCompatActivity, view, gameManager!!,
                        roomParams?.getLiveId(),
                        if (gameType.needsConfig()) gameConfig else null,
                        roomMode
                    )
                }
            }

            // The interface is added before loadUrl, so the page being loaded can see it.
            view.addJavascriptInterface(imp, interfaceName)
            view.loadUrl(gameInfo?.gameUrl ?: AppUtils.unscramble(""))
            Logger2.d(
                AppUtils.unscramble("molgm-s"),
                AppUtils.unscramble("P GrraUta daeolm:yl") + (gameInfo?.gameUrl ?: AppUtils.unscramble(""))
            )

            // In picture-in-picture mode, the freshly loaded page is paused right away.
            if (PictureInPictureUtils.isInPipMode(hostActivity)) {
                webView?.onPause()
            }
        }
    }

    fun exitGame() {
        // currentGameId is kept, so applying the same id again after an exit does not call
        // clearGameView.
        gameInfo = null
        gameConfig = null
        clearGameView()
    }

    /**
     * Rebuilds the game WebView after its renderer went away and loads the current game into it
     * again; reason (BUSSINESS_CRASH: the renderer crashed) goes to the log.
     */
    fun recreateWebView(reason: Int) {
        Logger2.i(AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"), reason.toString())
        // The order matters: clear, build a new WebView, then load the current gameInfo URL into
        // it directly without going through loadGameForType.
        clearGameView()
        initWebView()
        reloadGameUrl()
    }

    fun reloadGameUrl() {
        webView?.loadUrl(gameInfo?.gameUrl ?: AppUtils.unscramble(""))
    }

    /**
     * 统一清理 WebView 和覆盖层资源
     */
    fun clearGameView() {
        // Views are removed from container before the WebView is destroyed. After that, every game
        // reference is nulled, so the next applyGameInfo starts from scratch.
        container.removeAllViews()
        webView?.destroy()
        if (webView != null) {
            webView?.removeAllViews()
            container.removeAllViews()
        }
        webView = null
        gameManager = null
        gameOverlay?.detach()
        gameOverlay = null
        gameWebHost?.detach()
        gameWebHost = null
        minifyIcon = null
    }

    /**
     * 更新金币余额
     */
    fun updateCoinBalance(i: Int) {
        // The manager receives gameConfig's userId, while the host receives the uid saved in
        // UserSession.
        val uid = gameConfig?.userId ?: AppUtils.unscramble("")
        gameManager?.sendEvent(i, uid)
        gameWebHost?.sendEvent(i, UserSession.getSavedUid())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: CoinUpdateEvent) {
        // Sends the balance carried by the event itself.
        updateCoinBalance(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameBalanceUpdateEvent(ec: GameBalanceEvent) {
        updateCoinBalance(UserSession.prefs.getLaunchCount())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the WebView and drops the manager and game info when the fragment ends.
        webView?.destroy()
        gameManager = null
        gameInfo = null
    }

    fun pauseGame(js: Boolean) {
        // Pauses the WebView and host. When js is true, an extra loadUrl call is also made on the
        // WebView.
        webView?.onPause()
        if (js) {
            webView?.loadUrl(AppUtils.unscramble(""))
        }
        gameWebHost?.onPause()
    }

    companion object {
        /** recreateWebView's reason when the main WebView's renderer crashed. */
        const val BUSSINESS_CRASH = 1

        /** State of a game page with nothing loaded. */
        const val STATE_IDLE = 0

        /**
         * Wraps the room params, which may be null, as a Parcelable in the fragment's arguments.
         */
        fun create4(params: BaseRoomParams?): GameWebFragment {
            val fragment = GameWebFragment()
            fragment.arguments = Bundle().apply { putParcelable(AppUtils.unscramble("rdoato_am"), params) }
            return fragment
        }
    }

    // ==================== 灵犀游戏 ====================
    private fun startLxGame(params: LaunchParams) {
        // A null or non-AppCompatActivity activity is handled like invalid params: only the error
        // is logged.
        val dt = activity as? AppCompatActivity
        if (params.isValid() && dt != null) {
            val roomMode = getRoomMode()
            // The bridge gets no view, because this path renders through the overlay instead of
            // webView.
            val bridge = WebBridge.BridgeFactory.create(
                null,
                GameType.LingXianCasual,
                0L
            )
            gameManager = GemDialogController(
                activity = hostActivity,
                mode = roomMode,
                callback = GameType.LingXianCasual,
                delegate = bridge,
                lifecycleOwner = lifecycleScopeOrNull() ?: lifecycle.coroutineScope
            )
            // The earlier overlay is detached before the new one is created on container with this
            // controller.
            gameOverlay?.detach()
            gameOverlay = GameWebDialog(dt, this, container, gameManager!!)
            @Suppress("UNCHECKED_CAST")
            lifecycleScopeOrNull()?.launch(block = RefreshSuspendTask(this, params, roomMode, null) as suspend CoroutineScope.() -> Unit)
        } else {
            Logger2.e(
                AppUtils.unscramble("xoGrnCagsnmmF-aohtmeem"),
                AppUtils.unscramble("LsGitiC svxl lu da aaea mo n") + params
            )
        }
    }

}
