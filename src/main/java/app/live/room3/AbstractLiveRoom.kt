/*
 * Runs a live room's RTC side: it joins a channel, renders the anchor's remote video into a
 * container view and reports join steps to analytics. The lifecycle hooks tie it to RtcManager.
 * onAttached reads channel info and host role from roomParams and registers eventCallback,
 * onResumed registers the callback again, onPaused may unregister it, and onRelease unregisters it
 * and releases the engine. enterRoom, setupRemoteVideo and the companion's handleAnchorTimeout
 * share the mutable fields and the process-wide handled flag. enterRoom clears that flag and
 * handleAnchorTimeout sets it, so the ready path runs once until the next entry. Subclasses supply
 * connectivity, floating state, room type and the ready and retry hooks.
 */
package app.live.room3

import app.analytics2.EventBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.events5.EventBus
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import app.util3.Logger2 as Logger
import core.StringDecoder
import app.event.BaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.MediaManager
import media.MediaStatus
import app.call.state.RtcEventMessage
import room.presenter.BaseRoomPresenter
import app.monitor.Analytics
import app.live.rtc.RtcManager
import app.data.UserSession
import app.events4.EventReporter
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractLiveRoom(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner, false) {

    @JvmField
    var joinState: Int = 0
    @JvmField
    var audioMuted: Boolean = false
    /**
     * Set in onAttached from the anchor info's owner flag, false when roomParams is absent, and
     * changeable through setHost. It gates the role switch in onResumed and the RTC codes in
     * handleRtcEvent.
     */
    @JvmField
    var hostRole: Boolean = false
    /**
     * onUserJoined overwrites this with the view model's anchor uid on every non-zero join, using
     * 0 when that state is null.
     */
    @JvmField
    var remoteUid: Int = 0
    /**
     * setupRemoteVideo renders here instead of videoContainer only while joined is also true.
     */
    @JvmField
    var remoteView: ViewGroup? = null
    /**
     * enterRoom sets this to true when RtcManager is already in this channel's room. It selects
     * the render target in setupRemoteVideo and is reported in reportEvent.
     */
    @JvmField
    var joined: Boolean = false
    @JvmField
    var started: Boolean = false
    /**
     * Null before onAttached and again after onRelease. onRelease calls RtcManager.release only
     * while this is non-null.
     */
    @JvmField
    var channelInfo: LiveChannelInfo? = null
    /**
     * Filled by findVideoContainer. It stays null in preview mode, and setupRemoteVideo looks it
     * up again when it is null.
     */
    @JvmField
    var videoContainer: FrameLayout? = null
    @JvmField
    var firstResume: Boolean = false
    /** Whether a host also re-enters and re-renders on the RTC codes 20483 and 20484 (handleRtcEvent), and starts the call on 16385 (VoiceRoomPresenter). */
    @JvmField
    var rtcAlwaysOn: Boolean = false
    /**
     * A single forwarder instance per room, so every addCallBack and removeCallBack call pairs on
     * the same object.
     */
    @JvmField
    val eventCallback = LiveCallbackForwarder(this)
    /**
     * Removed from mainHandler in onResumed, onPaused, onRelease, leaveRoom and
     * handleAnchorTimeout, so a pending re-entry does not outlive those transitions.
     */
    @JvmField
    /** Enters the room again; posted 10 s after a failed join (see VoiceRoomPresenter). */
    val retryRunnable = Runnable { enterRoom() }
    /**
     * Holds the most recently posted setupRemoteVideo retry, so a new attempt or onRelease can
     * cancel it.
     */
    private var renderRetry: Runnable? = null

    init {
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntensSir >eglivCrem<toLlaatenio"))
    }

    abstract fun reportState(code: Int, message: String)
    /**
     * Passed to RtcManager.release when the room is released.
     */
    abstract fun isConnected(): Boolean
    /**
     * Called from handleAnchorTimeout, only once the anchor's uid matches and handled was still
     * false.
     */
    abstract fun onRoomReady()
    /**
     * When true, findVideoContainer takes the floating branch first, and onPaused keeps the
     * callback registered.
     */
    abstract fun isFloating(): Boolean
    abstract fun onAudioVolume(volume: Int)
    /**
     * Invoked by setupRemoteVideo whenever a render attempt returns 0.
     */
    abstract fun onRetry()
    /**
     * The value "float_live" makes reportEvent skip reporting entirely.
     */
    abstract fun getRoomType(): String

    /**
     * With no roomParams, channelInfo becomes null and hostRole false, but the callback is still
     * registered.
     */
    override fun onAttached() {
        channelInfo = roomParams?.getLiveChannelInfo()
        hostRole = roomParams?.getAnchorInfo()?.isOwner() == true
        RtcManager.addCallBack(eventCallback)
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteiavaoltstCraeg amlenDitoeSrnLi"))
    }

    override fun bindView(view: View) {
        findVideoContainer()
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteiwvaoltstCrieg amlenVieoeSrnLi"))
    }

    /**
     * In PK or special mode, a host whose session is not an anchor gets client role 2. Any pending
     * re-entry is cancelled before the callback is re-added and lifecycle state 0 is reported.
     */
    override fun onResumed() {
        if (isPkOrSpecial() && hostRole) {
            if (!UserSession.isAnchor()) {
                RtcManager.setClientRole(2)
            }
        }
        mainHandler.removeCallbacks(retryRunnable)
        Logger.log(TAG, StringDecoder.decode("ouhR nts=seeim") + this + StringDecoder.decode(",uthuo=MdeSlm") + firstResume)
        val rtcEngineManager = RtcManager
        rtcEngineManager.addCallBack(eventCallback)
        rtcEngineManager.onLifecycleChanged(0)
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteRevaolestCrueg amlensimoeSrnLo"))
    }

    /**
     * started is cleared on every pause. The callback stays registered while floating or while the
     * activity is kept alive, so RTC events keep arriving. Lifecycle state 1 is reported in every
     * case.
     */
    override fun onPaused() {
        mainHandler.removeCallbacks(retryRunnable)
        started = false
        if (!isFloating()) {
            if (!RoomActivityState.isKeptAlive(host)) {
                RtcManager.removeCallBack(eventCallback)
            }
        }
        RtcManager.onLifecycleChanged(1)
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntePaemnruLaroseoaSosi tnCveglel"))
    }

    /**
     * Both pending runnables are cancelled first, so neither fires after release. channelInfo is
     * cleared last, so a second onRelease skips RtcManager.release.
     */
    override fun onRelease() {
        mainHandler.removeCallbacks(retryRunnable)
        renderRetry?.let { mainHandler.removeCallbacks(it) }
        renderRetry = null
        val y = RtcManager
        y.removeCallBack(eventCallback)
        if (channelInfo != null) {
            y.release(isConnected())
        }
        channelInfo = null
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteDoLeClnyeioesarsvooSlane gmrrtt"))
    }

    fun getChannelInfo(): LiveChannelInfo? {
        val info = channelInfo
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetenfLeCleClstorieemoLIenMna nivvgSalrhago"))
        return info
    }

    fun isHost(): Boolean {
        val value = hostRole
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetnLaemnrIoeSglMreaosatrAsCeLleovgie hvc"))
        return value
    }

    fun getRemoteUid(): Int {
        val uid = remoteUid
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetrnUetgogrcdeilMtiSo naalesCCrnAeumoerhvrL"))
        return uid
    }

    fun isStarted(): Boolean {
        val value = started
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetRvdetgogseoeilMeeSo caalesCHinieamVerdvrL"))
        return value
    }

    fun isFirstResume(): Boolean {
        val value = firstResume
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetutLeClelaSglSueo dvnMsihtregmeMaoor"))
        return value
    }

    fun getVideoContainer(): FrameLayout? {
        val container = videoContainer
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteteCisSir iynLangPtemlLnvCeoeolalagaorvMeert"))
        return container
    }

    fun getEventCallback(): LiveCallbackForwarder {
        val callback = eventCallback
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetebsSir ileeorvceCgaLgeaalknCmlltvoLaM"))
        return callback
    }

    /**
     * Overrides the role derived in onAttached.
     */
    fun setHost(value: Boolean) {
        hostRole = value
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetnLaemnrIoeSglMreaosatrAsCeLleovsie hvc"))
    }

    fun setRemoteUid(uid: Int) {
        remoteUid = uid
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetrnUetgosrcdeilMtiSo naalesCCrnAeumoerhvrL"))
    }

    fun setJoined(value: Boolean) {
        joined = value
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetRteetgossSseilMosSo paalesCHcnreamceruvrL"))
    }

    fun setStarted(value: Boolean) {
        started = value
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetRvdetgosseoeilMeeSo caalesCHinieamVerdvrL"))
    }

    fun setChannelInfo(info: LiveChannelInfo?) {
        channelInfo = info
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetenfLeCleClstorieemoLIenMna nivvsSalrhago"))
    }

    /**
     * A uid of 0 is ignored. In PK or special mode, a joining uid is muted in both audio and video
     * when it is neither the anchor nor the guest, the anchor uid is known (> 0) and this room is
     * not co-hosting. For example, with anchor 1001 and guest 2002, a join by 3003 is muted and
     * reported as a step, while a join by 1001 is not muted and posts event 4141 when it equals
     * the channel's anchor uid.
     */
    open fun onUserJoined(uid: Int) {
        if (uid == 0) {
            Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteUoaemnreevionnSC itrrLldgJoesosale"))
            return
        }
        Logger.log(TAG, StringDecoder.decode("heJd=Uiilnardodu,nees") + uid + StringDecoder.decode(",pTimsrM(ukopcieSoatR=o)") + isCoHost())
        val anchorUid = viewModel.anchorUidState.get()
        remoteUid = anchorUid?.toInt() ?: 0
        if (isPkOrSpecial()) {
            Logger.log(TAG, StringDecoder.decode("heJd=Uiilnardodu,nees") + uid + StringDecoder.decode(",rnUCtruc=Amonehdri") + remoteUid)
            val guestUid = viewModel.guestUid()
            val currentUid = remoteUid
            if (uid != currentUid && currentUid > 0 && uid != guestUid && !isCoHost()) {
                val engine = RtcManager.engine
                val muteRemoteAudioStream = engine.muteRemoteAudioStream(uid, true)
                val muteRemoteVideoStream = engine.muteRemoteVideoStream(uid, true)
                Logger.e(TAG, StringDecoder.decode("muuiAed=to") + muteRemoteAudioStream + StringDecoder.decode(",V=iuoemedt") + muteRemoteVideoStream)
                val key = StringDecoder.decode("iangk_ellill")
                val message = StringDecoder.decode("loudv uet=miAmoeoRi") + muteRemoteAudioStream +
                    StringDecoder.decode(",V=iuoemedt") + muteRemoteVideoStream + StringDecoder.decode(",Atuelml")
                Analytics.reportStep(uid, key, message)
            }
            val info = channelInfo
            if (info != null && uid == info.getAnchorUidInt()) {
                EventBus.post(BaseEvent(4141, null))
            }
        }
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteUoaemnreevionnSC itrrLldgJoesosale"))
    }

    /**
     * This and the following open hooks only log by default, and subclasses override them to
     * react.
     */
    open fun onRemoteUserJoined(uid: Int) {
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteJhlvaoloneen CsmoiairntoLrelSaneCng"))
    }

    open fun onRemoteUserOffline(uid: Int) {
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteLCeLeClnhaSglaneo avnesivtreomlnaoer"))
    }

    open fun onRemoteVideoMuted(uid: Int, muted: Boolean) {
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteUudetgooMevmrnesaleoeltenVisSroLaC ir"))
    }

    open fun onFirstFrameRendered(uid: Int) {
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntennrVaemnrehtstClrHeSortdeoAia oveorslLeoegdi"))
    }

    /**
     * Reports the event through reportEvent (skipped for float_live) and posts event 8204 carrying
     * the uid.
     */
    open fun onRoomEvent(uid: Int) {
        reportEvent(uid, StringDecoder.decode("f_tdedr__eeioteiedvscdroom"))
        EventBus.post(BaseEvent(8204, uid))
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteFReodetgootVeaSClrtcLmlsddarmoe ivreieeonseoiDn"))
    }

    open fun onLocalAudioMuted(muted: Boolean) {
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteohaetgoscvvmrhrsalAeeloenLiwSnoLaC er"))
    }

    /**
     * Only codes 20483 and 20484 act, and all other codes only log. Code 20484 renders the
     * channel's anchor uid, or 0 without channel info, with flag false.
     */
    fun handleRtcEvent(event: RtcEventMessage) {
        when (event.code) {
            20483 -> if (rtcAlwaysOn || !hostRole) enterRoom()
            20484 -> if (rtcAlwaysOn || !hostRole) setupRemoteVideo(channelInfo?.getAnchorUidInt() ?: 0, false)
        }
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntentnLeClacaSglleeo EvndsietrehmtvaoRr"))
    }

    /**
     * Returns early while media is occupied, while the media manager is busy, or while the view
     * model's pending message is "enter_room_failed". Otherwise it resets started and the shared
     * handled flag so handleAnchorTimeout can run again. If RtcManager is already in this
     * channel's room, it marks joined and renders the anchor with flag true, then continues to
     * rtcEnterRoom in either case.
     */
    fun enterRoom() {
        val v = MediaStatus.isOccupied()
        if (v || MediaManager.instance.isBusy()) {
            Logger.log(TAG, StringDecoder.decode("ilielgsgd aroCnni"))
            Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteyRoLeClrtaSglooeo cvnJsiitretmmRaonr"))
            return
        }
        if (viewModel.pendingMessage.value == "enter_room_failed") {
            Logger.log(TAG, StringDecoder.decode("nnl,r  ide oioreetevntg"))
            Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteyRoLeClrtaSglooeo cvnJsiitretmmRaonr"))
            return
        }
        started = false
        handled.set(false)
        val rtc = RtcManager
        rtc.addCallBack(eventCallback)
        channelInfo?.let { ci ->
            if (RtcManager.currentRoomId == ci.roomId) {
                joined = true
                setupRemoteVideo(ci.getAnchorUidInt(), true)
                Logger.e(TAG, StringDecoder.decode("uho nrjClsdsin eea naeh"))
            }
        }
        Logger.log(TAG, StringDecoder.decode("ignnnromaRAiooJdotAi"))
        val roomId = StringDecoder.decode("tiRytrcomoJRon")
        val container = videoContainer
        // RtcManager.entering is cleared before the enter call, so the new join starts from a known state.
        RtcManager.entering.set(false)
        // Joins with the current videoContainer, which may be null in preview mode.
        rtc.rtcEnterRoom(roomId, container)
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteyRoLeClrtaSglooeo cvnJsiitretmmRaonr"))
    }

    /**
     * The coroutine runs on lifecycleScope, so it is cancelled if the owner is destroyed within
     * the 300 ms delay. Each call launches its own entry, so two quick calls enter twice.
     */
    fun scheduleDelayedEnter() {
        Logger.log(TAG, StringDecoder.decode("hetosovdnmnenemrarAeEcl =IeaLRohR") + hostRole)
        val scope = lifecycleOwner.lifecycleScope
        scope.launch(Dispatchers.Main) {
            delay(300L)
            enterRoom()
        }
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteneraemnrltmSgldeeaoeotrRsCaLlRoohie nvE"))
    }

    /**
     * The first matching branch wins: floating is checked before PK, so a floating PK room uses
     * the floating lookup. When no branch matches, the previous container is kept unchanged.
     */
    fun findVideoContainer(): FrameLayout? {
        when {
            isFloating() -> {
                videoContainer = host.findViewById(R.id.i_d)
            }
            isPkOrSpecial() -> {
                videoContainer = host.findViewById(R.id.i_d)
            }
            isVoiceRoom() -> {
                videoContainer = host.findViewById(R.id.kpl)
            }
            isPreviewMode() -> {
                videoContainer = null
            }
        }
        Logger.log(TAG, StringDecoder.decode("mPoniyivn=CLaaltree") + this.videoContainer)
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirnteieaBmaemnrLnrTeeo vnoLilieptoCRvroygtelyConaSiist"))
        // The subclasses read the container it found (VoiceRoomPresenter's bind and release).
        return videoContainer
    }

    /**
     * Acts only in voice or PK/special rooms. When the activity is kept alive or rendering is
     * suspended, it treats the attempt as successful (0) without rendering and posts event 4148.
     * Otherwise it renders into remoteView when joined and remoteView is set, or else into
     * videoContainer, looking it up lazily. If the container is still null, the result stays -1.
     */
    fun setupRemoteVideo(uid: Int, flag: Boolean) {
        if (isVoiceRoom() || isPkOrSpecial()) {
            var renderResult = -1
            if (RoomActivityState.isKeptAlive(host) || RtcRenderState.suspended) {
                renderResult = 0
                Logger.d(TAG, StringDecoder.decode("sCnhdnpueoorttVdeAeirRprpir eucen"))
                EventBus.post(BaseEvent(4148, null))
            } else {
                val useRemoteView = joined && remoteView != null
                if (useRemoteView) {
                    renderResult = RtcManager.engine.setRemoteVideoRender(uid, remoteView!!, flag)
                    onAudioVolume(viewModel.guestUid())
                } else {
                    if (videoContainer == null) {
                        Logger.log(TAG, StringDecoder.decode("sCnedeVilptR,rseroreured unitdwenueilnVr e"))
                        findVideoContainer()
                    }
                    videoContainer?.let {
                        renderResult = RtcManager.engine.setRemoteVideoRender(uid, it, flag)
                    }
                }
                Logger.d(TAG, StringDecoder.decode("ueoeupinode,=RbVdderdltea") + useRemoteView +
                    StringDecoder.decode(",lseu=rt") + renderResult + StringDecoder.decode(",=tish") + this)
            }

            // Any earlier pending retry is cancelled, so at most one retry is queued per room. A
            // result of 0 calls onRetry. Any other result reposts the same uid and flag after 5 s,
            // so a missing container gives -1 and retries every 5 s until success or onRelease.
            renderRetry?.let { mainHandler.removeCallbacks(it) }
            val retry = Runnable { setupRemoteVideo(uid, flag) }
            renderRetry = retry
            if (renderResult == 0) {
                mainHandler.removeCallbacks(retry)
                onRetry()
            } else {
                mainHandler.postDelayed(retry, 5000L)
            }
        }
        Logger.d(StringDecoder.decode("dgalni-gto"), StringDecoder.decode("BirntetrAroeLeClercddvmrseoeeilChnSnpVaguierntur stoonRae"))
    }

    /**
     * Mutes local audio before leaving the channel and cancels a queued re-entry so it cannot
     * rejoin afterwards. The leave result is only logged.
     */
    fun leaveRoom() {
        val r = RtcManager
        r.muteLocalAudioStream(true)
        val leaveResult = RtcManager.engine.leaveChannel()
        Logger.log(TAG, StringDecoder.decode("ulCerelen nvesaa=h") + leaveResult)
        mainHandler.removeCallbacks(retryRunnable)
        Logger.d(StringDecoder.decode("dgalni-gto"),
            StringDecoder.decode("Birnteaa:LeClenaSgleleo nvnvsiCtrelm eaohr") + StringDecoder.decode("lCevne=nalahe") + leaveResult)
    }

    /**
     * Skipped for the float_live type. The anchor uid value is null when there is no channel info,
     * and the joined flag is sent as "true" or "false".
     */
    fun reportEvent(uid: Int, label: String) {
        val type = getRoomType()
        if (type == "float_live") {
            Logger.d(StringDecoder.decode("dgalni-gto"),
                StringDecoder.decode("Birntep vaolostCrteg amlenri:oeSreLr") + StringDecoder.decode("lyv=eiTpe") + type)
            return
        }
        val param = EventBuilder(StringDecoder.decode("a_giarleov"))
        param.put(StringDecoder.decode("type"), type)
        param.put(StringDecoder.decode("stgea"), label)
        param.put(StringDecoder.decode("arnuoh_dci"), channelInfo?.getAnchorUidInt()?.toString())
        param.put(StringDecoder.decode("li_dvei"), Analytics.liveId)
        param.put(StringDecoder.decode("mtdepo_ye"), Analytics.sourceType.toString())
        param.put(StringDecoder.decode("ancuoi_dti"), uid.toString())
        param.put(StringDecoder.decode("ispk_"), joined.toString())
        // The room type, as VoiceRoomPresenter.reportState sends it under the same key; -1 when
        // roomParams is absent.
        param.put(StringDecoder.decode("rtoepo_ym"), (roomParams?.getRoomType() ?: -1).toString())
        EventReporter.report(param)
        Logger.d(StringDecoder.decode("dgalni-gto"),
            StringDecoder.decode("Birntep vaolostCrteg amlenri:oeSreLr") + StringDecoder.decode("lyv=eiTpe") + type)
    }

    /**
     * TAG and handled are shared by every instance of every subclass.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("d-q") + AbstractLiveRoom::class.java.simpleName
        /**
         * Set only by handleAnchorTimeout and cleared only by enterRoom.
         */
        @JvmField
        val handled = AtomicBoolean(false)

        init {
            Logger.d(StringDecoder.decode("dgalni-gto"),
                StringDecoder.decode("Birntel>vaolistCrieg amlennitoeSrcL<"))
        }

        /**
         * Runs the ready path at most once between enterRoom calls. If there is no channel info,
         * the uid is not the anchor, or handled is already set, it only logs and reports the
         * ignored case. For example, with anchor uid 1001, the first call with 1001 cancels the
         * retry, sets handled, calls onRoomReady and reports, and a second call with 1001 takes
         * the ignored branch.
         */
        @JvmStatic
        fun handleAnchorTimeout(
            room: AbstractLiveRoom,
            uid: Int
        ) {
            val info = room.channelInfo
            val tag = TAG
            if (info == null || uid != info.getAnchorUidInt() || handled.get()) {
                Logger.log(tag,
                    StringDecoder.decode("heecaedlrstiRunueerds=S cnhoad,n") + uid)
                room.reportEvent(uid,
                    StringDecoder.decode("aere_omhsodar_vr_m_ttetfroeinief"))
                Logger.d(StringDecoder.decode("dgalni-gto"),
                    StringDecoder.decode("BirnteneSsLeClancstoreuemolcendea riRvhSelrdags"))
                return
            }
            // Cancels the queued re-entry because the anchor is now confirmed.
            room.mainHandler.removeCallbacks(room.retryRunnable)
            Logger.log(tag,
                StringDecoder.decode("heecunncilS,Reaudsrds=ed") + uid)
            // Set before onRoomReady, so a repeat call made from inside that hook is ignored.
            handled.set(true)
            room.onRoomReady()
            room.reportEvent(uid,
                StringDecoder.decode("f_tdrrmiat_freivs_eooeem"))
            Logger.d(StringDecoder.decode("dgalni-gto"),
                StringDecoder.decode("BirnteneSsLeClancstoreuemolcendea riRvhSelrdags"))
        }
    }
}
