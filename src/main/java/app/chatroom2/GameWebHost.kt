/*
 * Hosts a game inside a room's container view, tied to a lifecycle owner and acting as a
 * WebBridge. bindView asks the lazily built GameViewDelegate to parse gameKey into darkMode,
 * builds the SocialGameViewGroup and, when darkMode is false, posts a load. onAttached reports an
 * analytics event, prepares ResourceManager and, once that completes, registers a web or native
 * resource listener in ConnectionRegistry.listeners under listenerKey and starts the download.
 * onDetached undoes that registration under the same lock and clears the presenter callback and
 * controller, while ResourceRequest rebinds the view after a load failure with code -13.
 */
package app.chatroom2

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventBuilder
import app.base.LifecycleAttachedView
import app.callback6.StartCallback
import chatroom.ChatRoomManager
import app.coroutine.BooleanAppender
import app.analytics2.ListAppender
import V2.ErrorDispatcher
import app.events2.MemberMapperRegistry
import app.events2.RoomMapperRegistry
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.game.callback.ResultCallback
import app.game.loader.CacheEvictor
import app.game.loader.CacheRemover
import app.game.loader.ConnectionRegistry
import app.game.loader.OfflineResourceListener
import app.game.loader.WebResourceListener
import app.gameload.GameLoadSettings
import app.gamesession.WebBridge
import app.gamesession.LiveRoomEventArgs
import app.live.BoolOptions
import app.live.dispatch.reportEvent
import app.live.dispatch.sendEvent
import app.live.dispatch.DispatchRunnable2
import app.live.room6.BaseLiveRoomActivity
import app.live.room6.RoomStateHelper
import app.live.features.ErrorWrapper
import app.log.Reporter
import app.log.Logs
import app.camera.dispatch.FieldAppender
import app.offline.ResourceManager
import app.offline.support.OfflineResourceUtils
import app.lifecycle.LifecycleScopes
import app.storage.UiUtils
import org.greenrobot.eventbus.Subscribe
import app.textbuilder.BuilderHelper
import app.util3.ActivityStack
import app.util3.AppResources
import app.util3.Logger2
import app.util3.StringDecoder
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.game.SocialGameViewGroup
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.netease.nim.base.common.NimHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * gameKey goes to the presenter's parseGameUrl and into the attach event, roomId serves as the
 * game id for loading, listener keys and analytics, and viewType is copied into the global
 * RoomConfig.VERSION on attach.
 */
@BindEventBus
class GameWebHost(val gameKey: String, val roomId: String, view: ViewGroup, ct: LifecycleOwner, val viewType: Int = 0) : LifecycleAttachedView(view, ct, false), WebBridge {
    /**
     * Created at most once by ensureGameView, which does nothing while this is set; detach and
     * error 4121 only take it out of the container.
     */
    var gameView: SocialGameViewGroup? = null
    /**
     * In the code here it is only read in onDetached, which disposes its disposable and then drops
     * it.
     */
    var controller: GameController? = null
    /**
     * Set by startLoad and cleared only by ResourceRequest's -13 path, so a second startLoad
     * within one bind just logs and returns.
     */
    var loadStarted: Boolean = false
    /**
     * Read and written only while holding the ConnectionRegistry.listeners lock, so onAttached's
     * completion callback and onDetached see a consistent value.
     */
    private var hostDetached = false
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getPresenter still share
     * one GameViewDelegate.
     */
    internal val presenterLazy = lazy { GameViewDelegate() }
    var startTime = System.currentTimeMillis()
    /**
     * Starts true and is replaced in bindView; it selects the background in ensureGameView,
     * decides whether bindView starts a load, and while false makes updateProgress return at once.
     */
    var darkMode = true
    /**
     * Used as the map key in ConnectionRegistry.listeners and handed to the cache evictor or
     * remover and to the resource listener built in onAttached.
     */
    val listenerKey = LoadCallback(this)
    val loadListener = ResourceRequest(this, roomId)
    internal val eventHandler = GameStatusListener(this)
    internal val progressUpdater = NativeCallHandler(this)

