/*
 * RtcManager is a single shared object that fronts the RTC layer. Most IRtc and ILiveStreaming
 * calls pass straight through to the LiveStreamer in engineWrapper, while the object itself
 * creates the RtcEngine, runs the room enter, join, switch and leave flow, and reports join
 * results. Engine creation starts in rtcInit or prepareAndJoin, goes through initEngineAsync (a
 * single-thread executor task plus a delayed timeout task) and ends in createEngine, which uses
 * engineLock so that only one thread builds the engine. Entering a room runs rtcEnterRoom, then
 * prepareAndJoin, then joinRoom, coordinated through the shared flags entering, ready, inRoom and
 * currentRoomId, which rtcReset clears.
 */
package app.live.rtc

import app.analytics.Analytics
import app.analytics2.EventBuilder
import app.call.state.RtcEventMessage
import app.chat.compose.ChatUtils
import panel.ChatPanel
import app.core.AppHolder
import app.diagnostics.DiagnosticsState
import app.events5.EventBus
import app.live.audit2.LiveRoomController
import app.live.callback.CallResultRunnable
import video.VideoEncoderConfigs
import app.live.report.ChannelStatusHolder
import app.live.stream.LiveStreamer
import app.log.Reporter
import app.log.Logs
import app.outline.builder.BuilderAppender
import app.camera.dispatch.FieldAppender
import app.ui3.DeferredTask
import app.outline.text.TextJoiner
import app.splash.DispatchRunnable
import app.storage.KvStore
import app.trace.LogSink
import app.util3.Logger2
import app.util3.PackageNameResolver
import app.util3.StringDecoder
import app.util3.ToastUtils
import app.util3.XorCipher
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import com.normetra.app.live.pusher.cmm_interface.ILiveStreaming
import com.normetra.app.live.pusher.cmm_interface.IRtc
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.queryDeviceScore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * RtcManager
 *
 * Manages RTC engine lifecycle, channel switching, and user roles.
 * Singleton pattern with thread-safe initialization and callback management.
 */
object RtcManager : IRtc, ILiveStreaming {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: RtcManager = this


    // ==================== Constants ====================

    private val TAG: String
        get() = StringDecoder.decode("dcetreR-Hpql")

    /**
     * Used in two places: as the delay of the JoinTimeoutTask that initEngineAsync posts, and as
     * the longest time a background caller of createEngine waits while another thread builds the
     * engine.
     */
    private const val DEFAULT_JOIN_TIMEOUT_MS = 4000L
    /**
     * Two minutes, or 120000 ms. handleJoinTimeout drops a timeout that comes within this window
     * of the previous one. Because lastErrorTime is seeded when the object loads, it also drops a
     * timeout in the first two minutes.
     */
    private const val ERROR_THROTTLE_MS = 2 * 60 * 1000L
    /**
     * Upper bound for the engine log size that createEngine reads from AppConfig. At most 20 ×
     * 1024 = 20480 KB reaches the log config.
     */
    private const val MAX_LOG_FILE_SIZE_MB = 20

    // Engine state constants
    private const val STATE_IDLE = -1

    // ==================== Fields ====================

    // Callback management
    val callbackHolder = RtcEventDispatcher()
    var callbacksEnabled = true

    // Beauty settings
    val beautyOptions = BeautyOptions()

    // Channel wrapper
    @JvmField
    val engineWrapper = LiveStreamer()

    /** engineWrapper, under the name that its callers use. */
    val engine: LiveStreamer
        get() = engineWrapper

    // State flags
    var ready = false  // Engine initialized for the current channel
    /**
     * Set true only when joinRoom gets 0 from joinChannel. Cleared by rtcEnterRoom and rtcReset.
     * rtcSwitchRoom reads it to decide whether to leave the channel before joining the new room.
     */
    @JvmField
    var inRoom = false
    /**
     * Cleared after a successful join and by rtcReset.
     */
    @JvmField
    var joining = false
    /** Set by the first local preview, which switches the camera once for the app's run. */
    @JvmField
    var hasJoined = false

    // Channel state
    @JvmField
    var currentRoomId: String? = StringDecoder.decode("")
    /**
     * The channel to enter, set by rtcConfig and rtcSwitchRoom. prepareAndJoin and joinRoom both
     * stop early when it is null.
     */
    @JvmField
    var liveInfo: LiveChannelInfo? = null
    /**
     * elapsedRealtime at the moment joinRoom starts a join. reportJoinResult turns it into a
     * duration and sets it back to 0, so a second report for the same attempt records 0.
     */
    var joinStartMillis: Long = 0L
    /**
     * Wall-clock time of the last join timeout that was handled. handleJoinTimeout compares it
     * against ERROR_THROTTLE_MS.
     */
    var lastErrorTime: Long = 0L

