/*
 * Runs a live voice room screen. It reacts to room parameters, room info, RTC callbacks and bus
 * events by joining or leaving the RTC channel, binding remote video and sending analytics.
 * onAttached and onRoomInfo fill channelInfo, remoteUid and roomType. onRoomInfo also sets
 * joinPending and calls joinRtcChannel, and a later onRoomReady or onUserJoined launches the
 * waiting join through syncRoomState or pendingJoinRoom. The bus handlers flip the isHost() and
 * joined flags, swap rooms or reset RTC, and releaseRoom puts most of the shared state back to its
 * starting values.
 */
package app.live.room3

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import pk.welrolor.PkStatusCmd
import app.events5.Subscribe as BusRegistered
import app.events5.EventBus
import app.monitor.ListenerRegistry
import app.diagnostics.CallStateHolder
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.live.data.RoomAnchorInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlin.Pair
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import follow.FollowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.live.audit2.LiveRoomController
import app.live.support.LiveRoomService
import org.greenrobot.eventbus.ThreadMode
import dalvilia.DalviLiaPresenter
import dalvilia.MuteRemoteAction
import partystate.PartyStateStore
import app.live.model4.KeyValue
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import app.live.features.ErrorWrapper
import app.live.rtc.RtcManager
import app.call.state.LiveRoomFlagEvent
import rtcevents.RoomReadyEvent
import app.call.state.RtcEventMessage
import app.lifecycle.LifecycleScopes
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.monitor.Analytics
import app.analytics2.EventBuilder
import app.live.event.NotifyCmdEvent
import app.util3.AppUtils
import app.util3.Logger2
import app.userdata.EventResult
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handlers marked with the greenrobot Subscribe annotation use ThreadMode.MAIN, so bus events
 * reach this presenter on the main thread.
 */
