/*
 * Runs one live-stream RTC engine session. It gets an engine through RtcManager, configures it,
 * binds local and remote video canvases to two containers, joins and leaves channels, and passes
 * engine callbacks on to a target object through reflection on annotated methods. A session
 * usually runs init (stores context and target), then setVideoConfig, then destroy. Destroy copies
 * the StreamConfig into fields and calls joinChannelInternal, which makes at most two engine
 * attempts, configures the engine and replays any stored JoinParams. Shared state includes
 * retryCount, joinPending, pendingJoin, the two canvases and the static RtcManager.joinAttempts
 * counter, which leaveChannel reads before it tears down views.
 */
package app.rtc2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.log.Logs
import app.analytics2.EventBuilder
import app.annotation.Code2
import app.annotation.Order
import app.camera.dispatch.ListHasher
import app.coroutine.BooleanAppender
import app.data.UserSession
import app.live.rtc.EffectRepository
import app.util3.HashHelper
import hashing.combineHash
import apputil.EventFields
import app.support.LogLines
import app.live.dispatch.RoomUtils
import app.live.rtc.AppConfig
import app.live.rtc.RtcManager
import app.live.tabs.DeferredTabTask
import app.metrics.MetricsAggregator
import app.util3.Logger2 as MonitorLog
import app.reflect.CallbackBinder
import app.reflect.ErrorCodes
import app.reflect.EventCodes
import app.rtc.StreamConfig
import app.rtc.VideoRtcEngine
import app.storage.ErrorReporter
import app.imageload.FieldPrinter
import app.text.FieldAppender
import V2.ErrorDispatcher
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import video.VideoEncoderConfigs
import fields.FieldAppender as NullableAppender
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.internal.LastmileProbeConfig
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Serves as the engine's event handler and as the VideoRtcEngine interface at once. Several
 * interface overrides near the end forward to helpers whose names differ from the interface
 * method, so read the helper's body to see what a call really does.
 */
class RtcStreamController : RtcEventHandler(), VideoRtcEngine {

    companion object {
        @JvmField val TAG = AppUtils.getString("d-q") + RtcStreamController::class.java.simpleName

        /**
         * Join retry failure handler.
         */
        fun handleJoinRetryFailure(holder: RtcStreamController) {
            // Runs after an asynchronous engine start fails. If retryCount is still below 2 it
            // tries again through joinChannelInternal, which raises the count itself. Example: the
            // first attempt leaves the count at 1; after a failure this handler retries and the
            // count becomes 2; after a second failure it sees 2, logs and stops.
            if (holder.retryCount >= 2) {
                Logger.error(TAG, AppUtils.getString("rIn rr apueinoeaeotEg xt=tncttgd nia nh2ec,ymtrime"))
                val builder = EventBuilder(AppUtils.getString("raic_tvcoe_ldl"))
                val key = ListHasher.appendValues("eelraigutci_ehn_eiymrtrln_ln_", builder, AppUtils.getString("sttea"), "apueomtc_nttt")
                builder.putParam(key, holder.retryCount.toString())
                Logs.Defaults.flush(builder, false, 3)
            } else {
                // The retry runs before the event is built, so the reported count already includes
                // the new attempt.
                holder.joinChannelInternal()
                val builder = EventBuilder(AppUtils.getString("raic_tvcoe_ldl"))
                val key = ListHasher.appendValues("eelryilycntn_sune_nrag_", builder, AppUtils.getString("sttea"), "apueomtc_nttt")
                builder.putParam(key, holder.retryCount.toString())
                Logs.Defaults.flush(builder, false, 3)
            }
        }

        /**
         * Removes all views from the parent of the given view.
         */
        @JvmStatic
        fun detachFromParent(view: View?) {
            // Calls removeAllViews on the parent, so every sibling in that container goes as well,
            // not only this view. A null view or a detached view does nothing.
            if (view != null) {
                val parent: ViewParent? = view.parent
                if (parent != null) {
                    (parent as ViewGroup).removeAllViews()
                }
            }
        }
    }

    /**
     * Replaced by cfg.uid in destroy and then written into the join log.
     */
    var streamProfile = 4
    /**
     * Both bitrates are copied into the LastmileProbeConfig that joinChannelInternal builds.
     * Destroy overwrites them from cfg.bitrate and cfg.frameRate.
     */
    var expectedUplinkBitrate = 500000
    var expectedDownlinkBitrate = 500000

    /**
     * Targets for the local and remote video views. setupLocalPreview needs both to be non-null
     * before it creates a view.
     */
    @JvmField var localContainer: ViewGroup? = null
    @JvmField var remoteContainer: ViewGroup? = null
    @JvmField var localCanvas: VideoCanvas? = null
    @JvmField var remoteCanvas: VideoCanvas? = null
    /**
     * True means the local canvas lives in localContainer. When it is false, setupLocalPreview
     * uses remoteContainer instead. startScreenShare flips it.
     */
    @JvmField var localOnMain = true

    // --- Media/Engine ---
    var audioMixer: AudioMixer? = null
    /**
     * Created fresh by configureEngine for each configured engine. Stays null until then, so
     * effect calls before that do nothing.
     */
    var effectManager: AudioEffectHolder? = null

    // --- Network Quality ---
    var lastmileConfig: LastmileProbeConfig? = null

    /**
     * Id of the last effect started by setRemoteVolume. Zero means none has played, so nothing is
     * stopped before the first play.
     */
    var currentEffectId = 0