    // Device performance metrics
    var deviceScore: Int = 0
    /**
     * Bucket 0, 1 or 2 derived from deviceScore in createEngine. Stored in KvStore together with
     * the score.
     */
    var deviceLevel: Int = 0

    // ==================== Engine State Fields ====================

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Engine init requests run one at a time on this single daemon thread, away from the main
     * thread.
     */
    val engineExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(DaemonThreadFactory())
    /**
     * Guards engineCreating, engineInitPending, pendingCallbacks, requestSeq and the assignment of
     * rtcEngine. Its wait and notifyAll let background callers block until the creating thread
     * finishes.
     */
    val engineLock = Object()

    var engineState: Int = STATE_IDLE
    /**
     * True while one thread is inside RtcEngine.create. Other callers of createEngine then wait,
     * or return at once on the main thread, and initEngineAsync schedules nothing new.
     */
    var engineCreating = false
    /**
     * True from the moment initEngineAsync schedules a request until createEngine begins. Together
     * with engineCreating it stops a second request from being scheduled.
     */
    var engineInitPending = false
    /**
     * Completion callbacks from initEngineAsync callers. Each is added under engineLock, including
     * those that arrive while a request is already in flight.
     */
    val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()
    /**
     * Incremented once for each scheduled init request. The new value goes to both the executor
     * task and the timeout task; for example, when it is 3 the next request carries 4.
     */
    var requestSeq = 0
    @JvmField
    var rtcEngine: RtcEngine? = null

    /**
     * Cleared by rtcReset.
     */
    val initialized = AtomicBoolean(false)
    /**
     * Set back to 0 by release when rtcOnly is true.
     */
    val joinAttempts = AtomicInteger(0)

    /**
     * Restores the score and level from the previous creation, so they can be read before any
     * engine exists. Both default to 0.
     */
    init {
        deviceScore = KvStore.getIntWithDefault(StringDecoder.decode("ke_evc_sdrecoyie"), 0)
        deviceLevel = KvStore.getIntWithDefault(StringDecoder.decode("ke_lve_ldeecvyie"), 0)
        // Starts the throttle window at load time, so handleJoinTimeout ignores timeouts during
        // the first two minutes.
        lastErrorTime = System.currentTimeMillis()
    }

    /**
     * Registered with engineWrapper by rtcInit, initEngineAsync, createEngine and prepareAndJoin.
     * prepareAndJoin also calls onFailed on it directly with 5003 when async engine creation
     * fails.
     */
    val internalCallback = object : ILiveCallback {
        override fun onFailed(errorCode: Int, reason: String) {
            // Both callbacks post their work to mainHandler, so the handling tasks run on the main
            // thread.
            // Errors are dropped once no room screen is open: nothing is left to rejoin.
            if (!ChatUtils.getJointService(LiveRoomController::class.java).isInRoomActivity()) {
                return
            }
            // ServerErrorTask receives only the error code; the reason string is not passed on.
            mainHandler.post(ServerErrorTask(errorCode))
        }

        override fun onSuccess(code: Int, subCode: Int, msg: String) {
            // Success reports are posted without the room-screen check that onFailed applies.
            mainHandler.post(
                ConnectionStateTask(
                    code, subCode, msg))
        }
    }

    // ==================== Channel Management ====================

    override fun addCallBack(callback: ILiveCallback?) {
        // A null callback is logged but not registered.
        Logger2.d(TAG, StringDecoder.decode("alka BCdlcda") + callback)
        callback?.let { engineWrapper.addCallBack(it) }
    }

    override fun removeCallBack(callback: ILiveCallback?) {
        Logger2.d(TAG, StringDecoder.decode("reBeakC lvolcma") + callback)
        // Unlike addCallBack, a null argument is passed on to engineWrapper.
        engineWrapper.removeCallBack(callback)
    }

    override fun setClientRole(role: Int, options: ClientRoleOptions): Int {
        return engineWrapper.setClientRole(role, options)
    }

    override fun setClientRole(role: Int): Int {
        // Reuses the role options already held by engineWrapper.
        return engineWrapper.setClientRole(role, engineWrapper.roleOptions)
    }

    override fun updateRoleOption(listener: (ClientRoleOptions) -> Unit) {
        engineWrapper.updateRoleOption(listener)
    }

    override fun updateLiveInfo(info: LiveChannelInfo) {
        // Only updates the wrapper's channel info; liveInfo here stays as it was.
        engineWrapper.channelInfo = info
    }

    override fun init(info: LiveChannelInfo): Int {
        return engineWrapper.init(info)
    }

    override fun joinChannel(enable: Boolean): Int {
        return engineWrapper.joinChannel(enable)
    }

    override fun removeRenderView() {
        engineWrapper.removeRenderView()
    }

    override fun stopPreview(): Int {
        return engineWrapper.stopPreview()
    }

    override fun leaveChannel(): Int {
        return engineWrapper.leaveChannel()
    }