@BusRegistered
class VoiceRoomPresenter(
    view: View,
    lifecycleOwner: LifecycleOwner
) : AbstractLiveRoom(view, lifecycleOwner) {

    /**
     * TAG2 joins an unscrambled prefix with the class's simple name and is the log tag for most
     * messages here.
     */
    companion object {
        @JvmField
        val TAG2: String = AppUtils.unscramble("d-q") + VoiceRoomPresenter::class.java.simpleName
    }

    /**
     * Set by code 4109 and reset by releaseRoom. While true, onResumed skips audio and render
     * work, and code 4112 does not schedule a delayed enter.
     */
    var roomExited = false
    /**
     * The constructor parameter is not a property, so it is kept here for bindView, which hands it
     * to every panel it builds.
     */
    val lifecycleOwner2 = lifecycleOwner
    /**
     * Created in bindView and set to null in onRelease. Every use goes through ?., so calls that
     * arrive after release do nothing to the panels.
     */
    var videoRenderer: LiveVideoPanel? = null
    var pending = false
    /**
     * Passed into RoomReadyEvent, so only the first onRoomReady that passes its guard posts true;
     * every later one posts false.
     */
    var firstJoin = true
    /** The live id of this room's params (null before they are set). */
    val liveId: String?
        get() = roomParams?.liveId
    /** While set, onResumed leaves audio routing and the remote render alone. */
    var paused = false
    /** The party data this presenter holds; a switch into a party room (code 4121) clears it. */
    var partyData: Any? = null
    /**
     * Set by onRoomInfo and cleared only by releaseRoom. syncRoomState launches the waiting join
     * only while it is true.
     */
    val joinPending = AtomicBoolean()

    /**
     * Starts at -1, which no room type read from params or room info is assumed to match.
     * onAttached and onRoomInfo overwrite it.
     */
    @JvmField
    var roomType = -1

    /**
     * Does nothing when findVideoContainer returns null. Otherwise it either posts 4148 or binds
     * remoteUid's stream into the container. The 4129 handler and showUserVideo call it.
     */
    fun bindRemoteVideoView() {
        Logger2.log(TAG2, AppUtils.unscramble("rrlhnncde=geniSAreo") + findVideoContainer())

        val container = findVideoContainer()
        if (container != null) {
            // While the activity is kept alive in picture-in-picture, no render target is set and code 4148 is posted
            // instead. The 4148 handler only logs.
            if (RoomActivityState.isKeptAlive(host)) {
                Logger2.log(TAG2, AppUtils.unscramble("rrlhideermdApegpSon neoic n"))
                EventBus.postRequest(ErrorWrapper(4148, null))
            } else {
                // The return value is only logged; a failed bind is not retried here.
                val setRemoteVideoRender = RtcManager.engineWrapper.setRemoteVideoRender(
                    remoteUid, container, false
                )
                Logger2.log(TAG2, AppUtils.unscramble("reoeoerVntddmeie R") + setRemoteVideoRender)
            }
        }
    }

    /**
     * Sends at most one duration event per join. It runs only while joined is false and
     * liveDurationMs is above 0, and it ends with setJoined(true). After that, onRetry and
     * onRoomReady skip it until joinRtcChannel, releaseRoom or a 4099, 4124 or 4134-started event
     * clears joined.
     */
    fun reportCallStats() {
        val enabled = joined
        Logger2.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirntetRteetgogsSseilMosSo paalesCHcnreamceruvrL"))
        Logger2.d(TAG2, AppUtils.unscramble("rtSsolsPcrelpeuc=u") + enabled + "," + Analytics.liveDurationMs)
        Logger2.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirntetRteetgogsSseilMosSo paalesCHcnreamceruvrL"))
        if (!enabled && Analytics.liveDurationMs > 0L) {
            // When no background time was recorded, the resume time stands in for it. Example:
            // liveResumeAt 1000 and now 4500 give foregroundDurationAcc 3500.
            if (Analytics.backgroundTime <= 0L) {
                Analytics.backgroundTime = Analytics.liveResumeAt
            }
            Analytics.foregroundDurationAcc = System.currentTimeMillis() - Analytics.backgroundTime
            Logger2.log(
                Analytics.TAG,
                AppUtils.unscramble("rteeeoy =lmertariPrTnpe") + Analytics.liveDurationAcc +
                        AppUtils.unscramble(",ened=rr") + Analytics.liveDurationMs +
                        AppUtils.unscramble("\uff0c=pllu") + Analytics.foregroundDurationAcc
            )
            // Durations are capped at 10 s and floored at 0 before reporting.
            if (Analytics.liveDurationMs > 10000L) {
                Analytics.liveDurationMs = 10000L
            }
            if (Analytics.foregroundDurationAcc > 10000L) {
                Analytics.foregroundDurationAcc = 10000L
            }
            // Both values end in 0..10000. Example: 12500 becomes 10000 and -20 becomes 0, and the
            // clamped values are written back into Analytics.
            if (Analytics.liveDurationMs < 0L) {
                Analytics.liveDurationMs = 0L
            }
            if (Analytics.foregroundDurationAcc < 0L) {
                Analytics.foregroundDurationAcc = 0L
            }
            // Every parameter is read from Analytics after clamping. flush at the end sends the
            // event.
            EventBuilder(AppUtils.unscramble("lrvmoi_oe")).run {
                this.putParam(AppUtils.unscramble("type"), AppUtils.unscramble("pre_amilety"))
                this.putParam(AppUtils.unscramble("pdilt_naroluu"), Analytics.foregroundDurationAcc.toString())
                this.putParam(AppUtils.unscramble("rraedo_nreduint"), Analytics.liveDurationMs.toString())
                this.putParam(AppUtils.unscramble("e_ttrnarnoeuid"), Analytics.liveDurationAcc.toString())
                this.putParam(AppUtils.unscramble("arnuoh_dci"), Analytics.channelId)
                this.putParam(AppUtils.unscramble("ri_domo"), Analytics.userId)
                this.putParam(AppUtils.unscramble("li_dvei"), Analytics.liveId)
                this.putParam(AppUtils.unscramble("ltvepi_ye"), Analytics.pageType)
                this.putParam(AppUtils.unscramble("rtoepo_ym"), Analytics.room)
                this.putParam(
                    AppUtils.unscramble("mtdepo_ye"),
                    Analytics.sourceType
                )
                this.putParam(AppUtils.unscramble("arntoh_gca"), Analytics.authType)
                this.putParam(
                    AppUtils.unscramble("etx"),
                    Analytics.extraData ?: AppUtils.unscramble("")
                )
                this.flush()
            }
            // Marking joined here is what stops a second report for the same join.
            setJoined(true)
        }
    }

    /**
     * Clearing RtcManager.entering before rtcEnterRoom means a true value read right after the call can
     * only come from this attempt. When it is still false, remote video and the started state are
     * switched off.
     */
    fun joinRtcChannel(reason: String) {
        val info = channelInfo
        // The isLocked() result becomes RtcManager.muteLocalAudio for the join below.
        val isRoomTypeZero = isLocked()
        RtcManager.liveInfo = info
        RtcManager.muteLocalAudio = isRoomTypeZero
        val container = findVideoContainer()
        RtcManager.entering.set(false)
        RtcManager.rtcEnterRoom(
            reason,
            container
        )
        if (RtcManager.entering.get()) {
            return
        }
        // This is the failed-enter path: joined and started are both cleared.
        setJoined(false)
        setStarted(false)
        // removeCallbacks first keeps a single retry queued. Example: failures at 0 s and 3 s
        // leave only one retryRunnable, due at 13 s.
        if (isSpecialRoom() || isVoiceRoom()) {
            Logger2.e(AbstractLiveRoom.TAG, AppUtils.unscramble("cD ekrharycdnelee"))
            val handler = mainHandler
            val runnable = retryRunnable
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 10000L)
        }
        Logger2.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirnteeletgoceLan aeCryelDmhvlSkrocsia"))
        Logger2.log(TAG2, AppUtils.unscramble("sAERfyarrregeotn ropt=maooTtm") + reason)
    }

    /**
     * Copies roomParams into channelInfo, the isHost() flag, roomType and remoteUid. The flag is
     * false without anchor info, and remoteUid is 0 without channel info. Analytics is reset even
     * when roomParams is null.
     */
    override fun onAttached() {
        super.onAttached()
        val params = roomParams
        if (params != null) {
            channelInfo = params.getLiveChannelInfo()
            // The anchor uid is set on the object channelInfo now refers to, taken from params as
            // an Int.
            channelInfo?.setAnchorUid(params.getAnchorUidInt())
            val anchorInfo = params.getAnchorInfo()
            var busy = false
            if (anchorInfo != null) {
                busy = anchorInfo.isBusy()
            }
            setHost(busy)
            roomType = params.getRoomType()
            val liveChannelInfo = params.getLiveChannelInfo()
            setRemoteUid(liveChannelInfo?.getAnchorUidInt() ?: 0)
        }
        Analytics.resetState()
    }

    /**
     * RtcManager.removeRenderView runs before any panel is built. PartyStateStore is observed in
     * the owner's lifecycle scope through a MuteRemoteAction wrapping the DalviLiaPresenter, and
     * that observation is registered before the presenter is attached.
     */
    override fun bindView(view: View) {
        super.bindView(view)
        RtcManager.removeRenderView()
        val owner = lifecycleOwner2
        videoRenderer = LiveVideoPanel(view, owner, false)
        videoRenderer?.attach()
        PartyMicController(view, owner).attach()
        val dalviLia = DalviLiaPresenter(view, owner, false)
        PartyStateStore.observe(LifecycleScopes.scopeOf(owner), MuteRemoteAction(dalviLia))
        dalviLia.attach()
        LivePipView(view, owner).attach()
    }

    override fun isConnected(): Boolean {
        return if (viewModel.isMelraRaActive()) {
            // In pick-me mode the result depends only on whether this room goes on past the screen
            // (Bridge) and whether it was handed to the float window.
            !Bridge.isFragmentReady(host, liveId) || !LivePipView.isRoomJoined
        } else {
            Logger2.d(TAG2, AppUtils.unscramble("ielollsemAeorRs a"))
            // Only these two from values count as opened from chat.
            val fromChat: Boolean = roomParams?.from == "from_im_chat" || roomParams?.from == "from_user_info"
            val inPicture = RoomActivityState.isKeptAlive(host) || LivePipView.isPipStarted
            // While kept alive or in picture-in-picture from chat, the answer is true unless
            // following. When following, local audio is muted and the checks below still run.
            if (inPicture && fromChat) {
                if (!ChatUtils.get(LiveRoomController::class.java).isFollowing()) {
                    return true
                }
                RtcManager.muteLocalAudioStream(true)
            }
            // A different room in RtcManager.liveInfo gives false whatever the source. Otherwise
            // the result is !fromChat. Example: opened from user info, not in picture, same room
            // gives false.
            RtcManager.liveInfo?.let {
                if (it.roomId != channelInfo?.roomId)
                    return false
            }
            !fromChat
        }
    }

    /**
     * Every RtcEventMessage goes to the base class's handleRtcEvent unchanged.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onCommonRtcEvent(message: RtcEventMessage) {
        handleRtcEvent(message)
    }

    /**
     * Dispatches on ErrorWrapper.code. Codes not listed are ignored.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        val code = event.code
        // 4099 is handled before the when: it leaves, raises the isHost() flag and clears joined.
        if (code == 4099) {
            leaveRoom()
            setHost(true)
            setJoined(false)
            return
        }
        val tag: String = TAG2
        when (code) {
            // The exit mark and the RTC reset and panel clear happen in every case. leaveRoom runs
            // only when CallStateHolder reports neither a call nor inRoom.
            4109 -> {
                Logger2.log(tag, AppUtils.unscramble("are. eh odvincln"))
                roomExited = true
                if (!CallStateHolder.instance.isCalling()) {
                    if (!CallStateHolder.instance.inRoom.get()) {
                        leaveRoom()
                    } else {
                        Logger2.log(tag, AppUtils.unscramble("are.lnlnacvsg l Cinidioeh"))
                    }
                } else {
                    Logger2.log(tag, AppUtils.unscramble("are.lnlnacvsg l Cinidioeh"))
                }
                RtcManager.rtcReset()
                videoRenderer?.clearPanels(false)
            }

            4112 -> {
                Logger2.log(tag, AppUtils.unscramble("arntm coohnio hr coaj"))
                // isHost() is read before setHost(false) clears it. Swapping the two would stop
                // the delayed enter from ever being scheduled.
                if (isHost() && !roomExited) {
                    scheduleDelayedEnter()
                }
                setHost(false)
            }

            4129 -> {
                Logger2.log(tag, AppUtils.unscramble("ceedonnvethiri_ne_nlaegarcr_"))
                (ListenerRegistry.findByClass(PartyMicController::class.java) as PartyMicController?)?.leaveMicrophone()
                bindRemoteVideoView()
            }

            4147 -> {
                Logger2.d(tag, AppUtils.unscramble("peerre p tin"))
            }

            4148 -> {
                if (RoomActivityState.isKeptAlive(host)) {
                    Logger2.d(tag, AppUtils.unscramble("f o riiedmhpvdp osee"))
                }
            }

            4130 -> {
                Logger2.log(tag, AppUtils.unscramble("E_NRONETME_VTR_ORRTE_EC"))
                RtcManager.entering.set(false)
                joinRtcChannel(AppUtils.unscramble("rte_nree"))
            }

            // Switches to another user's room. leaveRoom and releaseRoom(false) run first, so RTC
            // is always reset and the video container is emptied. Only data that is a KeyValue
            // holding a UserInfo sets up the new room.
            4121 -> {
                Logger2.log(tag, AppUtils.unscramble("uE___GaasEOOEeeVMHenNN nTCC AlIhFrvleONR"))
                leaveRoom()
                releaseRoom(false)
                val data = event.data
                if (data is KeyValue) {
                    val keyValue = data
                    if (keyValue.value is UserInfo) {
                        channelInfo = null
                        val user = keyValue.value as UserInfo
                        val liveChannelInfo = user.liveChannelInfo
                        // remoteUid becomes 0 when the user carries no channel info. In that case
                        // channelInfo stays null.
                        setRemoteUid(liveChannelInfo?.getAnchorUidInt() ?: 0)
                        if (liveChannelInfo != null) {
                            // The copy takes its uid from UserSession and its anchor uid from
                            // user.uidInt. The same anchor uid is then set on the source object,
                            // which roomParams keeps below.
                            val newChannelInfo = LiveChannelInfo().apply {
                                this.liveId = liveChannelInfo.liveId
                                this.roomId = liveChannelInfo.roomId
                                this.token = liveChannelInfo.token
                                this.roomType = liveChannelInfo.roomType
                                this.realAnchorUid = liveChannelInfo.realAnchorUid
                                this.uid = UserSession.getUidNumber()
                                this.setAnchorUid(user.uidInt)
                            }
                            channelInfo = newChannelInfo
                            liveChannelInfo.setAnchorUid(user.uidInt)
                            val params = roomParams
                            params?.let {
                                it.setRoomType(liveChannelInfo.roomType)
                                it.setAnchorUid(user.uid)
                                it.setLiveId(liveChannelInfo.liveId)
                                it.setAnchorInfo(
                                    RoomAnchorInfo(
                                        user.uid,
                                        user.nickName,
                                        user.avatarUrl,
                                        FollowUtils.isFollowed(user.followStatus),
                                        user.userStatus,
                                        user.levelV2,
                                        user.userType,
                                        null,
                                        user.avatarFrame,
                                        128
                                    )
                                )
                                it.setLiveChannelInfo(liveChannelInfo)
                            }
                            val currentParams = roomParams
                            Logger2.log(tag, AppUtils.unscramble("odi=dUl") + currentParams?.getAnchorUid() +
                                    AppUtils.unscramble(",iweU=nd") + remoteUid)
                            if (liveChannelInfo.isPartyRoom()) {
                                partyData = null
                                Logger2.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirnteteCisSir iynLansPtemlLnvCeoeolalagaorvMeert"))
                            }
                            Logger2.log(tag, AppUtils.unscramble("lfngoeEomsAitRtora eavr"))
                        }
                    }
                }
                // Analytics is reset even when the data did not describe a new room.
                Analytics.resetState()
            }

            4153 -> {
                // The data is read as a Boolean: true mutes and false unmutes every remote audio
                // stream.
                RtcManager.muteAllRemoteAudioStreams(event.data as Boolean)
            }

            4124 -> {
                // Same flag changes as 4099, without leaving the room.
                setHost(true)
                setJoined(false)
            }

            4134 -> {
                val status = event.data as? PkStatusCmd
                status?.let {
                    // Compares the status's anchorUid string with the Int anchor uid turned into
                    // text. Example: "1234" matches anchor 1234. A null channelInfo gives the text
                    // "null", which can match only a status carrying that exact string.
                    val sameAnchor = status.anchorUid == (channelInfo?.getAnchorUidInt()).toString()
                    Logger2.log(tag, AppUtils.unscramble("ieoahm=cnrSAs") + sameAnchor)
                    if (!sameAnchor) {
                        return
                    }
                    // A started PK raises the isHost() flag and clears joined. A finished one
                    // lowers the flag. Any other state changes nothing.
                    when (status.isStarted()) {
                        true -> {
                            Logger2.log(tag, AppUtils.unscramble("arvntlsovoeecIrnenanall,L  AcacalhmheeC ho"))
                            setHost(true)
                            setJoined(false)
                        }
                        else -> {
                            if (status.isFinished()) {
                                setHost(false)
                                Logger2.log(tag, AppUtils.unscramble("arkmlo ccca oh an,brlf") + roomExited)
                            }
                        }
                    }
                }
                return
            }

            4158 -> {
                Logger2.d(tag, AppUtils.unscramble("rlpnoeemir o vipe t"))
                // Read and always cleared in onResumed. While set, the remote render is
                // skipped for call-user or special rooms outside PK and pair mode.
                pending = true
            }
        }
    }

    /**
     * Clears the panels, rebinds the remote view and posts NotifyCmdEvent 8203 carrying uid.
     */
    fun showUserVideo(uid: Int) {
        videoRenderer?.clearPanels(false)
        bindRemoteVideoView()
        EventBus.postRequest(NotifyCmdEvent(8203, uid))
        Logger2.log(TAG2, AppUtils.unscramble("tuddo=toddenumVriiA \uff0ceyuiA") + uid)
    }

    /**
     * The same scrambled literal names the event in reportCallStats and fills the type parameter
     * in reportState.
     */
    override fun getRoomType(): String {
        return AppUtils.unscramble("lrvmoi_oe")
    }

    override fun isFloating(): Boolean {
        return false
    }

    /**
     * Only in MelraRa mode does the waiting join launch here, on the view model's scope on the
     * main dispatcher. In other modes syncRoomState launches it.
     */
    override fun onUserJoined(uid: Int) {
        super.onUserJoined(uid)
        val uidText = uid.toString()
        val message = AppUtils.unscramble("onniondC iuaJnhl=e") + uid + AppUtils.unscramble(" lSse=if") + (uidText == UserSession.getSavedUid())
        Logger2.log(TAG2, message)
        if (viewModel.isMelraRaActive()) {
            viewModel.viewModelScope.launch(Dispatchers.Main, block = pendingJoinRoom())
        }
    }

    override fun onRemoteUserJoined(uid: Int) {
        super.onRemoteUserJoined(uid)
        Logger2.log(TAG2, AppUtils.unscramble("orededni=nsiuUo J") + uid + AppUtils.unscramble(",odwoR=Mmeoon") + liveType + AppUtils.unscramble(",ckn=oAshPir") + pkLive)
        val channelInfo: LiveChannelInfo? = channelInfo
        val anchorUid = channelInfo?.getAnchorUidInt()
        Logger2.log(TAG2, AppUtils.unscramble("orecisnh=onndUidaJe rUo") + anchorUid)
        // In PK, the guest's uid binds the panels and remoteView takes the renderer's remote
        // container, then the method returns.
        if (liveType == LiveModel.PK_LIVE || pkLive) {
            if (uid == viewModel.guestUid()) {
                videoRenderer?.bindViews(uid)
                remoteView = videoRenderer?.remoteContainer
                Logger2.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirntetHonetgosrnreilMteSo saalosCCinCeumaertvrL"))
                return
            }
        }
        // Outside MelraRa mode, voice and special rooms accept uid only if it matches
        // channelInfo's anchor or roomParams' anchor. Example: anchors 10 and 20, uid 20 sets up
        // video and uid 30 returns.
        if (!viewModel.isMelraRaActive() && (isVoiceRoom() || isSpecialRoom())) {
            if (anchorUid == null || uid != anchorUid) {
                val params = roomParams
                if (params == null || uid != params.getAnchorUidInt()) {
                    return
                }
            }
            setupRemoteVideo(uid, false)
            Logger2.log(TAG2, AppUtils.unscramble("sCnhdnutrcee=roRiurdunreopeAedti V") + uid + AppUtils.unscramble(",=tish") + this)
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomFlagEvent) {
        // Only flag code 16385 is handled.
        if (event.code != 16385) {
            return
        }
        val enabled = event.data as Boolean
        Logger2.log(TAG2, AppUtils.unscramble("E_OHDTRNEWGNCNATV E_EK") + enabled)
        // Enters only when the flag is true, RTC is not already in a room, and either rtcAlwaysOn
        // is set or the isHost() flag is clear.
        if (enabled && !RtcManager.inRoom && (rtcAlwaysOn || !isHost())) {
            enterRoom()
            Logger2.log(TAG2, AppUtils.unscramble("nrtooP_ i ernsrjkrmoi etyo=R") + pkLive)
            reportEvent(viewModel.guestUid(), AppUtils.unscramble("nrtroeer_"))
        }
    }

    /**
     * Acts only while the isHost() flag is set and no call is pending. It mutes or unmutes uid's
     * remote video and posts EventResult 94209 carrying the uid and muted pair.
     */
    override fun onRemoteVideoMuted(uid: Int, muted: Boolean) {
        if (isHost()) {
            if (CallStateHolder.instance.pending.get()) {
                Logger2.log(TAG2, AppUtils.unscramble("cn hegoditaolnlnald  "))
            } else {
                RtcManager.muteRemoteVideoStream(uid, muted)
                EventBus.postRequest(EventResult(94209, Pair(uid, muted)))
            }
        }
    }

    override fun onFirstFrameRendered(uid: Int) {
        super.onFirstFrameRendered(uid)
        videoRenderer?.bindViews(uid)
    }

    override fun onAudioVolume(uid: Int) {
        // shown is null without a renderer, and false when its inflated view is missing or hidden.
        // Only true passes the check below.
        val shown: Boolean? = videoRenderer?.let {
            val view = it.inflatedView
            view != null && view.isShown
        }
        Logger2.log(TAG2, AppUtils.unscramble("oriisldO eufUnfe=n") + uid + AppUtils.unscramble(",pk=") + pkLive + AppUtils.unscramble(",uineiilCnbDnilbtsersaoiokV=Le") + shown + AppUtils.unscramble(",nL=caseAerovIhm") + isHost())
        // uid 0 returns here, so a missing pkAnchorUid, which maps to 0 below, can never match.
        if (uid == 0) {
            return
        }
        if (shown == true && uid == viewModel.guestUid() && !pkLive) {
            showUserVideo(uid)
        }
        if (isVoiceRoom() || isSpecialRoom()) {
            val pkAnchorUid = viewModel.roomInfo.value?.pkAnchorUid
            // In voice or special rooms, the PK anchor's uid triggers a local mute via a 4114
            // post, unless the isHost() flag is set.
            if (uid == (pkAnchorUid?.toInt() ?: 0) && !isHost()) {
                onLocalAudioMuted(true)
            }
        }
    }

    override fun onRetry() {
        // reportCallStats guards itself, so a retry after a completed report sends nothing.
        reportCallStats()
    }

    /**
     * Posts 4114 with the flag rather than muting RTC here.
     */
    override fun onLocalAudioMuted(muted: Boolean) {
        EventBus.postRequest(ErrorWrapper(4114, muted))
    }

    /**
     * The join that waited for the room: RoomResetCoroutine clears the follow flag, posts 4122 and
     * unmutes local audio.
     */
    private fun pendingJoinRoom(): suspend CoroutineScope.() -> Unit =
        RoomResetCoroutine(this, null) as suspend CoroutineScope.() -> Unit

    /**
     * Launches the waiting join only while joinPending is set and one of three cases holds: a
     * voice room joined, a special room joined, or MelraRa mode with RTC in a room. onRoomReady
     * and onRoomInfo call it.
     */
    fun syncRoomState() {
        val callUserJoined = isVoiceRoom() && joined
        val specialRoomJoined = isSpecialRoom() && joined
        val melraRaInRoom = viewModel.isMelraRaActive() && RtcManager.inRoom
        val waiting = joinPending.get()
        Logger2.d(TAG2, AppUtils.unscramble("eRnoreo=tm") + waiting + AppUtils.unscramble(",dtsEini=rVoee") + callUserJoined)
        Logger2.d(TAG2, AppUtils.unscramble("eRnoreo=tm") + waiting + AppUtils.unscramble(",mmraEio=oGetsRne") + specialRoomJoined)
        Logger2.d(TAG2, AppUtils.unscramble("eRnoreo=tm") + waiting + AppUtils.unscramble(",dtsEinu=rAoei") + melraRaInRoom)
        if (waiting && (callUserJoined || specialRoomJoined || melraRaInRoom)) {
            viewModel.viewModelScope.launch(Dispatchers.Main, block = pendingJoinRoom())
        }
    }

    fun releaseRoom(clear: Boolean) {
        // RTC is reset unless clear is true, LiveRoomService has started and MelraRa mode is
        // active, which keeps RTC running. onRelease passes true and code 4121 passes false.
        if (!clear || !LiveRoomService.started || !viewModel.isMelraRaActive()) {
            RtcManager.rtcReset()
        }
        joinPending.set(false)
        channelInfo = null
        roomExited = false
        joined = false
        setJoined(false)
        setStarted(false)
        // Views are removed from the container only for clear false.
        if (!clear) {
            findVideoContainer()?.removeAllViews()
        }
        videoRenderer?.clearPanels(false)
    }

    override fun onRoomReady() {
        // Runs before the guard, so a waiting join can launch even when the isHost() flag is set.
        syncRoomState()
        Logger2.log(TAG2, AppUtils.unscramble("osodaFeimrertenViFtmo,Re") + this)
        if (!isHost() && !viewModel.isMelraRaActive()) {
            // Example: resumed at 2000 and ready at 2600 gives 600. A negative result is floored
            // to 0, and 0 makes reportCallStats skip the report.
            Analytics.liveDurationMs = System.currentTimeMillis() - Analytics.liveResumeAt
            if (Analytics.liveDurationMs < 0L) {
                Analytics.liveDurationMs = 0L
            }
            reportCallStats()
            setStarted(true)
            // started is set and RoomReadyEvent is posted even when reportCallStats sent nothing.
            EventBus.post(RoomReadyEvent(firstJoin))
            firstJoin = false
        }
    }

    /**
     * When roomExited or paused is set, only pending is cleared.
     */
    override fun onResumed() {
        super.onResumed()
        if (!roomExited && !paused) {
            RtcManager.muteLocalAudioStream(false)
            val context: Context = host
            val audioManager = context.getSystemService(AppUtils.unscramble("auiod")) as AudioManager
            var sameRoom = true
            // Route audio to the speaker unless a headset or Bluetooth output is active.
            if (audioManager.isSpeakerphoneOn) {
                Logger2.log(TAG2, AppUtils.unscramble("A_EAHDUEOOSPRKUPIR_TEEON"))
            } else if (!audioManager.isBluetoothScoOn && !audioManager.isBluetoothA2dpOn) {
                if (audioManager.isWiredHeadsetOn) {
                    Logger2.log(TAG2, AppUtils.unscramble("A_EDDUAI_TTUEORHEOS"))
                } else {
                    Logger2.log(TAG2, AppUtils.unscramble("A_EPUOAEUIORRCE_EITD"))
                    RtcManager.setEnableSpeakerphone(true)
                }
            } else {
                Logger2.log(TAG2, AppUtils.unscramble("A_EDLOITSEUUEORAT_UOTEODHBHT"))
            }
            val roomId = channelInfo?.roomId
            // Any mismatch with RtcManager's current room, or a null or empty roomId, counts as a
            // different room.
            if (RtcManager.currentRoomId != roomId || TextUtils.isEmpty(roomId)) {
                sameRoom = false
            }
            Logger2.log(TAG2, AppUtils.unscramble("rhiosda=o mJeon") + sameRoom + ',' + roomId + AppUtils.unscramble(",nL=caseAerovIhm") + isHost())
            val info = channelInfo
            if (info != null) {
                val anchorUid = info.getAnchorUidInt()
                if (sameRoom) {
                    // In the same room, the isHost() flag plus a login re-renders the anchor,
                    // schedules a delayed enter and returns early.
                    if (isHost() && UserSession.isLoggedIn()) {
                        Logger2.log(TAG2, AppUtils.unscramble("hetoleaEmndoRnerR"))
                        setupRemoteVideo(anchorUid, false)
                        scheduleDelayedEnter()
                        pending = false
                        return
                    }
                    if (pending && (isVoiceRoom() || isSpecialRoom()) && liveType != LiveModel.PK_LIVE && !pkLive) {
                        Logger2.log(TAG2, AppUtils.unscramble("ougnermeise oRn"))
                    } else {
                        setupRemoteVideo(anchorUid, false)
                    }
                } else {
                    // In a different room, the anchor is rendered and a delayed enter scheduled
                    // whatever the flag or login state.
                    Logger2.log(TAG2, AppUtils.unscramble("hetoleaEmndoRnerR"))
                    setupRemoteVideo(anchorUid, false)
                    scheduleDelayedEnter()
                }
            }
            pending = false
            return
        }
        pending = false
    }

    /**
     * Leaving PK shows the PK anchor's video, or uid 0 when room info has none.
     */
    override fun onStateChanged(state: PkRoomState) {
        val pkLive = state.isPkLive
        if (!pkLive) {
            Logger2.log(TAG2, AppUtils.unscramble("otoeAreimmhvconah LwI=MedSocnosR") + isHost())
            showUserVideo(viewModel.roomInfo.value?.pkAnchorUid?.toInt() ?: 0)
        }
        val targetUid: Int = state.targetAnchorId
        val renderer = videoRenderer
        // A nonzero target is bound in PK. Outside PK its panels are cleared and its audio and
        // video muted.
        if (renderer != null && targetUid != 0) {
            if (pkLive) {
                renderer.bindViews(targetUid)
            } else {
                renderer.clearPanels(false)
                RtcManager.muteAudioAndVideo(targetUid, true)
            }
        }
        // remoteView is updated even when no target or renderer exists, and is then null without a
        // renderer.
        remoteView = videoRenderer?.remoteContainer
        Logger2.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirntetHonetgosrnreilMteSo saalosCCinCeumaertvrL"))
    }

    /**
     * releaseRoom(true) runs before the renderer is set to null, so its clearPanels still reaches
     * the panels.
     */
    override fun onRelease() {
        super.onRelease()
        releaseRoom(true)
        videoRenderer = null
        Logger2.log(TAG2, AppUtils.unscramble("otc  noaeD ialdrvytlrasee"))
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        val newChannelInfo = LiveChannelInfo().apply {
            this.liveId = info.liveId
            this.roomId = info.roomId
            this.token = info.token
            this.uid = UserSession.getUidNumber()
            this.roomType = info.roomType
            // The anchor uid is 0 when room info carries no anchor.
            this.setAnchorUid(info.anchorInfo?.anchorUid?.toInt() ?: 0)
        }
        // channelInfo must be replaced before joinRtcChannel, because that method copies it into
        // RtcManager.liveInfo.
        channelInfo = newChannelInfo
        Analytics.pageType = AppUtils.unscramble("a_giarleov")
        // The isHost() flag follows the anchor's busy status, and is false without anchor info.
        setHost(info.anchorInfo?.isBusyStatus ?: false)
        videoRenderer?.clearPanels(false)
        setRemoteUid(info.anchorInfo?.anchorUid?.toInt() ?: 0)
        Logger2.log(TAG2, AppUtils.unscramble("uomCeroh=RosIgodfn nnea") + info.roomId + AppUtils.unscramble(",rnUCtruc=Amonehdri") + remoteUid)
        (ListenerRegistry.findByClass(PartyMicController::class.java) as PartyMicController?)?.leaveMicrophone()
        // Set before joinRtcChannel and syncRoomState, so the sync below can launch the waiting
        // join.
        joinPending.set(true)
        // A room type different from the last one clears RtcManager.entering. roomType starts at -1, so
        // the first room info always counts as a change unless onAttached already copied the type
        // from roomParams.
        if (roomType != info.roomType) {
            RtcManager.entering.set(false)
            roomType = info.roomType
            Logger2.log(TAG2, AppUtils.unscramble("rtcem dyn geoopa h") + info.roomType)
        }
        joinRtcChannel(AppUtils.unscramble("e_tipnrae"))
        // With the isHost() flag set and no PK, 4122 is posted through EventBus.post and local
        // audio muted, instead of syncing the room state.
        val closed = isHost()
        Logger2.log(TAG2, AppUtils.unscramble("mceIoeh=LnArvsa") + closed + AppUtils.unscramble(",ckn=oAshPir") + pkLive)
        if (closed && !pkLive) {
            setHost(true)
            Logger2.log(TAG2, AppUtils.unscramble("heoyulrtnhaAsdScasnutB"))
            EventBus.post(ErrorWrapper(4122, null))
            onLocalAudioMuted(true)
        } else {
            syncRoomState()
        }
        // Video is enabled when any of the three room flags is set, and disabled otherwise.
        val isVideoRoom = info.isVideoMode || info.isTypeOne || info.isTypeTwo
        Logger2.log(TAG2, AppUtils.unscramble("eeol=ibaVend") + isVideoRoom)
        RtcManager.setVideoEnable(isVideoRoom)
        RtcManager.setClientRole(2)
        val pairMode = pkLive
        // A nonzero value is handled as in onStateChanged: bound in pair mode, otherwise cleared
        // and muted.
        val videoRoomType = info.pkAnchorUidValue
        val renderer = videoRenderer
        if (renderer != null && videoRoomType != 0) {
            if (pairMode) {
                renderer.bindViews(videoRoomType)
            } else {
                renderer.clearPanels(false)
                RtcManager.muteAudioAndVideo(videoRoomType, true)
            }
        }
        remoteView = videoRenderer?.remoteContainer
        Logger2.d(AppUtils.unscramble("dgalni-gto"), AppUtils.unscramble("BirntetHonetgosrnreilMteSo saalosCCinCeumaertvrL"))
    }

    /**
     * Code 5007 is ignored. Any other code is logged as an error and sent with the room type, or
     * -1 when roomParams is null.
     */
    override fun reportState(code: Int, message: String) {
        if (code != 5007) {
            Logger2.e(TAG2, AppUtils.unscramble("rtoerrer=rodopeC ") + code + AppUtils.unscramble(",resorM=rg") + message)
            val eventBuilder = EventBuilder(AppUtils.unscramble("a__eafgvderlioial"))
            eventBuilder.putParam(AppUtils.unscramble("type"), AppUtils.unscramble("lrvmoi_oe"))
            eventBuilder.putParam(AppUtils.unscramble("e_rorocerd"), code.toString())
            eventBuilder.putParam(AppUtils.unscramble("e_rgsrrmo"), message)
            eventBuilder.putParam(AppUtils.unscramble("arnuoh_dci"), Analytics.channelId)
            eventBuilder.putParam(AppUtils.unscramble("li_dvei"), Analytics.liveId)
            eventBuilder.putParam(AppUtils.unscramble("mtdepo_ye"), Analytics.sourceType)
            eventBuilder.putParam(AppUtils.unscramble("ispk_"), pkLive.toString())
            eventBuilder.putParam(AppUtils.unscramble("rtoepo_ym"), (roomParams?.getRoomType() ?: -1).toString())
            eventBuilder.flush()
        }
    }
}