    /**
     * Reports a load's outcome as an analytics event whose room field carries roomName, which the
     * host passes as roomId.
     */
    class ResourceRequest(host: GameWebHost, val roomName: String) : ResultCallback {
        // Held weakly so a pending load result does not keep a discarded host alive; once it is
        // collected the -13 retry is skipped.
        val viewRef = WeakReference(host)

        // Reports the same room, live, session-tag and version fields as onFailure, so both
        // outcomes can be compared.
        override fun onSuccess() {
            Logger2.d(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("isleusognscmc  n eatcSiaoi"))
            val event = EventBuilder(StringDecoder.decode("sle_cmaoagi"))
            event.putParam(ListAppender.append("iss_sctiuenc", event, StringDecoder.decode("type"), "gi_dmea"), roomName)
            event.putParam(StringDecoder.decode("ri_domo"), RoomStateHelper.getCachedTitle())
            event.putParam(StringDecoder.decode("li_dvei"), RoomStateHelper.getCachedName())
            event.putParam(StringDecoder.decode("mtdepo_ye"), RoomConfig.getSessionTag())
            event.putParam(StringDecoder.decode("e_nyyrtetp"), RoomConfig.VERSION.toString())
            Logs.Defaults.flush(event, false, 3)
        }

        // Logs code and msg, reports them with the failure event, and only code -13 goes on to a
        // retry.
        override fun onFailure(code: Int, msg: String) {
            Logger2.e(StringDecoder.decode("SlCooatrmlarGenoliec"), ErrorDispatcher.append("olcnreu= iaedFo", StringBuilder(), code, ",mg=s", msg))
            val event = EventBuilder(StringDecoder.decode("sle_cmaoagi"))
            ErrorDispatcher.putParams(event, ListAppender.append("ifdaieln_it", event, StringDecoder.decode("type"), "gi_dmea"), roomName, "erorr", msg)
            event.putParam(StringDecoder.decode("ri_domo"), RoomStateHelper.getCachedTitle())
            event.putParam(StringDecoder.decode("li_dvei"), RoomStateHelper.getCachedName())
            event.putParam(StringDecoder.decode("mtdepo_ye"), RoomConfig.getSessionTag())
            event.putParam(StringDecoder.decode("e_nyyrtetp"), RoomConfig.VERSION.toString())
            Logs.Defaults.flush(event, false, 3)
            // Error -13: drop the presenter callback and bind the view again
            if (code == -13) {
                // Any exception from the rebind is logged and swallowed, so a failed retry never
                // reaches the loader that called onFailure.
                try {
                    val host = viewRef.get() ?: return
                    host.getPresenter().setCallback(null)
                    // loadStarted is cleared here, so this rebind refreshes darkMode, startTime
                    // and the view, and a second startLoad runs the load again.
                    host.loadStarted = false
                    host.bindView(host.view)
                } catch (e: Exception) {
                    val lgTag = StringDecoder.decode("SlCooatrmlarGenoliec")
                    LiveEventHandler.appendAndLogError("r   rygrttriereie nmoa", StringBuilder(), e, Logger2, lgTag)
                }
            }
        }
    }