    override fun leaveMic(): Int {
        return engineWrapper.leaveMic()
    }

    override fun release(rtcOnly: Boolean) {
        FieldAppender.appendAndLog("mSmielvassLeRAt liaregeinl=e", StringBuilder(), rtcOnly, TAG)
        // The wrapper is released whatever rtcOnly is. With rtcOnly the raw engine also leaves the
        // channel, stops media relay, detaches remote video, and the join state is reset.
        engineWrapper.release(rtcOnly)
        if (rtcOnly) {
            joinAttempts.set(0)
            // callId holds the int returned by leaveChannel, or null with no engine; it is only
            // logged.
            val callId = rtcEngine?.leaveChannel()
            rtcEngine?.stopChannelMediaRelay()
            rtcEngine?.setupRemoteVideo(null)
            Logger2.i(TAG, StringDecoder.decode("rs=tcyoterD") + callId)
            rtcReset()
        }
    }

    override fun muteAudioAndVideo(uid: Int, mute: Boolean): Int {
        FieldAppender.appendAndLog("munelieAoeuo=uddddsi\uff0ciAtVa=f", StringBuilder(), uid, TAG)
        // The audio result is discarded; only the video mute result is returned.
        muteRemoteAudioStream(uid, mute)
        return engineWrapper.muteRemoteVideoStream(uid, mute)
    }

    override fun muteRemoteAudioStream(uid: Int, mute: Boolean): Int {
        return engineWrapper.muteRemoteAudioStream(uid, mute)
    }

    override fun muteRemoteVideoStream(uid: Int, mute: Boolean): Int {
        return engineWrapper.let { it.muteRemoteVideoStream(uid, mute) }
    }

    override fun muteLocalAudioStream(mute: Boolean): Int {
        return engineWrapper.muteLocalAudioStream(mute)
    }

    override fun muteAllRemoteAudioStreams(mute: Boolean): Int {
        return engineWrapper.muteAllRemoteAudioStreams(mute)
    }

    override fun muteLocalVideoStream(mute: Boolean): Int {
        return engineWrapper.muteLocalVideoStream(mute)
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean): Int {
        return engineWrapper.muteAllRemoteVideoStreams(mute)
    }

    override fun enableLocalAudio(mute: Boolean): Int {
        return engineWrapper.enableLocalAudio(mute)
    }