    // --- Dependencies & Core State ---
    var listener: StreamConfig? = null
    /**
     * Holds a join request made while no engine existed. It is replayed once an engine is
     * configured and joinPending is still false. joinChannel and destroy clear it.
     */
    var pendingJoin: JoinParams? = null
    /**
     * Counts joinChannelInternal attempts. It is capped at 2, and only destroy resets it to 0.
     */
    var retryCount = 0
    /**
     * Set once joinChannel reaches a live engine. It stops a later engine-ready path from
     * replaying pendingJoin a second time.
     */
    var joinPending = false
    var localVideoMuted = false

    /**
     * Set from the local video state in onLocalVideoStateChanged. Together with localVideoMuted it
     * decides isConnected.
     */
    var remoteVideoActive = false

    /**
     * Each table maps an error code to an entry (name and code) and keeps a method cache keyed by
     * target string plus code. Every callback family uses its own table, so their caches never
     * mix.
     */
    val eventDispatcher = EventCodes()

    val userHandlers = CallbackBinder()

    val streamHandlers = ErrorCodes()

    // Main-thread dispatcher for UI updates
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        annotationMode = 1
    }

    /**
     * Target falls back to the context when no activity is given. The reflective callbacks later
     * invoke methods on that target.
     */
    override fun init(context: Context, activity: Any?) {
        // The shared joinAttempts counter is raised only when a different context is supplied.
        // Re-initialising with the same context does not count twice. leaveChannel() lowers it again.
        val isReuse = this.context == context
        if (!isReuse) {
            val attempts = RtcManager.joinAttempts
            attempts.set(attempts.get() + 1)
            Logger.info(TAG, AppUtils.getString("a draa  cdorg") + attempts.get())
        }
        Logger.debug(TAG, AppUtils.getString("reordfee rnnn eteiuCb c:") + RtcManager.joinAttempts.get())
        this.context = context
        target = activity ?: context
    }

    /**
     * Preloads the stored channel with the stored roomId and localUid, then reports the engine's
     * return code. It returns silently while channelName or roomId is still null, that is, before
     * destroy or joinChannel has set them.
     */
    fun flipCamera() {
        val cName = channelName ?: return
        val rId = roomId ?: return
        val code = rtcEngine?.preloadChannel(cName, rId, localUid)
        Logger.info(TAG, AppUtils.getString("panrCld=aolheen") + code + AppUtils.getString(",arLsmec=doUIl") + localUid)
        val builder = EventBuilder(AppUtils.getString("paar_edlholcnen"))
        builder.putParam(AppUtils.getString("mnTkeo"), channelName)
        builder.putParam(AppUtils.getString("ceadIhnln"), roomId)
        builder.putParam(AppUtils.getString("mlIadscoUrLe"), localUid.toString())
        Logs.Defaults.flush(builder, false, 3)
    }

    /**
     * The argument is treated as an effect id and that single effect is stopped.
     */
    override fun setClientRole(i: Int) {
        effectManager?.audioEffectManager?.stopEffect(i)
        Logger.info(TAG, ListHasher.concatInt("dlSf,d-oEsdlpoqttcfIo=cn enau", StringBuilder(), i))
    }

    /**
     * The flag goes straight to muteLocalAudioStream, so true stops sending local audio and false
     * resumes it.
     */
    fun setSpeakerOn(z: Boolean) {
        Logger.debug(TAG, BooleanAppender.append("dltaieM=lLuru-uAae lmqotcdtcdSemoma,", StringBuilder(), z))
        rtcEngine?.muteLocalAudioStream(z)
    }

    override fun setRemoteAudioMuted(uid: Int, mute: Boolean) {
        Logger.info(TAG, BooleanAppender.append("dltodrmdaeeS,= moM-RiulAmmtqucateeeut", StringBuilder(), mute))
        rtcEngine?.muteRemoteAudioStream(uid, mute)
    }

    /**
     * The first argument is used as the effect id, and its file path comes from EffectRepository.
     * Switching to a different id stops all running effects first. Example: current 3, new 5 stops
     * all and then plays 5. Current 5, new 5 plays again without stopping. Current 0 never stops.
     * Scale fills the loop-count position of playEffect.
     */
    override fun setRemoteVolume(netState: Int, scale: Int) {
        val role = EffectRepository.getEffectPath(netState)
        Logger.info(TAG, AppUtils.getString("dlPf au=lacLn-nesI ftqymctdEd\uff0clo2oaS") + currentEffectId + AppUtils.getString("\uff0ccee=Tfftpey") + role)
        if (netState != currentEffectId && currentEffectId > 0) {
            release()
        }
        currentEffectId = netState
        effectManager?.audioEffectManager?.playEffect(netState, role, scale, 1.0, 0.0, 50.0, false, 0)
    }

    /**
     * Lowers the shared counter but never below zero. Views are torn down only when it reaches 0.
     * Example: init with two different contexts gives 2. The first leave gives 1 and keeps the
     * canvases. The second gives 0 and detaches both views and unbinds them from the engine.
     */
    override fun leaveChannel() {
        val attempts = RtcManager.joinAttempts
        if (attempts.get() > 0) attempts.set(attempts.get() - 1)
        val counter = attempts.get()
        Logger.debug(TAG, ListHasher.concatInt("a oo gla:srcsr", StringBuilder(), counter))
        if (counter == 0) {
            detachFromParent(localCanvas?.view)
            localCanvas = null
            rtcEngine?.setupLocalVideo(null)
            detachFromParent(remoteCanvas?.view)
            remoteCanvas = null
            rtcEngine?.setupRemoteVideo(null)
        }
        // Null removes every pending runnable and message, so queued DeferredTabTask or
        // GiftResource posts never run after leaving.
        mainHandler.removeCallbacksAndMessages(null)
        // With context gone, joinChannelInternal and setupLocalPreview return early until init is
        // called again.
        context = null
        target = null
        RtcManager.rtcRemoveCallback(this)
        Logger.info(AppUtils.getString("dosiAanrnggB-qaEee"), AppUtils.getString("dlEerq it-ne2nolso Dnyagc"))
        // Each store is marked not ready. A pending timer message is removed and sent at once, so
        // its handler runs now rather than after the delay. If nothing is pending, nothing is
        // sent.
        val remote = remoteStateStore
        if (remote != null) {
            val throttle = remote.throttle
            throttle.ready = false
            val primary = throttle.flushTimer.handler
            if (primary.hasMessages(0)) {
                primary.removeMessages(0)
                primary.sendEmptyMessage(0)
            }
            val secondary = throttle.idleTimer.handler
            if (secondary.hasMessages(0)) {
                secondary.removeMessages(0)
                secondary.sendEmptyMessage(0)
            }
            MonitorLog.write(AppUtils.getString("RafotserIrtcteRodSnc"), AppUtils.getString("stp~o"))
        }
        val local = localStateStore
        if (local != null) {
            val batcher = local.batcher
            batcher.ready = false
            val primary = batcher.flushTimer.handler
            if (primary.hasMessages(0)) {
                primary.removeMessages(0)
                primary.sendEmptyMessage(0)
            }
            val secondary = batcher.idleTimer.handler
            if (secondary.hasMessages(0)) {
                secondary.removeMessages(0)
                secondary.sendEmptyMessage(0)
            }
            MonitorLog.write(MetricsAggregator.LOG_TAG, AppUtils.getString("stp~o"))
        }
    }

    /**
     * Example: local video state 1 or 2 with the local video stream unmuted gives true. Muting
     * through muteLocalVideoStream gives false regardless of the state.
     */
    override fun isConnected(): Boolean = remoteVideoActive && !localVideoMuted

    /**
     * Resets all join bookkeeping, then copies the StreamConfig from setVideoConfig into fields
     * and starts a join. Without a listener, or with a null appId, only the reset happens. The
     * field mapping is taken as written: localUid comes from cfg.width, remoteUid from cfg.height,
     * and roomId from cfg.accessToken.
     */
    override fun destroy() {
        joined = false
        retryCount = 0
        joinPending = false
        pendingJoin = null
        val cfg = listener ?: return
        val key = cfg.appId
        if (key == null) {
            Logger.error(TAG, AppUtils.getString("A u sepps acIdle pl p ed,knAliIph c"))
            return
        }
        channelName = cfg.getChannelName()
        roomId = cfg.accessToken
        localUid = cfg.width
        localContainer = cfg.getLocalContainer()
        remoteContainer = cfg.getRemoteContainer()
        localOnMain = cfg.isMirrored
        streamProfile = cfg.uid
        cfg.role
        expectedUplinkBitrate = cfg.bitrate
        expectedDownlinkBitrate = cfg.frameRate
        remoteUid = cfg.height
        val builder = StringBuilder()
        builder.append(AppUtils.getString("monsesVm=ednoiiiD"))
        FieldPrinter.appendField(builder, streamProfile, ",gemtde=sraUITr")
        Logger.info(TAG, builder.append(remoteUid).toString())
        // joinChannelInternal sets rtcEngine here only on its synchronous path, so the preview is
        // set up here only then. The asynchronous path sets up its own preview in its callback.
        joinChannelInternal()
        if (rtcEngine != null) setupLocalPreview()
    }

    /**
     * Starts the preview without the one-time camera switch.
     */
    override fun startLocalPreview() {
        setLocalAudioMuted(false)
    }

    /**
     * Enables local video and starts the preview. When the flag is true, it also switches the
     * camera once per process, guarded by the global RtcManager.callbacksEnabled. Example: the
     * first call with true sets the flag and switches. Every later call with true skips the
     * switch.
     */
    override fun setLocalAudioMuted(e: Boolean) {
        // On Android 15 or later, local video is turned off and on again before the preview starts.
        if (RtcManager.isAndroid15OrLater()) {
            rtcEngine?.enableLocalVideo(false)
        }
        rtcEngine?.enableLocalVideo(true)
        val result = rtcEngine?.startPreview()
        if (e && !RtcManager.callbacksEnabled) {
            RtcManager.callbacksEnabled = true
            rtcEngine?.switchCamera()
        }
        // Reverses the INVISIBLE that stopPreview sets on the same view.
        localCanvas?.view?.visibility = View.VISIBLE
        Logger.info(TAG, AppUtils.getString("dae=risvtwrPe-tq") + result)
    }

    /**
     * Despite the name, it joins the stored channel with an empty optional-info string and reports
     * the join. It needs channelName and roomId already set, or it only logs.
     */
    override fun stopLocalPreview() {
        Logger.info(TAG, AppUtils.getString("orelcSileaCct natuodssVs"))
        val cName = channelName ?: return
        val rId = roomId ?: return
        joinChannel(localUid, cName, rId, AppUtils.getString(""))
        val builder = EventBuilder(AppUtils.getString("oaic___sdlvnotrelta"))
        builder.putParam(AppUtils.getString("mnTkeo"), channelName)
        builder.putParam(AppUtils.getString("ceadIhnln"), roomId)
        builder.putParam(AppUtils.getString("mlIadscoUrLe"), localUid.toString())
        Logs.Defaults.flush(builder, false, 3)
    }

    /**
     * Moves a view from one container to the other. A SurfaceView going into remoteContainer is
     * marked as a media overlay so it draws above the other surface, and it is unmarked on the way
     * back. Views in any other parent are only removed.
     */
    fun swapViewParent(view: View?) {
        if (view != null) {
            val old: ViewParent? = view.parent
            var pp: ViewGroup? = null
            if (old != null) {
                pp = old as ViewGroup
                pp.removeView(view)
            }
            if (pp == localContainer) {
                if (view is SurfaceView) {
                    view.setZOrderMediaOverlay(true)
                }
                remoteContainer?.addView(view)
            } else if (pp === remoteContainer) {
                if (view is SurfaceView) {
                    view.setZOrderMediaOverlay(false)
                }
                localContainer?.addView(view)
            }
        }
    }

    override fun switchCamera() {
        rtcEngine?.switchCamera()
    }

    /**
     * Both canvases are moved, so local and remote swap containers. The local view is moved first,
     * then the remote one.
     */
    override fun startScreenShare() {
        localOnMain = !localOnMain
        swapViewParent(localCanvas?.view)
        swapViewParent(remoteCanvas?.view)
        Logger.info(TAG, AppUtils.getString("dlirw lciw PiaeqtehcVe-wvs") + localOnMain)
    }

    /**
     * Also called by setRemoteVolume before a different effect id starts.
     */
    override fun release() {
        // Stop all audio effects
        effectManager?.audioEffectManager?.stopAllEffects()
        Logger.info(TAG, AppUtils.getString("dloEt-slsaAclfqlceptf2  "))
    }

    override fun enableFaceDetection(e: Boolean) {
        val ret = rtcEngine?.enableFaceDetection(e)
        Logger.info(TAG, AppUtils.getString("eeRtaclbe enuaFs:l ") + ret + " ")
    }

    /**
     * Only stores the config. Destroy reads it later to fill in the join fields.
     */
    override fun setVideoConfig(e: StreamConfig?) {
        listener = e
    }

    /**
     * Looks up err for a label and, if the target is set and err is known, invokes on the main
     * thread the first public target method whose Order value equals the entry's code. Its
     * arguments are localUid, err and label. The method found is cached under target string plus
     * code, so later calls skip the scan.
     */
    override fun onLocalVideoStateChanged(localVideoState: Int, err: Int) {
        val codes = eventDispatcher
        val entry = codes.entries[err]
        var label = entry?.name
        if (label == null) label = AppUtils.getString("")
        val builder = StringBuilder()
        V2.ErrorDispatcher.append("oaetns odeetLohtnSg:idcC aVeala t", builder, localVideoState, " rr :eo r", err)
        Logger.info(TAG, builder.append(AppUtils.getString(" (")).append(label).append('\uff09').toString())
        val args = arrayOf<Any?>(localUid, err, label)
        val obj: Any? = target
        val cache = codes.methods
        val entries = codes.entries
        // Nothing is dispatched for unknown codes or once leaveChannel has cleared the target.
        if (entries.containsKey(err) && obj != null) {
            try {
                val key = obj.toString() + AppUtils.getString(":oteeEtyeaVnpSdt:ietv") + entries[err]?.code
                val cached = cache[key]
                if (cached != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        cached.invoke(obj, *args)
                    }
                } else {
                    for (method in obj.javaClass.methods) {
                        val annotation = method.getAnnotation(Order::class.java)
                        if (annotation != null && annotation.value == entries[err]?.code) {
                            cache[key] = method
                            GlobalScope.launch(Dispatchers.Main) {
                                method.invoke(obj, *args)
                            }
                            break
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Only anchors send the report, which carries the state, err and roomId.
        if (UserSession.isAnchor()) {
            val event = EventBuilder(AppUtils.getString("rovtaeco_l_ldci"))
            val stateKey = LogLines.putInt(localVideoState, event, AppUtils.getString("sttea"), "rnesoa")
            event.putParam(LogLines.putInt(err, event, stateKey, "ci_dath"), roomId)
            Logs.Defaults.flush(event, false, 3)
        }
        // Example: state 1 or 2 gives true. Any other state, including 0, gives false.
        remoteVideoActive = localVideoState == 2 || localVideoState == 1
    }

    /**
     * Same reflective dispatch as onLocalVideoStateChanged but with userHandlers. The arguments
     * are state, err and label, and the cache is separate.
     */
    override fun onLocalStreamStatus(state: Int, err: Int, localAudioState: Int) {
        val handlers = userHandlers
        val entry = handlers.entries[err]
        var label = entry?.name
        if (label == null) label = AppUtils.getString("")
        val args = arrayOf<Any?>(state, err, label)
        val builder = StringBuilder()
        V2.ErrorDispatcher.append("oodaa :meee tSndetueC oitRdgnihV", builder, state, " et :st a", err)
        Logger.info(TAG, builder.append(AppUtils.getString(" (")).append(label).append('\uff09').toString())
        val obj: Any? = target
        val cache = handlers.methods
        val entries = handlers.entries
        if (entries.containsKey(err) && obj != null) {
            try {
                val key = obj.toString() + AppUtils.getString(":oteeEtyeaVnpSdt:ietv") + entries[err]?.code
                val cached = cache[key]
                if (cached != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        cached.invoke(obj, *args)
                    }
                } else {
                    for (method in obj.javaClass.methods) {
                        val annotation = method.getAnnotation(Order::class.java)
                        if (annotation != null && annotation.value == entries[err]?.code) {
                            cache[key] = method
                            GlobalScope.launch(Dispatchers.Main) {
                                method.invoke(obj, *args)
                            }
                            break
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // The anchor report also carries a fixed type parameter, unlike the local video report.
        if (UserSession.isAnchor()) {
            val event = EventBuilder(AppUtils.getString("re_omi_vreetdcot"))
            val reasonKey = LogLines.putInt(err, event, AppUtils.getString("sttea"), "rnesoa")
            event.putParam(LogLines.putInt(localAudioState, event, reasonKey, "ci_dath"), roomId)
            event.putParam(AppUtils.getString("type"), AppUtils.getString("vieod"))
            Logs.Defaults.flush(event, false, 3)
        }
        // Runs on the main looper whether or not a target method was found. leaveChannel cancels
        // it if it has not run yet.
        mainHandler.post(GiftResource(err, localAudioState, this))
    }

    /**
     * Needs localContainer, remoteContainer and context. When localOnMain is false it uses
     * remoteContainer. Otherwise it replaces the chosen container's children with a new
     * TextureView and binds a hidden-mode canvas for localUid.
     */
    fun setupLocalPreview() {
        var container = localContainer
        if (container != null && context != null) {
            val remote = remoteContainer
            if (remote != null) {
                if (!localOnMain) {
                    container = remote
                }
                // The value is negated twice, so RtcManager receives the beauty flag itself.
                // Example: beauty enabled gives isSpeaker false, which passes true.
                val isSpeaker = !VideoEncoderConfigs.isBeautyEnabled()
                RtcManager.setBeautyEffectOptions(!isSpeaker)
                Logger.info(TAG, BooleanAppender.append("ceEeBnat=yllbluaa", StringBuilder(), isSpeaker))
                val ctx = context
                val view = if (ctx == null) null else TextureView(ctx)
                if (view != null) {
                    container.removeAllViews()
                    container.addView(view)
                    val vc = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, localUid)
                    localCanvas = vc
                    val ret = rtcEngine?.setupLocalVideo(vc)
                    ErrorDispatcher.report(
                        StringBuilder().append(AppUtils.getString("dtcd-Lisa=oqVpuloee")).append(ret)
                            .append(AppUtils.getString("\uff0caeodc=iVoLlm")).append(localCanvas)
                            .append(AppUtils.getString(",ep=t rna")).append(container)
                            .append(AppUtils.getString(",oirilase=V LacweLg")),
                        localOnMain,
                        TAG
                    )
                }
            }
        }
        // Runs even when no view was created, so the preview and the one-time camera switch still
        // start.
        setLocalAudioMuted(true)
    }

    /**
     * Same dispatch pattern with streamHandlers, passing the entry name and code. The method is
     * matched by its Code2 value of 1011, not by the entry's code, although the cache key still
     * includes the entry code.
     */
    override fun onTokenWillExpire(i: Int) {
        val codes = streamHandlers
        Logger.info(TAG, AppUtils.getString("otQtaeyMlsilLnia u") + codes.entries[i]?.name)
        val obj: Any? = target
        val cache = codes.methods
        val entries = codes.entries
        if (entries.containsKey(i) && obj != null) {
            try {
                val args = arrayOf<Any?>(entries[i]?.name, i)
                val key = obj.toString() + AppUtils.getString(":NrlvttawaetetityetasueontSQLpkE:y") + entries[i]?.code
                val cached = cache[key]
                if (cached != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        cached.invoke(obj, *args)
                    }
                    return
                }
                for (method in obj.javaClass.methods) {
                    val anno = method.getAnnotation(Code2::class.java)
                    if (anno != null && anno.value == 1011) {
                        cache[key] = method
                        GlobalScope.launch(Dispatchers.Main) {
                            method.invoke(obj, *args)
                        }
                        return
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Ignored once leaveLive has set joined to true. Destroy clears that flag again. Otherwise it
     * posts a DeferredTabTask for uid and dispatches event 5.
     */
    override fun onRemoteVideoTransportChanged(uid: Int, elapsed: Int) {
        if (joined) {
            Logger.info(TAG, AppUtils.getString("oreldJ eecnnnds lUiao"))
            return
        }
        app.camera.dispatch.FieldAppender.appendAndLog("orec nossUne=duJsidcuie s", StringBuilder(), uid, TAG)
        mainHandler.post(DeferredTabTask(uid, 2, this))
        dispatchEvent(5, uid, elapsed)
    }

    /**
     * lastmileConfig is built only on the synchronous engine path of joinChannelInternal. After an
     * asynchronous start, this does nothing.
     */
    fun startProbeTest() {
        val engine = rtcEngine
        if (engine != null) {
            val config = lastmileConfig
            if (config != null) {
                engine.startLastmileProbeTest(config)
            }
        }
    }

    /** The engine's user-offline callback, as RtcEventDispatcher forwards it to its listeners. */
    override fun onLocalAudioStateChanged(state: Int, error: Int) = onUserOffline(state, error)

    /**
     * Detaches the remote view on the main thread only when the canvas belongs to this uid. This
     * clears the parent's other children too. The remoteCanvas field itself stays set.
     */
    fun onUserOffline(uid: Int, reason: Int) {
        val canvas = remoteCanvas
        if (canvas != null && canvas.uid == uid) {
            GlobalScope.launch(Dispatchers.Main) {
                detachFromParent(canvas.view)
            }
        }
        dispatchEvent(6, uid, reason)
    }

    fun enableSpeakerphone() {
        rtcEngine?.setEnableSpeakerphone(true)
    }

    /**
     * Only hides the view, and the canvas stays bound. setLocalAudioMuted makes it visible again.
     */
    override fun stopPreview() {
        rtcEngine?.stopPreview()
        localCanvas?.view?.visibility = View.INVISIBLE
    }

    /**
     * Sets joined, which makes onRemoteVideoTransportChanged and a pending asynchronous engine
     * callback bail out. It leaves the engine channel on the main thread and stops both state
     * stores the same way leaveChannel does. It does not change joinAttempts.
     */
    fun leaveLive() {
        joined = true
        stopPreview()
        Logger.info(AppUtils.getString("dosiAanrnggB-qaEee"), AppUtils.getString("dlFhq iloCasllniacn-"))
        GlobalScope.launch(Dispatchers.Main) {
            rtcEngine?.leaveChannel()
        }
        dispatchEvent(4)
        val remote = remoteStateStore
        if (remote != null) {
            val throttle = remote.throttle
            throttle.ready = false
            val primary = throttle.flushTimer.handler
            if (primary.hasMessages(0)) {
                primary.removeMessages(0)
                primary.sendEmptyMessage(0)
            }
            val secondary = throttle.idleTimer.handler
            if (secondary.hasMessages(0)) {
                secondary.removeMessages(0)
                secondary.sendEmptyMessage(0)
            }
            MonitorLog.write(AppUtils.getString("RafotserIrtcteRodSnc"), AppUtils.getString("stp~o"))
        }
        val local = localStateStore
        if (local != null) {
            val batcher = local.batcher
            batcher.ready = false
            val primary = batcher.flushTimer.handler
            if (primary.hasMessages(0)) {
                primary.removeMessages(0)
                primary.sendEmptyMessage(0)
            }
            val secondary = batcher.idleTimer.handler
            if (secondary.hasMessages(0)) {
                secondary.removeMessages(0)
                secondary.sendEmptyMessage(0)
            }
            MonitorLog.write(MetricsAggregator.LOG_TAG, AppUtils.getString("stp~o"))
        }
    }

    /**
     * With no engine it stores the request and starts creation. Trace: pendingJoin is set,
     * joinChannelInternal gets an engine synchronously, configureEngine runs, joinPending is
     * false, and this method is called again with the stored values, now reaching an engine. If
     * retryCount is already 2, the request simply stays stored.
     */
    fun joinChannel(uid: Int, channelName: String, roomId: String, optionalInfo: String) {
        val engine = rtcEngine
        if (engine == null) {
            pendingJoin = JoinParams(channelName, roomId, optionalInfo, uid)
            Logger.info(TAG, AppUtils.getString("orele,t natd raceyVle gdiewnnCdeSdrefiotari  tra"))
            joinChannelInternal()
            return
        }
        Logger.info(TAG, AppUtils.getString("orelcceeaossn=VlslSCeNtuni,ncta ahmda") + roomId)
        app.camera.dispatch.FieldAppender.appendAndLog("orelcmerSileasnds,UtCsta r=ueogadTsIVct", StringBuilder(), remoteUid, TAG)
        // Marked before anything else so a later engine-ready path does not replay the join. The
        // current channel is left first so the new join starts clean.
        joinPending = true
        pendingJoin = null
        engine.leaveChannel()
        mainHandler.post(DeferredTabTask(remoteUid, 2, this))
        // The counter is static, so it counts joins across every instance. The report fires from
        // the second join on.
        RtcEventHandler.joinCount++
        RtcManager.currentRoomId = AppUtils.getString("")
        val columns = AppConfig.getGridColumnsCompact()
        val config = VideoEncoderConfigs.createEncoderConfiguration(columns, AppConfig.getHistoryLimit())
        val level = RtcManager.deviceLevel
        Logger.info(
            AppUtils.getString("dosiAanrnggB-qaEee"),
            ErrorDispatcher.append("itieL=ceclEdvRvnne teeigin", StringBuilder(), level, ",Ds=iolilsnenamc", columns)
        )
        rtcEngine?.setVideoEncoderConfiguration(config)
        var ret: Int? = null
        val joinEngine = rtcEngine
        if (joinEngine != null) {
            ret = joinEngine.joinChannel(channelName, roomId, optionalInfo, uid)
        }
        if (RtcEventHandler.joinCount >= 2) {
            val builder = EventBuilder(AppUtils.getString("anlro_caylieutcq_"))
            EventFields.putStatus("jce_lanihnon", builder, AppUtils.getString("scuia_tnbo"), "cenlanh", roomId)
            builder.putParam(AppUtils.getString("rteuls"), ret.toString())
            builder.putParam(AppUtils.getString("contu"), RtcEventHandler.joinCount.toString())
            Logs.Defaults.flush(builder, false, 3)
        }
        // A null result means the engine was gone by this point, and Int.MIN_VALUE is dispatched
        // in its place.
        if (ret == null) {
            dispatchEvent(38, Int.MIN_VALUE)
        } else {
            dispatchEvent(38, ret)
        }
        Logger.info(AppUtils.getString("dosiAanrnggB-qaEee"), AppUtils.getString("dSCrt-r  nllteqlouats a:") + ret + " ")
        this.channelName = channelName
        this.roomId = roomId
        localUid = uid
        // The stores are created once and reused. Each join marks them ready and schedules both
        // timers with their own delays, which leaveChannel and leaveLive later fire early.
        if (remoteStateStore == null) {
            remoteStateStore = ErrorReporter.createNamedHandler(roomId)
        }
        if (localStateStore == null) {
            localStateStore = ErrorReporter.createDefaultHandler()
        }
        val local = localStateStore
        if (local != null) {
            val batcher = local.batcher
            batcher.ready = true
            val primary = batcher.flushTimer
            primary.handler.sendEmptyMessageDelayed(0, primary.delayMillis)
            val secondary = batcher.idleTimer
            secondary.handler.sendEmptyMessageDelayed(0, secondary.delayMillis)
            MonitorLog.write(MetricsAggregator.LOG_TAG, AppUtils.getString("s~trta"))
        }
        val remote = remoteStateStore
        if (remote != null) {
            val throttle = remote.throttle
            throttle.ready = true
            val primary = throttle.flushTimer
            primary.handler.sendEmptyMessageDelayed(0, primary.delayMillis)
            val secondary = throttle.idleTimer
            secondary.handler.sendEmptyMessageDelayed(0, secondary.delayMillis)
            MonitorLog.write(AppUtils.getString("RafotserIrtcteRodSnc"), AppUtils.getString("s~trta"))
        }
    }

    /**
     * Picks a random item and starts mixing the file at label plus separator plus detail. It uses
     * no loopback, one cycle and a start position of 0, and ret stays -1 if the mixer has no
     * engine. Despite the name, it returns only the item's detail, not the full path.
     */
    override suspend fun fetchToken(): String {
        val result = RandomItemPicker.pickRandomItem()
        // Build the audio file path
        val fullPath = result.label + File.separator + result.detail

        val mixer = audioMixer
        if (mixer != null) {
            var ret = -1
            if (fullPath.isNotEmpty()) {
                val engine = mixer.engine
                if (engine != null) {
                    ret = engine.startAudioMixing(fullPath, false, 1, 0)
                }
                Logger.info(AppUtils.getString("AAMguxrianoiiodg"), AppUtils.getString("sAMgro:uitniatdx i") + fullPath + AppUtils.getString(",ur:t sle") + ret)
            }
            Integer.valueOf(ret)
        }

        return result.detail
    }

    /** The base's join: joins with the stored channel, room and uid. */
    override fun joinChannel() = joinChannelInternal()

    /** The base's stop: leaves the live. */
    override fun stop() = leaveLive()

    /**
     * Preloads the stored channel.
     */
    override fun disableVideoModule() = flipCamera()

    /**
     * Passes the flag to muteLocalAudioStream, so true mutes local audio.
     */
    override fun enableLocalVideo(enabled: Boolean) = setSpeakerOn(enabled)

    /**
     * Turns the speakerphone on, regardless of the call.
     */
    override fun stopScreenShare() = enableSpeakerphone()

    /**
     * Stops the preview and hides the local view.
     */
    override fun switchStream() = stopPreview()

    /**
     * Joins the channel stored by destroy or by an earlier join.
     */
    override fun joinConfiguredChannel() = stopLocalPreview()

    /**
     * Toggles localOnMain and swaps the two canvas views.
     */
    override fun swapVideoViews() = startScreenShare()

    /**
     * True mutes the outgoing local audio stream.
     */
    override fun muteLocalAudio(muted: Boolean) = setSpeakerOn(muted)

    /**
     * The attempt is counted before the context check, so a call made without a context still uses
     * one of the two attempts. Example: count 0 becomes 1, then a null context returns. The next
     * call makes the count 2, and after that every call only logs.
     */
    fun joinChannelInternal() {
        val count = retryCount
        if (count >= 2) {
            Logger.error(TAG, AppUtils.getString("itigdaat ttgn  tc2Eirxp=nrhmneeeio netna umcoc,R"))
            val builder = EventBuilder(AppUtils.getString("raic_tvcoe_ldl"))
            val key = ListHasher.appendValues("eetcmiihtian_inie_nrlg_", builder, AppUtils.getString("sttea"), "apueomtc_nttt")
            builder.putParam(key, retryCount.toString())
            Logs.Defaults.flush(builder, false, 3)
            return
        }
        retryCount = count + 1
        val builder = EventBuilder(AppUtils.getString("raic_tvcoe_ldl"))
        val key = ListHasher.appendValues("isna_tttir", builder, AppUtils.getString("sttea"), "apueomtc_nttt")
        builder.putParam(key, retryCount.toString())
        Logs.Defaults.flush(builder, false, 3)
        if (context == null) return
        try {
            val engine = RtcManager.rtcInit(this)
            rtcEngine = engine
            if (engine == null) {
                // When no engine is ready yet, it waits for one asynchronously. The callback gives
                // up if leaveLive ran or the context was cleared, retries through
                // handleJoinRetryFailure on failure, and otherwise configures the engine, sets up
                // the preview and replays any stored join.
                RtcManager.initEngineAsync(this, 4000L) { ready: Boolean ->
                    val c = context
                    if (joined || c == null) {
                        Logger.error(TAG, AppUtils.getString("rietIatltnInncr"))
                        return@initEngineAsync
                    }
                    if (!ready) {
                        handleJoinRetryFailure(this@RtcStreamController)
                        return@initEngineAsync
                    }
                    val readyEngine = RtcManager.engine.engine
                    rtcEngine = readyEngine
                    if (readyEngine == null) {
                        Logger.info(TAG, AppUtils.getString("rietIatltnInncr"))
                        handleJoinRetryFailure(this@RtcStreamController)
                        return@initEngineAsync
                    }
                    configureEngine(readyEngine)
                    setupLocalPreview()
                    if (!joinPending) {
                        val p = pendingJoin
                        if (p != null) joinChannel(p.uid, p.channel, p.token, p.extra)
                    }
                }
                val builder2 = EventBuilder(AppUtils.getString("raic_tvcoe_ldl"))
                builder2.putParam(AppUtils.getString("sttea"), AppUtils.getString("eenanilcssn__nluyi_g"))
                Logs.Defaults.flush(builder2, false, 3)
                return
            }
            // On the synchronous path the preview is not set up here. Destroy does it after this
            // returns.
            configureEngine(engine)
            if (!joinPending) {
                val p = pendingJoin
                if (p != null) joinChannel(p.uid, p.channel, p.token, p.extra)
            }
            lastmileConfig = LastmileProbeConfig().apply {
                probeUplink = true
                expectedUplinkBitrate = this@RtcStreamController.expectedUplinkBitrate
                probeDownlink = true
                expectedDownlinkBitrate = this@RtcStreamController.expectedDownlinkBitrate
            }
        } catch (rtcEx: Exception) {
            Logger.error(TAG, AppUtils.getString("NTetktarE  d   Oritrc foh e n\ncrsDlaEkic") + rtcEx)
            val builder3 = EventBuilder(AppUtils.getString("raic_tvcoe_ldl"))
            val key3 = ListHasher.appendValues("ifdaieln_it", builder3, AppUtils.getString("sttea"), "mgs")
            builder3.putParam(key3, rtcEx.toString())
            Logs.Defaults.flush(builder3, false, 3)
        }
    }

    /**
     * Leaves any current channel, then sets profile, role and parameters. It enables audio and
     * video with local capture, sets both signal volumes to 100 and unmutes all streams. It then
     * applies the default encoder config and builds new effect and mixer holders for this engine.
     */
    fun configureEngine(engine: RtcEngine) {
        engine.leaveChannel()
        engine.setChannelProfile(0)
        engine.setClientRole(1)
        engine.setParameters(AppUtils.getString("{.obairewrrdassoauceft_ tn_m:ve_\"itd\"ftlr_}tee.re"))
        Logger.debug(TAG, AppUtils.getString("srrc udaut mtef0ootn_erp_ e"))
        engine.setParameters(AppUtils.getString("{.oodf_t}ver_c:h..ancnoo\"cr emer0pd\"uieed"))
        val enableVideo = engine.enableVideo()
        engine.enableAudio()
        val enableLocalVideo = engine.enableLocalVideo(true)
        engine.enableLocalAudio(true)
        Logger.info(TAG, ErrorDispatcher.append("eeol=ibaVend", StringBuilder(), enableVideo, ",laeacoeibdoneLV=l", enableLocalVideo))
        engine.adjustPlaybackSignalVolume(100)
        engine.adjustRecordingSignalVolume(100)
        val muteLocalAudioStream = engine.muteLocalAudioStream(false)
        val muteAllRemoteAudioStreams = engine.muteAllRemoteAudioStreams(false)
        val muteAllRemoteVideoStreams = engine.muteAllRemoteVideoStreams(false)
        engine.muteLocalVideoStream(false)
        Logger.info(TAG, AppUtils.getString("meASmRurteemoettu=oiad") + muteAllRemoteAudioStreams + AppUtils.getString(",dau mfeest=l "))
        Logger.info(
            TAG,
            ErrorDispatcher.append("mout=ciaLouAmdeertlSa", StringBuilder(), muteLocalAudioStream, ",ReoeVmo=ttedumie", muteAllRemoteVideoStreams)
        )
        engine.enableAudioVolumeIndication(0, 3, false)
        val config = VideoEncoderConfigs.defaultConfig
        engine.setVideoEncoderConfiguration(config)
        val dimensions = config?.dimensions
        val builder = StringBuilder()
        builder.append(AppUtils.getString("cds h iilndislwea=mnto"))
        NullableAppender.appendStringAndText(builder, dimensions?.width, ",hieg=ht")
        Logger.info(TAG, builder.append(dimensions?.height).toString())
        // Example: with no default config, the frame rate falls back to 15, capture uses 640x480
        // at 15, and the report shows width 0 and height 0.
        val frameRate = config?.frameRate ?: 15
        engine.setCameraCapturerConfiguration(
            CameraCapturerConfiguration(CameraCapturerConfiguration.CaptureFormat(640, 480, frameRate))
        )
        engine.setAudioProfile(AppConfig.audioProfile(), AppConfig.audioScenario())
        effectManager = AudioEffectHolder(engine.audioEffectManager)
        audioMixer = AudioMixer(engine)
        val event = EventBuilder(AppUtils.getString("raic_tvcoe_ldl"))
        val widthKey = ListHasher.appendValues("iss_sctiuenc", event, AppUtils.getString("sttea"), "withd")
        event.putParam(
            LogLines.putInt(dimensions?.width ?: 0, event, widthKey, "hteghi"),
            (dimensions?.height ?: 0).toString()
        )
        Logs.Defaults.flush(event, false, 3)
    }

    /**
     * The flag is recorded even without an engine, so isConnected reflects the request.
     */
    override fun muteLocalVideoStream(e: Boolean) {
        rtcEngine?.muteLocalVideoStream(e)
        localVideoMuted = e
    }

    /**
     * Stored arguments of a deferred joinChannel. roomId is kept in token and optional info in
     * extra, and the constructor order differs from joinChannel's parameter order.
     */
    class JoinParams(val channel: String, val token: String, val extra: String, val uid: Int) {

        /**
         * Two requests are equal only when all four fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinParams) return false
            if (channel != other.channel) return false
            if (token != other.token) return false
            if (extra != other.extra) return false
            return uid == other.uid
        }

        /**
         * Uses the same four fields as equals, so equal requests hash alike.
         */
        override fun hashCode(): Int {
            val start = channel.hashCode() * 31
            val withToken = combineHash(token, start, 31)
            val withExtra = combineHash(extra, withToken, 31)
            return uid.hashCode() + withExtra
        }

        /**
         * Appends each field with its label and closes the text with a parenthesis.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(AppUtils.getString("Pnrleda(=SletktnagiCont"))
            FieldAppender.append(builder, channel, ",nacl Na=ehemn")
            FieldAppender.append(builder, token, ",iI noo=ltpafon")
            FieldAppender.append(builder, extra, ",iUoa lt=dpnio")
            return HashHelper.appendAndClose(builder, uid, ')')
        }
    }
}