    /**
     * darkMode must be set before ensureGameView, which reads it for the background and, through
     * updateProgress(0), for the overlay. For example, if parseGameUrl yields false, the view gets
     * the default color, updateProgress returns at once and startLoad posts the load; if it yields
     * true, the overlay shows and no load is posted here.
     */
    override fun bindView(view: View) {
        try {
            // onDetached later passes WebSceneHelper.roomId to exitChatRoom, so whatever has been
            // stored here by then is the room that gets exited.
            WebSceneHelper.roomId = StringDecoder.decode("")
            Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("giince eryewnaVentmat=pieT,") + viewType)
            darkMode = getPresenter().parseGameUrl(gameKey)
            startTime = System.currentTimeMillis()
            ensureGameView()
            if (!darkMode) {
                startLoad()
            }
        } catch (e: Exception) {
            Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("ioGe Sariloc tran=ierm") + e)
        }
    }

    override fun onAttached() {
        // Clearing the flag under the lock pairs with the check in onComplete, so a reattached
        // host can register its listener again.
        synchronized(ConnectionRegistry.listeners) {
            hostDetached = false
        }
        val cached = darkMode
        val version = viewType
        // RoomConfig.VERSION is shared state; both outcome reports of ResourceRequest read it
        // later, so the last attached host's viewType wins.
        RoomConfig.VERSION = version
        val event = EventBuilder(StringDecoder.decode("sle_cmaoagi"))
        event.putParam(ListAppender.append("show", event, StringDecoder.decode("type"), "gi_dmea"), roomId)
        event.putParam(StringDecoder.decode("guem_lar"), gameKey)
        event.putParam(StringDecoder.decode("ri_domo"), RoomStateHelper.getCachedTitle())
        event.putParam(StringDecoder.decode("li_dvei"), RoomStateHelper.getCachedName())
        event.putParam(StringDecoder.decode("mtdepo_ye"), RoomConfig.getSessionTag())
        event.putParam(BooleanAppender.append(cached, event, StringDecoder.decode("itg_es_aemnvai"), "e_nyyrtetp"), version.toString())
        Logs.Defaults.flush(event, false, 3)

        // onComplete runs only after ResourceManager.prepare, on whatever thread that call uses,
        // and it chooses the web or native loader.
        val startCallback = object : StartCallback {
            override fun onStart() {
                Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("orocRron hlcfaCesSpsnslieetCAttkugo"))
            }

            override fun onComplete() {
                val lgTag = StringDecoder.decode("SlCooatrmlarGenoliec")
                val sb = StringBuilder()
                sb.append(StringDecoder.decode("o omo InlermEaegndudecdR=sreapaeG"))
                BuilderHelper.appendWithSuffix(sb, roomId, ",Ua=lgerm")
                BuilderHelper.appendAndLog(sb, gameKey, lgTag)
                val presenter = getPresenter()
                val gameId = roomId
                val callback = listenerKey
                // no delay before loading when the settings skip it
                val delay = if (GameLoadSettings.skipDelay()) 0L else (GameLoadDefaults.loadDelay.value as Number).toLong()
                // The presenter's nativeMode picks the connection type, and the same choice in
                // onDetached decides which listener key is removed.
                val connectionType = if (presenter.nativeMode) ConnectionRegistry.ConnectionType.NATIVE else ConnectionRegistry.ConnectionType.WEB
                if (connectionType == ConnectionRegistry.ConnectionType.WEB) {
                    // One timestamp feeds both the sent event and the listener, so both carry the
                    // same start time.
                    val currentTimeMillis = System.currentTimeMillis()
                    sendEvent(StringDecoder.decode("fme_tgrsp_dllrpuaeaoa_t"), StringDecoder.decode("wbe"), gameId, Pair(StringDecoder.decode("piyatelm"), currentTimeMillis.toString()))
                    val evictor = CacheEvictor(callback)
                    val listener = WebResourceListener(gameId, currentTimeMillis, evictor, callback)
                    if (callback != null) {
                        synchronized(ConnectionRegistry.listeners) {
                            // If the host detached while prepare was running, this returns before
                            // registering or launching anything, so no download starts for a gone
                            // host.
                            if (hostDetached) return
                            ConnectionRegistry.listeners[callback] = listener
                        }
                    }
                    OfflineResourceUtils.ensureInitialized()
                    // Launched in ResourceManager's own scope, so the load is not cancelled by
                    // this host's lifecycle; only listener removal in onDetached cuts it off.
                    ResourceManager.scope.launch { ResourceManager.loadWebGame(gameId, true, delay, listener) }
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    sendEvent(StringDecoder.decode("fme_tgrsp_dllrpuaeaoa_t"), StringDecoder.decode("coosc"), gameId, Pair(StringDecoder.decode("piyatelm"), currentTimeMillis.toString()))
                    val remover = CacheRemover(callback)
                    val listener = OfflineResourceListener(gameId, currentTimeMillis, remover, callback)
                    if (callback != null) {
                        synchronized(ConnectionRegistry.listeners) {
                            if (hostDetached) return
                            ConnectionRegistry.listeners[callback] = listener
                        }
                    }
                    OfflineResourceUtils.ensureInitialized()
                    // The native branch mirrors the web one but builds a CacheRemover and an
                    // OfflineResourceListener and calls loadNativeGame.
                    ResourceManager.scope.launch { ResourceManager.loadNativeGame(gameId, true, delay, listener) }
                }
            }
        }
        OfflineResourceUtils.ensureInitialized()
        // Kicks off preparation; the load itself waits for startCallback.onComplete.
        ResourceManager.scope.launch { ResourceManager.prepare(startCallback) }
        // The subscription lives in the owner's lifecycle scope, and each member notification is
        // handed to the presenter on the main thread.
        MemberMapperRegistry.memberInfoConverter.subscribe(LifecycleScopes.scopeOf(lifecycleOwner)) { notification, _ ->
            LifecycleScopes.scopeOf(lifecycleOwner).launch(Dispatchers.Main) {
                getPresenter().dispatchNotification(notification)
            }
        }
        // The room's game notifications go on to the game, encoded (EncodeAndSendCoroutine).
        RoomMapperRegistry.roomConfigConverter.subscribe(LifecycleScopes.scopeOf(lifecycleOwner)) { notification, _ ->
            notification?.let {
                // The notification is non-null here, and EncodeAndSendCoroutine is cast to a
                // suspend block so launch can run it on the main thread.
                LifecycleScopes.scopeOf(lifecycleOwner).launch(Dispatchers.Main, block = EncodeAndSendCoroutine(it, this@GameWebHost, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * onResumed and onPaused each send the presenter one named event with an empty parameter map.
     */
    override fun onResumed() {
        val map = HashMap<String, Any>()
        getPresenter().sendEvent(StringDecoder.decode("dccimvoeAeBeidt"), map)
    }

    override fun onPaused() {
        val map = HashMap<String, Any>()
        getPresenter().sendEvent(StringDecoder.decode("weAestlcRvngilii"), map)
    }

    /**
     * Tears down in order: touch flag, pending hide action, view removal, chat room exit, listener
     * deregistration, then presenter callback and controller.
     */
    override fun onDetached() {
        Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("otDyonsre"))
        BaseWebView.isTouching = false
        StringDecoder.decode("")
        // Removing the pending hideAction keeps it from running against an overlay that is about
        // to leave the container.
        gameView?.let { group ->
            group.overlayLayout.removeCallbacks(group.hideAction)
        }
        val root = view
        val group = if (root is ViewGroup) root else null
        group?.removeView(gameView)
        OfflineResourceUtils.startSync()
        // chatRoomService may return null, in which case no exit call is made.
        NimHelper.chatRoomService()?.exitChatRoom(WebSceneHelper.roomId)
        ChatRoomManager.sdkCallback = null
        Logger2.log(StringDecoder.decode("SlBarGsgasoeeuiancmMa"), StringDecoder.decode("ltetoghmaRua oc oomg"))
        val presenter = getPresenter()
        val gameId = roomId
        val callback = listenerKey
        val connectionType = if (presenter.nativeMode) ConnectionRegistry.ConnectionType.NATIVE else ConnectionRegistry.ConnectionType.WEB
        val listeners = ConnectionRegistry.listeners
        // Setting hostDetached inside the lock means a racing onComplete either registered first,
        // and its listener is removed below, or sees the flag and returns.
        synchronized(listeners) {
            hostDetached = true
            if (callback != null) {
                if (listeners.containsKey(callback)) {
                    val eventName = StringDecoder.decode("fmn_claaleg_ce")
                    val params = mutableMapOf(Pair(StringDecoder.decode("sttea"), StringDecoder.decode("opa_deylronl")))
                    reportEvent(params, eventName, if (connectionType == ConnectionRegistry.ConnectionType.WEB) StringDecoder.decode("wbe") else StringDecoder.decode("coosc"), gameId)
                    if (connectionType == ConnectionRegistry.ConnectionType.WEB) {
                        val listener = listeners[callback]
                        OfflineResourceUtils.ensureInitialized()
                        // The key is a decoded prefix plus gameId, one prefix per connection type,
                        // and the listener stored for listenerKey is passed for removal.
                        val key = StringDecoder.decode("w_") + gameId
                        ResourceManager.listenerRegistry.removeListener(key, listener)
                    } else {
                        val listener = listeners[callback]
                        OfflineResourceUtils.ensureInitialized()
                        val key = StringDecoder.decode("n_") + gameId
                        ResourceManager.listenerRegistry.removeListener(key, listener)
                    }
                    // Dropping the entry makes a second onDetached skip this branch, since
                    // containsKey then fails.
                    listeners.remove(callback)
                }
            } else {
                val eventName = StringDecoder.decode("fmn_claaleg_ce")
                val params = mutableMapOf(Pair(StringDecoder.decode("sttea"), StringDecoder.decode("opalr_yd_lolalen")))
                reportEvent(params, eventName, if (connectionType == ConnectionRegistry.ConnectionType.WEB) StringDecoder.decode("wbe") else StringDecoder.decode("coosc"), gameId)
                OfflineResourceUtils.ensureInitialized()
                val key = StringDecoder.decode("n_") + gameId
                ResourceManager.listenerRegistry.removeListener(key, null)
            }
        }
        // The presenter's callback is cleared last, after its listener is deregistered.
        getPresenter().setCallback(null)
        val current = controller
        if (current != null) {
            current.disposable?.dispose()
            current.disposable = null
        }
        controller = null
    }

    /**
     * code and msg are ignored; the call only logs and sends one fixed event to the presenter.
     */
    override fun sendEvent(code: Int, msg: String) {
        Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("wtteepllUaad"))
        val map = HashMap<String, Any>()
        getPresenter().sendEvent(StringDecoder.decode("cebalhlgkcraaC"), map)
    }

    /**
     * This method and the next two are empty, so their inputs are dropped.
     */
    override fun sendJsonEvent(r: Int, msg: String) {
    }

    override fun sendCommand(action: String, msg: String) {
    }

    override fun sendCommandEx(p1: String?, p2: String?, p3: String?, isClose: Boolean) {
    }

    /**
     * The coordinates are ignored; the method makes the container and game view visible and sends
     * one fixed event to the presenter.
     */
    override fun onTouch(x: Float, y: Float) {
        Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("oomFednelapG"))
        UiUtils.setVisibleIfTrue(view, true)
        gameView?.let { group -> UiUtils.setVisibleIfTrue(group, true) }

        val map = HashMap<String, Any>()
        getPresenter().sendEvent(StringDecoder.decode("miinmeiz"), map)
    }

    /**
     * args are ignored; the call only logs.
     */
    override fun setResultListener(args: LiveRoomEventArgs) {
        Logger2.d(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("Nepntie ldmom teeyt"))
    }

    /**
     * Also posts BoolOptions(false, true, 4) on the event bus for other subscribers.
     */
    override fun onPageFinished() {
        Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("haedGeim"))
        gameView?.let { group -> UiUtils.setVisibleIfTrue(group, false) }
        EventBus.post(BoolOptions(false, true, 4))
    }

    /**
     * Runs on the main thread via greenrobot EventBus; only code 4121 acts, clearing the touch
     * flag and taking the game view out of the container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        if (event.code == 4121) {
            BaseWebView.isTouching = false
            val root = view
            val group = if (root is ViewGroup) root else null
            group?.removeView(gameView)
        }
    }

    @JvmName("getPresenter")
    internal fun getPresenter(): GameViewDelegate {
        return presenterLazy.value
    }

    /**
     * Background trace: in dark mode the czj color is used, otherwise d3v. If the presenter's
     * params hold a non-empty string, it is parsed, so "#FF0000" gives red; an unparsable string
     * leaves d3v, which is then applied even in dark mode.
     */
    fun ensureGameView() {
        if (gameView == null) {
            val group = SocialGameViewGroup(context, null)
            gameView = group
            val cached = darkMode
            val value = getPresenter().params[StringDecoder.decode("blc_orgo")]
            val baseColor = if (value is String) value else null
            var color = AppResources.getColorInt(R.color.d3v)
            val viewPalette = if (cached) AppResources.getColorInt(R.color.czj) else color
            group.rootLayout.setBackgroundColor(viewPalette)
            if (!TextUtils.isEmpty(baseColor)) {
                val lgTag = StringDecoder.decode("SlVrcmGiipeowaGeuao")
                FieldAppender.appendAndLog("cSl=rorto", StringBuilder(), baseColor, lgTag)
                try {
                    color = Color.parseColor(baseColor)
                } catch (e: Exception) {
                    // an unparsable color keeps the default one
                }
                group.rootLayout.setBackgroundColor(color)
            }
            // A container that is not a ViewGroup throws ClassCastException here; bindView catches
            // and logs it.
            val root = view as ViewGroup
            // The game view becomes the container's only child and fills it.
            root.removeAllViews()
            root.addView(gameView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            updateProgress(0.0f)
            gameView?.let { current -> UiUtils.setVisibleIfTrue(current, true) }
        }
    }

    /**
     * Does not load directly; it posts DispatchRunnable2(this, 5) to the view's queue, so the work
     * runs on the UI thread later.
     */
    fun startLoad() {
        // This guard makes the load run at most once per bind; the -13 retry clears it first.
        if (this.loadStarted) {
            Logger2.e(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("ioGieeia,,dcegnartgIm=olinmSa") + roomId)
            return
        }
        this.loadStarted = true
        Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("ioGgdSamilec,taan=ieIm") + roomId)
        val runnable = DispatchRunnable2(this, 5)
        view.post(runnable)
    }

    /**
     * Posts the same runnable as startLoad but skips the loadStarted guard, so every call posts
     * another one.
     */
    fun postLoad() {
        Logger2.log(StringDecoder.decode("SlCooatrmlarGenoliec"), StringDecoder.decode("hogadniiLde"))
        val runnable = DispatchRunnable2(this, 5)
        view.post(runnable)
    }

    /**
     * Progress is scaled to a percent and truncated: 0.427 gives 42 and the text is the
     * downloading label plus "42%", 0.999 gives 99, and 0 shows the bare label after turning the
     * overlay on; values above 1 give more than 100.
     */
    fun updateProgress(progress: Float) {
        if (darkMode == false) {
            return
        }
        if (progress == 0.0f) {
            gameView?.let { group -> group.setOverlayVisible(roomId, true) }
        }
        gameView?.let { group ->
            val i = (progress * 100.0f).toInt()
            group.loadingBar.setProgress(i)
            val downloading = AppResources.getAppString(R.string.nxu)
            val msg = if (i > 0) "$downloading$i%" else downloading
            group.messageText.setText(msg)
        }
    }

    companion object {
        /**
         * If the first activity in the stack is a BaseLiveRoomActivity, this only calls
         * onPageFinished; otherwise it finishes the lifecycle owner when that is a
         * FragmentActivity and does nothing for any other owner.
         */
        @JvmStatic
        fun closeIfFinished(host: GameWebHost) {
            if (ActivityStack.findFirstActivity() is BaseLiveRoomActivity) {
                host.onPageFinished()
            } else {
                val owner = host.lifecycleOwner
                val activity: Activity? = if (owner is FragmentActivity) {
                    owner
                } else {
                    null
                }
                activity?.finish()
            }
        }
    }
}