    override fun enableLocalVideo(mute: Boolean): Int {
        return engineWrapper.enableLocalVideo(mute)
    }

    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean,
        startPos: Int
    ): Int {
        return engineWrapper.playEffect(
            soundId, filePath, loopCount, pitch, pan, gain, publish, startPos)
    }

    override fun stopEffect(soundId: Int): Int {
        return engineWrapper.stopEffect(soundId)
    }

    override fun stopAllEffects(): Int {
        return engineWrapper.stopAllEffects()
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        return engineWrapper.adjustAudioMixingPublishVolume(volume)
    }

    override fun setVideoEnable(enable: Boolean): Int {
        return engineWrapper.setVideoEnable(enable)
    }

    override fun onLifecycleChanged(lifecycle: Int) {
        engineWrapper.onLifecycleChanged(lifecycle)
    }

    override fun getCallId(): String {
        return engineWrapper.getCallId()
    }

    fun isAndroid15OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM // Android 15 is API 35
    }

    override fun enableVideo(enable: Boolean): Int {
        return engineWrapper.enableVideo(enable)
    }

    override fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker: Boolean): Int {
        return engineWrapper.setDefaultAudioRouteToSpeakerphone(defaultToSpeaker)
    }

    override fun setMediaVolumeInHeadSet(volume: String): Int {
        return engineWrapper.setMediaVolumeInHeadSet(volume)
    }

    override fun configByLinkMode(lowLatency: Boolean, highQuality: Boolean, allowAdaptive: Boolean): Int {
        return engineWrapper.configByLinkMode(lowLatency, highQuality, allowAdaptive)
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        return engineWrapper.setAudioProfile(profile, scenario)
    }

    override fun pauseAudioMixing(): Int {
        return engineWrapper.pauseAudioMixing()
    }

    override fun resumeAudioMixing(): Int {
        return engineWrapper.resumeAudioMixing()
    }

    override fun startAudioMixing(
        filePath: String,
        isLocalFile: Boolean,
        loopback: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        return engineWrapper.startAudioMixing(filePath, isLocalFile, loopback, cycle, startPos)
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        return engineWrapper.adjustAudioMixingVolume(volume)
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return engineWrapper.getAudioMixingCurrentPosition()
    }

    override fun setEnableSpeakerphone(enable: Boolean): Int {
        return engineWrapper.setEnableSpeakerphone(enable)
    }

    override fun setRemoteVideoRender(uid: Int, viewGroup: ViewGroup, broadcaster: Boolean): Int {
        return engineWrapper.setRemoteVideoRender(uid, viewGroup, broadcaster)
    }

    override fun takeMic(): Int {
        return engineWrapper.takeMic()
    }

    override fun switchCamera(): Int {
        return engineWrapper.switchCamera()
    }

    override fun createRendererView(): View {
        return engineWrapper.createRendererView()
    }

    override fun startPreview(sourceType: Constants.VideoSourceType): Int {
        return engineWrapper.startPreview(sourceType)
    }

    override fun setupLocalVideo(viewRenderer: VideoCanvas?): Int {
        return engineWrapper.setupLocalVideo(viewRenderer)
    }

    override fun setupRemoteVideo(viewRenderer: VideoCanvas?): Int {
        return engineWrapper.setupRemoteVideo(viewRenderer)
    }

    override fun setBeautyEffectOptions(enable: Boolean) {
        FieldAppender.appendAndLog("a BylreE=atgebceufaaaon", StringBuilder(), enable, TAG)
        // Applies the shared beautyOptions straight to rtcEngine. Does nothing until the engine
        // exists.
        rtcEngine?.setBeautyEffectOptions(enable, beautyOptions)
    }

    @JvmStatic
    fun handleJoinTimeout() {
        // Example: with the last error at t, a call at t+60000 ms is dropped because 60000 ≤
        // 120000, while a call at t+130000 ms goes ahead.
        if (System.currentTimeMillis() - lastErrorTime <= ERROR_THROTTLE_MS) {
            return
        }

        // Resets the join state before posting the event, so listeners see a cleared room state.
        rtcReset()
        EventBus.postRequest(RtcEventMessage(20483, null))
        Logger2.e(TAG, StringDecoder.decode("eRaegrnACitTn"))
        // Stamped after handling, so the next timeout within two minutes is dropped.
        lastErrorTime = System.currentTimeMillis()
    }

    // ==================== IRtc Interface Implementation ====================

    override fun rtcConfig(roomInfo: LiveChannelInfo?, autoMute: Boolean) {
        // Only stores the values. prepareAndJoin reads liveInfo and muteLocalAudio the next time a
        // room is entered.
        this.liveInfo = roomInfo
        this.muteLocalAudio = autoMute
    }

    override fun rtcInit(eventListener: RtcEventListener?): RtcEngine? {
        // With an engine already present, the listener and internalCallback are registered and
        // that engine is returned at once.
        rtcEngine?.let {
            eventListener?.let { listener -> rtcAddCallback(listener) }
            addCallBack(internalCallback)
            return it
        }

        // Check if called from main thread (UI thread)
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        // On the main thread the caller gets null. initEngineAsync has already registered the
        // listener, so engine events still reach it once creation finishes.
        if (isMainThread) {
            // Never initialize SDK on main thread - use async initialization
            initEngineAsync(eventListener, DEFAULT_JOIN_TIMEOUT_MS, null)
            Logger2.e(TAG, StringDecoder.decode("riloir ctrcc nayitnead tIdtsst ,   ithannmdnaelea"))
            return null
        }

        // If called from background thread, create engine synchronously
        return createEngine(eventListener)
    }

    override fun rtcEnterRoom(token: String, viewGroup: FrameLayout?) {
        // While the diagnostics state is restricted, no room is entered and no flag changes.
        if (DiagnosticsState.isRestricted()) {
            Logger2.i(TAG, StringDecoder.decode("ilielgsgd aroCnni"))
            return
        }

        // Prevent entering if already in the process of joining
        if (entering.get()) {
            Logger2.i(TAG, StringDecoder.decode("hena anraseomtrer og obe "))
            return
        }

        Logger2.i(TAG, StringDecoder.decode("rtooenmTcoyerEmRt=rfp ") + token)

        // Role 2, which the Agora SDK defines as the audience role, is set before the old channel
        // is left.
        setClientRole(2)

        // Leaves any previous channel first. ready is then cleared so that prepareAndJoin
        // reconfigures instead of taking its shortcut.
        val leaveResult = engineWrapper.leaveChannel()
        entering.set(true)
        ready = false

        FieldAppender.appendAndLog("ignn,eniailh=rRaeooCtoaAeAvJnldmno", StringBuilder(), leaveResult, TAG)
        inRoom = false
        // false means liveInfo or its token is missing, init failed, or engine creation has just
        // been started. Only in that last case does entering stay true until the creation callback
        // runs.
        if (!prepareAndJoin(viewGroup)) return
        // The result is not checked here; joinRoom handles its own error codes.
        joinRoom()
    }

    /**
     * Initializes the engine for the configured channel.
     * @return true if the channel can be joined now, false if it can't or the engine is still being created
     */
    fun prepareAndJoin(layout: FrameLayout?): Boolean {
        // If already ready, no need to prepare
        if (ready) {
            // ready is cleared by rtcEnterRoom and rtcReset, so this shortcut applies only to
            // repeated calls without a reset.
            return true
        }

        val info = liveInfo
        if (info == null) {
            ready = false
            entering.set(false)
            return false
        }

        // An empty token stops entry: a toast is shown and entering is cleared so a later attempt
        // can go through.
        if (TextUtils.isEmpty(info.token)) {
            val tip = StringDecoder.decode("roilteilnetlka sg  c")
            ToastUtils.showShort(tip)
            Logger2.e(TAG, tip)
            entering.set(false)
            return false
        }

        // Check if engine exists
        if (rtcEngine == null) {
            // Engine doesn't exist, initialize it asynchronously
            initEngineAsync(null, DEFAULT_JOIN_TIMEOUT_MS) { success ->
                if (success) {
                    // Once the engine exists, DeferredTask is posted to the main thread with the
                    // same layout.
                    mainHandler.post(DeferredTask(layout, 8))
                } else {
                    entering.set(false)
                    internalCallback.onFailed(
                        5003,
                        StringDecoder.decode("rnitie miut octt"))
                }
            }
            // Reports false even though creation may still succeed. entering stays set, so further
            // rtcEnterRoom calls are ignored in the meantime.
            return false
        }

        addCallBack(internalCallback)
        // 0 means the wrapper initialised the channel; ready below follows this value.
        val init = engineWrapper.init(info)
        val mute = muteLocalAudio
        if (init == 0) {
            val engine = engineWrapper.engine
            // If the wrapper has no engine, configuration is skipped, but ready still follows
            // init.
            if (engine != null) {
                engine.setChannelProfile(1)
                setClientRole(2, engineWrapper.roleOptions)
                // Only show, game and DalviLia rooms get video enabled.
                val videoEnabled = info.isShowRoom() || info.isGameRoom() || info.isDalviLiaRoom()
                val supportTakeMicRoom = info.isSupportTakeMicRoom()
                Logger2.i(TAG,
                    TextJoiner.join("iebVnsad=eiElo", StringBuilder(), videoEnabled, ",pTiStcpeuMrsiok=a",
                        supportTakeMicRoom))
                FieldAppender.appendAndLog("sd=Moethluu", StringBuilder(), mute, TAG)
                // The first argument is true only when no layout is given, as with the entries
                // from rtcSwitchRoom. The second carries the auto-mute flag and the third the
                // take-mic support.
                configByLinkMode(layout == null, mute, supportTakeMicRoom)
                engine.setParameters(StringDecoder.decode("{.oMVea\"\"usaIS0aele ddn:ioeeu}etihdHcum."))
                // This default profile is set first so that the game-room branch below can
                // override it.
                setAudioProfile(AppConfig.audioProfile(), AppConfig.audioScenario())
                Logger2.i(TAG, StringDecoder.decode("aPliio=foedru") + AppConfig.audioProfile() + "," + AppConfig.audioScenario())
                setDefaultAudioRouteToSpeakerphone(true)
                muteLocalAudioStream(mute)
                muteAllRemoteAudioStreams(mute)
                setVideoEnable(videoEnabled)
                // Local capture starts off for every room kind; videoEnabled only feeds
                // setVideoEnable.
                engine.enableLocalAudio(false)
                engine.enableLocalVideo(false)
                Logger2.i(TAG, StringDecoder.decode("imn eioniceseanEuvttisn so=cigCnrd,etcR") + layout)
            }
        }
        if (info.isGameRoom()) {
            // Game rooms set the headset media volume to "0" and replace the default audio profile
            // set above.
            setMediaVolumeInHeadSet(StringDecoder.decode("0"))
            // The AppConfig values are cast to Number; any other type throws ClassCastException.
            val gameProfile = (AppConfig.gameAudioProfile.value as Number).toInt()
            val gameScenario = (AppConfig.gameAudioScenario.value as Number).toInt()
            setAudioProfile(gameProfile, gameScenario)
            Logger2.i(TAG, StringDecoder.decode("gaPleoeuf iimado=r") + gameProfile + "," + gameScenario)
        }
        Logger2.i(TAG,
            StringDecoder.decode("uRli=tet rse prineH c") + init + StringDecoder.decode(",sR)ioim=e.(mtaoG") + info.isGameRoom())
        // Example: init returns -1, so ready stays false, entering is cleared and rtcEnterRoom
        // returns without calling joinRoom.
        val success = init == 0
        ready = success
        if (!success) entering.set(false)
        return success
    }

    // ==================== Engine Initialization ====================

    fun initEngineAsync(
        eventListener: RtcEventListener?,
        timeoutMs: Long,
        callback: ((Boolean) -> Unit)?
    ) {
        // Register callbacks
        eventListener?.let { rtcAddCallback(it) }
        // Registration happens before the engine check, so listeners are attached even when no
        // creation is needed.
        addCallBack(internalCallback)

        if (rtcEngine != null) {
            // With an engine already present, the callback is posted to the main thread rather
            // than run inline.
            callback?.let { cb -> mainHandler.post(CallResultRunnable(cb, 4)) }
            return
        }

        val requestRef = Ref.IntRef()
        synchronized(engineLock) {
            // The callback is queued before the in-flight check, so a caller that arrives during
            // creation is still recorded, while no second task or timeout is scheduled.
            callback?.let { pendingCallbacks.add(it) }
            if (engineCreating || engineInitPending) return

            engineInitPending = true
            engineState = STATE_IDLE
            // Example: requestSeq 4 becomes 5, and both tasks below carry 5.
            requestRef.element = ++requestSeq
        }

        // The creation work runs on the engine thread. The timeout task is posted on the main
        // thread after timeoutMs, 4000 ms by default.
        engineExecutor.execute(DispatchRunnable(requestRef, 11))
        mainHandler.postDelayed(JoinTimeoutTask(timeoutMs, requestRef), timeoutMs)
    }

    /**
     * Returns the existing engine or builds one. Among concurrent callers only one creates it.
     * Other background threads wait up to 4000 ms in 50 ms steps, and a main-thread caller returns
     * at once, possibly with null.
     */
    fun createEngine(eventListener: RtcEventListener?): RtcEngine? {
        Logger2.i(TAG, StringDecoder.decode("rietIatltnInncr"))
        synchronized(engineLock) {
            // Creation is now under way, so the pending flag set by initEngineAsync is cleared.
            engineInitPending = false
        }

        val currentEngine = rtcEngine
        // Lock-free fast path. The lock below re-checks before anything is created.
        if (currentEngine != null) {
            eventListener?.let { rtcAddCallback(it) }
            addCallBack(internalCallback)
            return currentEngine
        }

        var needCreate = false
        synchronized(engineLock) {
            if (rtcEngine == null) {
                if (engineCreating) {
                    // The main thread never blocks here and gets null while another thread is
                    // still creating the engine.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        return rtcEngine
                    }
                    val start = SystemClock.elapsedRealtime()
                    // wait releases engineLock. The loop wakes on the creator's notifyAll or every
                    // 50 ms, and ends when creation finishes or after 4000 ms, returning whatever
                    // rtcEngine holds by then.
                    while (engineCreating && rtcEngine == null &&
                        SystemClock.elapsedRealtime() - start < DEFAULT_JOIN_TIMEOUT_MS) {
                        engineLock.wait(50)
                    }
                    return rtcEngine
                }
                // This thread becomes the creator, and the flags make every other caller wait or
                // return.
                engineCreating = true
                engineInitPending = false
                needCreate = true
            } else {
                return rtcEngine
            }
        }

        if (!needCreate) return rtcEngine

        // RtcEngine.create runs outside the lock, so other callers can still check the flags while
        // it works.
        try {
            val appCtx: Application? = AppHolder.application
            val config = RtcEngineConfig()
            config.mContext = appCtx
            // appCtx!! throws when no application is set, which lands in the catch below and
            // leaves rtcEngine null.
            config.mAppId = XorCipher.decodeXor(
                ChatUtils.getJointService(ChatPanel::class.java).getEncodedRtcAppId(), PackageNameResolver.resolve(appCtx!!))
            // callbackHolder receives all engine events and passes them to the listeners added
            // through rtcAddCallback.
            config.mEventHandler = callbackHolder

            val logConfig = RtcEngineConfig.LogConfig()
            logConfig.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
            // Example: a value of 50 is clamped to 20, giving 20480 KB, while 5 gives 5120 KB.
            // Values of 0 or below are not clamped.
            var logSizeMb = (AppConfig.retryLimit.value as Number).toInt()
            if (logSizeMb > MAX_LOG_FILE_SIZE_MB) {
                logSizeMb = MAX_LOG_FILE_SIZE_MB
            }
            logConfig.fileSizeInKB = logSizeMb * 1024
            config.mLogConfig = logConfig

            val engine = RtcEngine.create(config)
            // Published under the lock only if no engine was set meanwhile. The flags are cleared
            // and waiters woken in the same block.
            synchronized(engineLock) {
                if (rtcEngine == null) {
                    rtcEngine = engine
                }
                engineCreating = false
                engineInitPending = false
                engineLock.notifyAll()
            }
            Logger2.i(TAG, StringDecoder.decode("riIcn=tt") + rtcEngine + StringDecoder.decode(",aiggaSr=eoozL") + logSizeMb)

            // The score is cached in VideoEncoderConfigs.defaultFrameRate. The engine is queried
            // only when the cache holds 0 or less, and the result is stored back.
            var score = VideoEncoderConfigs.defaultFrameRate
            if (score <= 0) {
                score = rtcEngine?.queryDeviceScore() ?: 0
                VideoEncoderConfigs.defaultFrameRate = score
            }

            deviceScore = score
            score = VideoEncoderConfigs.defaultFrameRate
            if (score <= 0) {
                score = rtcEngine?.queryDeviceScore() ?: 0
                VideoEncoderConfigs.defaultFrameRate = score
            }

            // Example: 90 gives 2, 80 gives 1 and 70 gives 0. The boundaries 75 and 85 fall into
            // levels 1 and 2.
            deviceLevel = when {
                score >= 85 -> 2
                score < 75 -> 0
                else -> 1
            }

            // Written under the same keys that the init block reads, so the next process start
            // restores them.
            KvStore.put(deviceLevel, StringDecoder.decode("ke_lve_ldeecvyie"))
            KvStore.put(deviceScore, StringDecoder.decode("ke_evc_sdrecoyie"))

            // Reports the score and level as an analytics event once per successful creation.
            val scoreEvent = EventBuilder(StringDecoder.decode("a_caeerodigv"))
            scoreEvent.putParam(StringDecoder.decode("screo"), deviceScore.toString())
            scoreEvent.putParam(StringDecoder.decode("leelv"), deviceLevel.toString())
            Logs.Defaults.flush(scoreEvent, false, 3)
            Logger2.i(TAG, StringDecoder.decode("qDeeySui=crroevce") + deviceScore + StringDecoder.decode("\uff0ccevvi=eLleed") + deviceLevel)
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("itirnE =nrRecrenotgi", StringBuilder(), e, Logger2, TAG)
            // On failure the engine is cleared, the flags reset and waiters woken, so they return
            // null. Listeners are still registered below and null is returned.
            synchronized(engineLock) {
                rtcEngine = null
                engineCreating = false
                engineInitPending = false
                engineLock.notifyAll()
            }

            val errorEvent = EventBuilder(StringDecoder.decode("a_gnaritoi"))
            errorEvent.putParam(StringDecoder.decode("e_rgsrrmo"), e.toString())
            Logs.Defaults.flush(errorEvent, false, 3)
        }

        eventListener?.let { rtcAddCallback(it) }
        addCallBack(internalCallback)

        return rtcEngine
    }

    override fun getRtcEngine(): RtcEngine? {
        return rtcEngine
    }

    // ==================== Join Channel ====================

    fun joinRoom(): Int {
        // Returns -1 when no channel is configured.
        val channelInfo = liveInfo ?: return -1

        // The wrapper gets the channel info before joinChannel reads it.
        engineWrapper.channelInfo = channelInfo

        // Joining the room already recorded in currentRoomId is refused with -17 and an event.
        // rtcReset clears currentRoomId so that a rejoin is possible.
        if (currentRoomId == channelInfo.roomId) {
            Logger2.e(TAG, StringDecoder.decode("uho nrjClsdsin eea naeh"))
            EventBus.postRequest(RtcEventMessage(20484, null))
            return -17
        }

        // Start time for the duration that reportJoinResult computes.
        joinStartMillis = SystemClock.elapsedRealtime()

        val channelState = ChannelStatusHolder.state
        val roomId = channelInfo.roomId ?: StringDecoder.decode("")
        // The join-start analytics event is sent only when the channel state is not connected or
        // is sampled.
        if (!channelState.connected || channelState.isSampled()) {
            val eventId = ChannelStatusHolder.joinEventId
            LogSink.write(
                StringDecoder.decode("Ticlaench"),
                StringDecoder.decode("ano:tic") + eventId + StringDecoder.decode(",_o:drmio") + roomId)
            val event = Analytics.event(eventId)
            event.put(StringDecoder.decode("ri_domo"), roomId)
            event.withFlags(0)
            event.build()
        }

        val result = engineWrapper.joinChannel(true)
        FieldAppender.appendAndLog("ujhlrC1on enesin=a", StringBuilder(), result, TAG)

        // -17 posts the same event as a duplicate room and runs the throttled timeout handling. -7
        // runs only the timeout handling. 0 records the room and marks it joined. Any other code
        // goes to reportJoinResult.
        when (result) {
            -17 -> {
                EventBus.postRequest(RtcEventMessage(20484, null))
                handleJoinTimeout()
            }
            -7 -> handleJoinTimeout()
            0 -> {
                // Reads liveInfo again, so the recorded room is the one configured when the join
                // returned.
                currentRoomId = liveInfo?.roomId
                inRoom = true
                joining = false
            }
            else -> {
                val errorMsg = channelInfo.roomId ?: StringDecoder.decode("")
                reportJoinResult(result, errorMsg)
            }
        }

        return result
    }

    override fun rtcHandleMsg(msgType: Int) {
    }

    // ==================== Leave Channel ====================

    override fun rtcLeaveRoom() {
        // Leaves on the raw engine, not through the wrapper, then clears all join state.
        rtcEngine?.leaveChannel()
        rtcReset()
    }

    // ==================== Reset ====================

    override fun rtcReset() {
        // Clearing the room id is what lets joinRoom accept the same room again.
        currentRoomId = StringDecoder.decode("")
        initialized.set(false)
        retryCount = 0
        entering.set(false)
        inRoom = false
        joining = false
        ready = false
        // Goes through the wrapper to detach any remote video view.
        setupRemoteVideo(null)
    }

    // ==================== Callback Management ====================

    val entering = AtomicBoolean(false)
    @JvmField
    var unusedCounter = 0
    /**
     * Set back to 0 by rtcReset.
     */
    var retryCount = 0


    override fun rtcAddCallback(callback: RtcEventListener) {
        Logger2.i(TAG, StringDecoder.decode("rdbtakC=ldAlcca") + callback)
        val listeners = callbackHolder.listeners
        // A listener is added only once, however many times it is registered.
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
    }

    override fun rtcRemoveCallback(callback: RtcEventListener) {
        Logger2.i(TAG, StringDecoder.decode("rmacRCkobeaectvl=l") + callback)
        // Removes the listener from the same list that callbackHolder dispatches to.
        callbackHolder.listeners.remove(callback)
    }

    // Audio settings
    var muteLocalAudio = false

    /** The loudest total volume LiveRtcPresenter has seen in the current room; 0 after it leaves. */
    var maxVolume = 0

    /** Whether the current room was entered by a switch; LiveRtcPresenter clears it when it enters a room. */
    var roomSwitched = false

    // ==================== Room Switching ====================
    override fun rtcSwitchRoom(token: String, newRoomInfo: LiveChannelInfo) {
        // The new info is stored first, so both branches below join the new room.
        liveInfo = newRoomInfo
        // The fast path requires a configured engine and an entry in progress. It leaves only when
        // inRoom is set. currentRoomId is not cleared, so switching to the same room id gets -17
        // from joinRoom.
        if (ready && entering.get()) {
            if (inRoom) {
                // Leave current channel
                val result = engineWrapper.leaveChannel()
                Logger2.d(TAG,
                    StringDecoder.decode("rioeceSRaathvntllohcn wcm  e") + currentRoomId + StringDecoder.decode(" lseu=rt") + result)
            }
            // Join new channel
            val joinResult = joinRoom()
            Logger2.d(TAG,
                StringDecoder.decode("rioohlwonnSmctRatic h ecjn ") + newRoomInfo?.liveId + StringDecoder.decode(" lseu=rt") + joinResult)

            // If join returned -7, enter the room again
            if (joinResult == -7) {
                // entering must be cleared, or rtcEnterRoom would return at its guard.
                entering.set(false)
                rtcEnterRoom(token, null)
            }
        } else {
            // Otherwise a full entry runs with no layout, which also sends the first
            // configByLinkMode argument as true.
            entering.set(false)
            rtcEnterRoom(token, null)
            Logger2.d(TAG, StringDecoder.decode("riotemtmnocrRwctoo SrtcREh"))
        }
    }

    // ==================== Helper Methods ====================

    @JvmStatic
    fun reportJoinResult(code: Int, msg: String) {
        val endTime = SystemClock.elapsedRealtime()
        // Example: a start of 1000 and an end of 2500 give 1500 ms. With no recorded start the
        // duration is 0.
        val duration = if (joinStartMillis > 0) endTime - joinStartMillis else 0L
        if (joinStartMillis > 0) {
            joinStartMillis = 0L
        }

        // Durations over one hour, 3600000 ms, are reported as 0.
        val safeDuration = if (duration > 3600000L) 0L else duration

        // When msg is empty, the room id of the current liveInfo is used instead.
        val roomId = if (msg.isNotEmpty()) msg else (liveInfo?.roomId ?: StringDecoder.decode(""))

        val channelState = ChannelStatusHolder.state
        val message = StringDecoder.decode("")
        // Uses the same connected-or-sampled condition as the join-start event in joinRoom.
        if (!channelState.connected || channelState.isSampled()) {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("ano:tic"))
            val eventId = ChannelStatusHolder.joinResultEventId
            // The event id and room id are appended first, followed below by the duration, code
            // and message.
            BuilderAppender.append(builder, eventId, ",_o:drmio", roomId, ",tdoari:un")
            LogSink.write(
                StringDecoder.decode("Ticlaench"),
                builder.append(safeDuration).append(StringDecoder.decode(",:cdeo")).append(code)
                    .append(StringDecoder.decode(",mg:s")).append(message).toString())
            val event = Analytics.event(eventId)
            event.put(StringDecoder.decode("ri_domo"), roomId)
            event.put(StringDecoder.decode("diartnuo"), safeDuration.toString())
            event.put(StringDecoder.decode("code"), code.toString())
            event.put(StringDecoder.decode("mgs"), message)
            event.withFlags(0)
            event.build()
        }
    }
}
