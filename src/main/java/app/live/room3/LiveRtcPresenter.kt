/*
 * Drives the RTC audio side of one live room. startRoom stores the RoomSession, registers
 * mCallback with RtcManager, mutes every stream, arms a ten-second timeout task and, for
 * sourceType 2, publishes the user's chat-room info. From then on, engine callbacks, EventBus
 * events (call end, private calling, party and room commands) and chat-room publish results adjust
 * mute states, mic seats, background music and the publishing flag, mostly only while joined is
 * true. The instance registers itself on the default EventBus in init, so destroy must unregister
 * it. leaveRoom detaches the engine callback and cancels the timeout.
 */
package app.live.room3

import app.data.UserSession
import app.analytics2.EventBuilder
import android.os.Handler
import android.view.View
import app.live2.LiveApi
import app.call.state.CallEndEvent
import app.diagnostics.DiagnosticsState
import app.diagnostics.CallStateHolder
import chatroom.ChatRoomManager
import app.chatroom.ChatRoomPresenter
import com.normetra.app.live.lib_commons.model.MusicInfo
import com.normetra.app.live.lib_commons.model.NimChatUserInfo
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutRoomCmd
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import app.util3.Logger2
import app.util3.AppUtils
import app.util3.ToastUtils
import app.core.App
import app.dispatch2.ActionRunnable
import V2.ErrorDispatcher
import logging.FieldAppenders
import trackparams.StringParam
import app.support.LogHelper as IntParams
import app.support.LogLines
import app.analytics2.ListAppender
import logging.LogAppender
import io.agora.rtc2.IRtcEngineEventHandler
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.json.GsonHelper
import app.live.features.ErrorWrapper
import app.live.support.LiveRoomService
import app.live.support.RoomInfoLoader
import app.live.support.RoomSession
import app.live.rtc.RtcManager
import app.live.support.VolumeReportHandler
import apputil.IntLogger
import app.strings.LogText
import app.monitor.Analytics
import app.monitor.ResultCallback
import monitor.RetryPreview
import app.network3.RemoteServiceFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.ResultListener
import kotlinx.coroutines.GlobalScope
import app.log.Logs
import app.result.Result2
import app.live.model2.ForwardingListener
import app.live.model2.LiveRoomState
import app.live.model2.UserInfoPayload
import logging.LogHelper as TailLogger
import app.dispatch4.ActionRunnable as TimeoutTask
import app.userdata.FlagHolder
import app.userdata.StateResult
import app.logging.AppLogger
import app.live.dispatch.toStateHolder

/**
 * scene only feeds isPipScene, which compares it with "scene_pip". Several handlers report room
 * events or restart the live session only in that scene. As a ResultListener, the chat-room
 * provider reports publish progress here through addObserver, removeObserver and notifyRemoved,
 * and chat messages through notifyAdded.
 */
class LiveRtcPresenter(val scene:String): ResultListener<LiveRoomState> {
    /**
     * 是否加入房间
     */
    var joined = false
    /**
     * Set when publishUserInfo starts a request or when addObserver sees code 7 or 1. Cleared by
     * stopPublish, by addObserver code 2, by removeObserver code 1 and by notifyRemoved codes 1
     * and 408. While it is true, publishUserInfo returns at once, so repeated triggers never send
     * a second request.
     */
    var publishing = false//是否已经发送信息
    var worker: RetryPreview? = null
    /**
     * Set by tryStartAnchor when RtcManager is not yet in the room, which marks the anchor start
     * as deferred instead of dropped.
     */
    var startPending = false
    var viewRef: WeakReference<View>? = null
    /**
     * Assigned in startRoom. Most handlers read room info, mic list and music through it and
     * simply return when it or its roomInfo is null.
     */
    var roomSession: RoomSession? = null
    /**
     * Holds the payload last given to the provider by publishUserInfo. stopPublish removes that
     * payload from the provider and nulls this field, so each publish is withdrawn at most once.
     */
    var sessionRequest: UserInfoPayload? = null
    var retryCount: Int = 0
    var channelInfo: LiveChannelInfo? = null
    /**
     * The listener of the room being started (GuideDialogKt sets it before startRoom,
     * DismissCleanupListener clears it); ChannelEventRunnable hands it the join results.
     */
    @JvmField
    var callback: ResultCallback? = null
    /**
     * The isRegistered check matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    init {
        val eventBus = EventBus.getDefault()
        if(!eventBus.isRegistered(this)){
            eventBus.register(this)
        }
    }
    var roomType: String = AppUtils.decode("")
    val mainHandler: Handler = App.mainHandler
    /**
     * tryStartAnchor uses compareAndSet on this flag so its anchor setup runs once per channel.
     * leaveRoom resets it only when leaveChannel returns 0.
     */
    val anchorTaked = AtomicBoolean(false)
    /**
     * The ForwardingListener is built on first use, in publishUserInfo. stopPublish touches it
     * only when sessionRequest is set, which means it already exists.
     */
    val sessionProvider = lazy { ForwardingListener(ChatRoomPresenter()) }
    /**
     * startRoom posts this task to run 10 seconds later and removes any pending copy first, so
     * restarting a room never leaves two timers. leaveRoom removes it as well.
     */
    val timeoutTask = TimeoutTask(this, 13)

    /**
     * Registered with RtcManager in startRoom and removed in leaveRoom, so engine events reach
     * this presenter only between those two calls.
     */
    val mCallback = object : ILiveCallback {
        override fun onSuccess(uid:Int, elapsed:Int, channel:String) {
            val serviceReady = LiveRoomService.isServiceReady()
            // When the service is not ready and the room is not joined, the result counts as
            // blocked outright. Otherwise it is blocked while a call is active or
            // picture-in-picture is blocked. Example: service not ready and joined false gives
            // blocked = true, so nothing is posted.
            val blocked = if (serviceReady || joined) {
                CallStateHolder.Companion.instance.isActive() || PictureInPictureUtils.isPipBlocked()
            } else {
                true
            }
            val tag = TAG
            val builder = StringBuilder()
            V2.ErrorDispatcher.append("ocanccns= uoiSste", builder, uid, ",ud=i", elapsed)
            IntLogger.appendAndLog(" i=tonocdin", builder, blocked, tag)
            if(blocked) return
            // The join result is handed to ChannelEventRunnable on the main thread rather than
            // handled inside the engine callback.
            mainHandler.post(ChannelEventRunnable(uid, this@LiveRtcPresenter, elapsed))
        }

        override fun onFailed(code: Int, msg: String) {
            // Unlike onSuccess, failures are dropped only when the service is not ready. joined is
            // not consulted.
            if(!LiveRoomService.isServiceReady()) return
            mainHandler.post(ResultRunnable(code, this@LiveRtcPresenter, msg))
        }

        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            super.onAudioMixingStateChanged(state, errorCode)
            if(!joined) return
            Logger2.info(TAG, AppUtils.decode("oiiaa ogCdMtgdtnneSunhAxei") + state + " " + errorCode)
            // An errorCode of 723 wins over state, so handleMusicState moves on to the next track.
            // Any other error code leaves the state value to set the playing flag.
            if(errorCode == 723){
                handleMusicState(this@LiveRtcPresenter, 723)
            }else {
                handleMusicState(this@LiveRtcPresenter, state)
            }
        }
        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            if(!joined) return
            // RtcManager.maxVolume keeps the loudest total volume seen since leaveRoom last reset
            // it to 0.
            if(totalVolume > RtcManager.maxVolume){
                RtcManager.maxVolume = totalVolume
            }
            val roomInfo = roomSession?.roomInfo ?: return
            val micList = roomInfo.micList ?: return
            val roomId = roomInfo.liveId ?: AppUtils.decode("")
            val anchorUid = roomSession?.roomInfo?.anchorInfo?.anchorUid
            if(speakers == null) return
            // Collects speakers who hold no mic seat and are not the anchor. Uids are compared as
            // strings. Example: seats "5" and "9", anchor "1", speakers 0 and 5, local uid 7.
            // Speaker 0 becomes 7, 7 is on no seat, so the list is [7] and the room info is
            // fetched again.
            val notFoundInMicSeat = ArrayList<IRtcEngineEventHandler.AudioVolumeInfo>()
            speakers.forEach { info ->
                // uid 为 0 表示本地用户
                if(info.uid == 0){
                    info.uid = UserSession.getUidNumber()
                }
                val pos = micList.find {
                    it.uid == info.uid.toString()
                }
                if(pos == null && info.uid.toString() != anchorUid){
                    notFoundInMicSeat.add(info)
                }
            }
            // Refreshes room info only when at least one unseated speaker was found.
            // VolumeReportHandler receives that list.
            if(notFoundInMicSeat.isEmpty()) return
            Analytics.reportStart()
            RoomInfoLoader.fetchRoomInfo(roomId, false, VolumeReportHandler(notFoundInMicSeat))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // Runs only after joining and when the call state is no longer inRoom. In the PiP scene it
        // republishes the user info if needed and posts ActionRunnable(2) one second later.
        if(!joined) return
        if(!CallStateHolder.Companion.instance.inRoom.get()){
            if (isPipScene()) {
                if(!publishing){
                    publishUserInfo()
                }

                LiveRoomService.mainHandler.postDelayed(ActionRunnable(2), 1000)
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(call: FlagHolder) {
        // Only the PiP scene reacts. When enabled, it withdraws the published info, restarts the
        // live session and marks the current music as stopped. When disabled, it republishes and
        // schedules ActionRunnable(2) if joined with no active call; otherwise it only logs the
        // joined state.
        if (isPipScene()) {
            if (call.enabled) {
                stopPublish()
                LiveRoomService.startLiveSession()
                this.getCurrentMusic()?.isPlaying = false
            }else {
                if(joined && !CallStateHolder.Companion.instance.isActive()){
                    if(!publishing){
                        publishUserInfo()
                    }
                    LiveRoomService.mainHandler.postDelayed(ActionRunnable(2), 1000)
                    return
                }
                ErrorDispatcher.dispatch(StringBuilder().append(AppUtils.decode("pteaiecvn vr  etlal")), joined, TAG)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partyEvent(event: StateResult){
        if(!joined) return
        when(event.code){
            // The 77837 event carries the target uid as an Int. Both its remote audio and remote
            // video are muted, and any other payload type is ignored.
            77837 ->{
                val payload = event.data
                if(payload is Int){//静音该用户的远端音频和视频
                    val uid = payload
                    val engine = RtcManager.engine
                    val uidMuted = engine.muteRemoteAudioStream(uid, true)
                    val remoteVideoMuted = engine.muteRemoteVideoStream(uid, true)
                    Logger2.d(TAG, AppUtils.decode("miilutaoi   nuuveedlm:vd") + uid + " " + uidMuted + " " + remoteVideoMuted)
                }
            }
        }
    }
    fun onError(i: Int, msg: String?) {
        // Codes 5001 and 5003 are reported as room events only in the PiP scene. 5007 then returns
        // before logging, so it is the one code never written to the error log.
        if((i == 5001 || i == 5003) && isPipScene()){
            LiveRoomService.reportRoomEvent(AppUtils.decode("a_grao") + i)
        }
        if(i == 5007) return
        Logger2.e(TAG, FieldAppenders.appendTwo("heeddleFcloinaa =d", StringBuilder(), i, ",resorM=rg", msg))
    }

    fun muteLocalAudio(mute:Boolean){
        val muted = RtcManager.engine.muteLocalAudioStream(mute)
        // Kept on the session, so a party room's reconnect (sourceType 2) applies it again.
        roomSession?.micMuted = mute
        // The mixing publish volume follows the mic. Unmuting restores the music volume, and
        // muting drops it to 0 so the music is not sent while muted.
        val v = adjustMixingVolume(!mute)
        Logger2.d(TAG, LogText.build("msileRu=ct", StringBuilder(), muted, " cmuulsse=umeoVRtil", v))
    }
    fun adjustMixingVolume(enable: Boolean):Int {
        val volume: Int
        if (enable) {
            // Falls back to 30 when no current music or volume is known.
            volume = roomSession?.roomInfo?.curMusicInfo?.curVolume ?: 30
            LogAppender.logAppended("gslmVeMouleVsmi  uocueutmc=i", StringBuilder(), volume, Logger2, TAG)
        } else {
            volume = 0
        }
        return RtcManager.engine.adjustAudioMixingPublishVolume(volume)
    }
    override fun addObserver(b: Result2<LiveRoomState>) {
        when(b.code){
            // Codes 7 and 1 mean publishing is under way and 2 means it ended. Any other code
            // leaves the flag unchanged.
            7, 1->{
                publishing = true
                Logger2.info(TAG, AppUtils.decode("e   eetsshmnrcasocroctu"))
            }
             2->{
                 publishing =false
                 Logger2.info(TAG, AppUtils.decode("e   estsshmxrcasoctociu"))

            }
        }
    }
    override fun removeObserver(b: Result2<LiveRoomState>) {
        TailLogger.logWithSuffix(
            StringBuilder().append(AppUtils.decode("e   p cocnhmirenrooetettxa")).append(b.status).append(' '),
            b.message,
            TAG
        )
        when(b.code){
            // Code 1 clears publishing so a later publishUserInfo can try again. It also reports a
            // room event in the PiP scene and flushes an analytics event whose value is
            // "status_message".
            1->{
                publishing = false
                if(isPipScene()){
                    LiveRoomService.reportRoomEvent(AppUtils.decode("e__pnhcnatrecoxeiett"))
                }
                val builder = EventBuilder(AppUtils.decode("ancpoi_pti"))
                builder.putParam(
                    StringParam.put("e__pnhcnatrecoxeiett", builder, AppUtils.decode("scuia_tnbo"), "mgs"),
                    "${b.status}_${b.message}"
                )
                Logs.Defaults.flush(builder, false, 3)
            }
        }
    }

    override fun onStatusChanged(p0: String, p1: Boolean) {
    }

    override fun notifyRemoved(b: Result2<LiveRoomState>) {
        TailLogger.logWithSuffix(
            StringBuilder().append(AppUtils.decode("e    coirontlreaftamh")).append(b.status).append(' '),
            b.message,
            TAG
        )
        when(b.code){
            // Codes 1 and 408 are handled like code 1 in removeObserver: the flag is cleared, a
            // PiP room event is reported and an analytics event is flushed.
            1, 408->{
                publishing = false
                if(isPipScene()){
                    LiveRoomService.reportRoomEvent(AppUtils.decode("e__nhicltreaatf"))
                }
                val builder = EventBuilder(AppUtils.decode("ancpoi_pti"))
                builder.putParam(
                    StringParam.put("e__nhicltreaatf", builder, AppUtils.decode("scuia_tnbo"), "mgs"),
                    "${b.status}_${b.message}"
                )
                Logs.Defaults.flush(builder, false, 3)
            }
        }
    }
    override fun notifyAdded(b: Result2<LiveRoomState>) {
        Logger2.info(TAG, AppUtils.decode("ont:eyn,  v eE pt") + b.code + " ")
        // Chat messages are passed to ChatRoomManager with a LiveActionHandler bound to this
        // presenter.
        val liveRoomCallback = LiveActionHandler(this)
        ChatRoomManager.handleChatMessage(b, null, null, liveRoomCallback)
    }

    fun startRoom(roomSession: RoomSession, roomType:String) {
        // Session, room type and channel are stored before anything touches RtcManager, because
        // rtcSwitchRoom and liveInfo read them. For any type other than "type_float", channelInfo
        // must be non-null or the !! throws.
        this.roomSession = roomSession
        this.roomType = roomType
        this.channelInfo = roomSession.channelInfo
        RtcManager.liveInfo = channelInfo
        RtcManager.roomSwitched = false
        RtcManager.addCallBack(mCallback)
        if (roomType != "type_float") {
            RtcManager.rtcSwitchRoom(roomType, channelInfo!!)
        }
        // Every stream starts muted. Float rooms also have video muted in muteAllStreams.
        muteAllStreams()
        Logger2.d(TAG, AppUtils.decode("cD ekrharycdnelee"))
        mainHandler.removeCallbacks(timeoutTask)
        mainHandler.postDelayed(timeoutTask, 10000L)
        // Only sourceType 2 publishes the user info as soon as the room starts.
        if(this.roomSession?.sourceType == 2){
            publishUserInfo()
        }
    }
    fun publishUserInfo() {
        // Returns without side effects when already publishing, when room info, roomId or user
        // info is missing. publishing turns true only after all these checks pass, so a failed
        // precondition does not block later attempts.
        if (publishing) {
            Logger2.info(TAG, AppUtils.decode("hncrdr  hm atetaoeo"))
            return
        }
        val roomInfo = roomSession?.roomInfo ?: return
        val savedRoomId = roomInfo.roomId ?: return
        Logger2.info(TAG, AppUtils.decode("eCoeRrmtaothn"))
        val sessionProvider = sessionProvider.value
        // The listener is attached before recycleItem so the provider's result callbacks reach
        // this presenter.
        sessionProvider.setResultListener(this@LiveRtcPresenter)
        val userInfo = UserSession.getUserInfo2() ?: return
        publishing = true
        val data = HashMap<String, Any>()
        val chat = NimChatUserInfo().fromUserInfo(
            userInfo,
            null,
            null,
            this.roomSession?.roomInfo?.intimacyRelationInfo,
            this.roomSession?.roomInfo?.isNewGameUser ?: false
        )
        // The chat user info, with intimacy relation and new-game-user flag, is stored as JSON in
        // the payload's data map.
        data[AppUtils.decode("uieofs_nr")] = GsonHelper.toJson(chat)
        val payload = UserInfoPayload(savedRoomId).apply {
            nickname=  userInfo.uid
            avatar= userInfo.nickName ?: AppUtils.decode("")
            title =  userInfo.avatarUrl ?: AppUtils.decode("")
            this.data = data
            this.fansProvider = MemberInfoProvider(userInfo)
            vipProvider = null
        }
        sessionRequest = payload
        sessionProvider.recycleItem(payload)
    }

    fun stopPublish() {
        Logger2.info(TAG, AppUtils.decode("ehoCmttiaoxR"))
        // The flag is cleared even when no request is pending, which lets publishUserInfo run
        // again.
        publishing = false
        val request = sessionRequest
        if (request != null) {
            sessionProvider.value.onItemRemoved(request)
            sessionRequest = null
        }
    }

    fun isPipScene() = scene == "scene_pip"
    // 连接麦位
    fun tryTakeMicSeat(isSelf: Boolean) {
        // For the current user, local video is disabled, the mic is taken and audio is unmuted,
        // which also restores the mixing volume. For anyone else the mic is only muted, and -1 is
        // logged as the result.
        val res: Int
        if (isSelf) {
            RtcManager.enableLocalVideo(false)
            res = RtcManager.engine.takeMic()
            muteLocalAudio(false)
        } else {
            muteLocalAudio(true)
            res = -1
        }
        Logger2.d(TAG, AppUtils.decode("oineM pc") + isSelf + AppUtils.decode("  tiuacMleksmctekea R=it") + res)
    }

    fun leaveMic() {
        // Leaves the mic seat in the engine and drops the mixing publish volume to 0. The local
        // audio mute state is left as it is.
        val res = RtcManager.engine.leaveMic()
        val v = adjustMixingVolume(false)
        Logger2.d(TAG, LogText.build("meivl a ce", StringBuilder(), res, " sudeasu=tjRlt", v))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoom(res: ErrorWrapper) {
        if(!joined) return
        // Ignored until the room is joined. Each code reads its own payload type from res.data.
        when (res.code) {
            4099 -> {
                // The mic is left locally first. The server is then told about the last mic seat
                // that belongs to this user and is taken; if there is none, nothing is sent.
                // LeaveMicCallback observes the response of the call launched on GlobalScope.
                leaveMic()
                val traceId = Analytics.sessionId
                val roomInfo = roomSession?.roomInfo ?: return
                val micList = roomInfo.micList ?: return
                val selfMic = micList.lastOrNull {
                    AppLogger.matchesName(UserSession, it.uid) && it.isTaken()
                } ?: return
                val action = AppUtils.decode("levea")
                val position = selfMic.micId
                val liveId = roomInfo.liveId ?: AppUtils.decode("")
                val userId = UserSession.getSavedUid()
                val api = RemoteServiceFactory.create(LiveApi::class.java, true, true)
                val call = toStateHolder(
                    LiveApi.DefaultImpls.micAction(api, action, position, liveId, userId, Analytics.fromSource, null, traceId, 80)
                )
                call.launch(GlobalScope, kotlinx.coroutines.CoroutineStart.DEFAULT)
                call.data.observe(null, LeaveMicCallback(this))
            }
            4136 -> {
                val payload = res.data
                if(payload is KickOutRoomCmd){
                    val roomId = payload.getLiveId()
                    val roomMesage: String? = payload.getMsg()
                    // A kick for another liveId is only logged. During an active call in a float
                    // room, the service is marked not started and no toast is shown.
                    if (roomId != (channelInfo?.liveId ?: AppUtils.decode(""))) {
                        TailLogger.logWithSuffix(
                            StringBuilder().append(AppUtils.decode("nuo oc r mtro")).append(roomId).append(','),
                            channelInfo?.liveId ?: AppUtils.decode(""),
                            TAG
                        )
                        return
                    }
                    if (CallStateHolder.Companion.instance.isActive() && roomType == "type_float") {
                        LiveRoomService.started = false
                        return
                    }
                    // Here an empty or null message shows no toast. The theme-party branch below
                    // calls ToastUtils.show even when the message is null.
                    if (!roomMesage.isNullOrEmpty()) {
                        ToastUtils.show(roomMesage)
                    }
                    if(isPipScene()){
                        LiveRoomService.reportRoomEvent(AppUtils.decode("krcmoi_ok"))
                    }
                }
            }
            4156 -> {
                val payload = res.data
                if(payload is KickOutThemePartyRoomCmd){
                    val roomId = payload.getLiveId()
                    val roomMesage: String? = payload.getMsg()
                    if (roomId != (channelInfo?.liveId ?: AppUtils.decode(""))) {
                        TailLogger.logWithSuffix(
                            StringBuilder().append(AppUtils.decode("nuo oc r mtro")).append(roomId).append(','),
                            channelInfo?.liveId ?: AppUtils.decode(""),
                            TAG
                        )
                        return
                    }
                    if (CallStateHolder.Companion.instance.isActive() && roomType == "type_float") {
                        LiveRoomService.started = false
                        return
                    }
                    ToastUtils.show(roomMesage)
                    if(isPipScene()){
                        LiveRoomService.reportRoomEvent(AppUtils.decode("kgpimtay__kerca"))
                    }
                }
            }
            4153 -> {//全局静音模式
                // The payload must be a Boolean; any other type throws ClassCastException. The
                // value sets the mute on all remote audio streams.
                val anchorOnly = res.data as Boolean
                RtcManager.muteAllRemoteAudioStreams(anchorOnly)
            }

            4168 -> {//更新主播状况
                // A safe cast, so a missing or non-string status is ignored.
                val status = res.data as? String
                if (status != null) {
                    roomSession?.roomInfo?.updateLiveStatus(status)
                }
            }
            4182 -> {
                // In the PiP scene this restarts the live session and marks the current music as
                // stopped.
                if (isPipScene()) {
                    LiveRoomService.startLiveSession()
                    getCurrentMusic()?.isPlaying = false
                }
            }
        }
    }
    fun tryStartAnchor(){
        Logger2.info(TAG, AppUtils.decode("sLgianittvr"))
        // Before the engine is in the room, the start is only marked pending. anchorTaked stays
        // false, so a later call can still run the setup.
        if(!RtcManager.inRoom){
            startPending = true
            Logger2.info(TAG, AppUtils.decode("wiaiLtvgin"))
            return
        }
        if(!anchorTaked.compareAndSet(false,true)){
            return
        }
        val session = roomSession
        // For sourceType 2, the mic mute kept on the session is applied again, and the channel's
        // room info is fetched with MicUsersUpdateHandler to refresh the mic users.
        if(session != null && session.sourceType == 2){
            RtcManager.muteLocalAudioStream(session.micMuted)
            channelInfo?.apply {
                RoomInfoLoader.fetchRoomInfo(this.liveId ?: AppUtils.decode(""), true, MicUsersUpdateHandler(this@LiveRtcPresenter))
            }
        }
    }

    fun getCurrentMusic(): MusicInfo? {
        return roomSession?.roomInfo?.curMusicInfo
    }

    fun leaveRoom(disableAudio:Boolean,stopPreview: Boolean){
        // Only a leaveChannel result of 0 resets anchorTaked, so a failed leave keeps the anchor
        // marked as set up. The steps after this block run in every case: local audio muted,
        // timeout cancelled, callback detached and maxVolume reset.
        if(disableAudio){
            val channel = RtcManager.engine.leaveChannel()
            IntParams.logWithInt("ulCerelen nvesaa=h", StringBuilder(), channel, TAG)
            if(channel == 0){
                anchorTaked.set(false)
            }
        }
        RtcManager.muteLocalAudioStream(true)
        mainHandler.removeCallbacks(timeoutTask)
        RtcManager.removeCallBack(mCallback)
        RtcManager.maxVolume = 0
        // The engine is released only when stopPreview is true. Otherwise RtcManager stays alive
        // for a later startRoom.
        if(stopPreview){
            RtcManager.release(true)
        }
    }
    /** Ends the presenter once its room is left for good (RoomExitTask): the bus that init registered it on stops calling it. */
    fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    fun muteAllStreams() {
        // Float rooms also mute all remote video and local video. Every room mutes remote and
        // local audio and clears the remote video view.
        if (roomType == "type_float") {
            RtcManager.muteAllRemoteVideoStreams(true)
            RtcManager.muteLocalVideoStream(true)
        }
        RtcManager.muteAllRemoteAudioStreams(true)
        RtcManager.setupRemoteVideo(null)
        RtcManager.muteLocalAudioStream(true)
    }
    companion object{
        private val TAG: String
            get() = AppUtils.decode("xlLolsaClGvoonhe-riltrbe")

        @JvmStatic
        fun muteRemoteAudio(integer: Int?,mute: Boolean){
            // Skipped while DiagnosticsState is blocking or when the uid is null. The skip is only
            // logged.
            if(!DiagnosticsState.isRestricted() && integer != null) {
                // The engine's return code and the requested mute are logged together with the
                // uid.
                val code = RtcManager.engine.muteRemoteAudioStream(integer,mute)
                Logger2.d(TAG, AppUtils.decode("a aieo rtmdsu") + integer + AppUtils.decode(" lseu=rt") + code + " " + mute)
                return
            }
            LiveEventHandler.appendAndLogBool("myoo Aidfgoi. ierddnu", StringBuilder(), mute, Logger2, TAG)
        }

        // 混音状态：710 播放中；711/713/714 暂停、停止、失败；723 全部循环结束后切到下一首
        @JvmStatic
        fun handleMusicState(presenter:LiveRtcPresenter, it:Int){
            // Codes outside 710, 711, 713, 714 and 723 change nothing.
            when (it) {
                710 -> presenter.getCurrentMusic()?.apply {
                    isPlaying = true
                }
                711, 713, 714 -> {
                    presenter.getCurrentMusic()?.apply {
                        isPlaying = false
                    }
                }
                723 -> {
                    presenter.getCurrentMusic()?.apply {
                        isPlaying = false
                    }
                    presenter.roomSession?.roomInfo?.let { roomInfo ->
                        val musicList = roomInfo.musicData ?: return
                        // The next track is the current index plus one, wrapping to the start.
                        // Example: index 2 in a list of 3 gives pos 3, which wraps to 0. The
                        // newPos >= 0 check keeps a negative position from indexing the list.
                        musicList.takeIf { it.isNotEmpty() }?.let {
                            val list = roomInfo.musicData ?: return
                            val curInfo = roomInfo.curMusicInfo ?: return
                            val pos = curInfo.index(list.toMutableList<MusicInfo?>()) + 1
                            var newPos = pos
                            if(newPos >= list.size){
                                newPos = 0
                            }
                            if(newPos >= 0 && list.size > newPos){
                                val newInfo = list.get(newPos)
                                // The old current track is reset before being replaced. The new
                                // track's path must be non-null, and playback resumes at its
                                // curPosition.
                                curInfo.reset()
                                roomInfo.curMusicInfo = newInfo
                                RtcManager.startAudioMixing(newInfo.path!!, false, false, 1, newInfo.curPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    fun reportFailure(errorCode: Int, message: String?) {
        // Builds one analytics event with the message, anchor uid, live id, mode type, error code
        // and online count, then flushes it. A missing live id or mode becomes an empty string,
        // while a missing anchor uid or online count is passed as null.
        val builder = EventBuilder(AppUtils.decode("a_giarleov"))
        builder.putParam(ListAppender.append("flato", builder, AppUtils.decode("type"), "stgea"), message)
        val anchorKey = AppUtils.decode("arnuoh_dci")
        builder.putParam(anchorKey, channelInfo?.getAnchorUidInt()?.toString())
        val liveIdKey = AppUtils.decode("li_dvei")
        builder.putParam(liveIdKey, roomSession?.roomInfo?.liveId ?: AppUtils.decode(""))
        val modeKey = AppUtils.decode("mtdepo_ye")
        builder.putParam(modeKey, channelInfo?.modeType?.toString() ?: AppUtils.decode(""))
        val countKey = LogLines.putInt(errorCode, builder, AppUtils.decode("ancuoi_dti"), "rtoepo_ym")
        builder.putParam(countKey, roomSession?.roomInfo?.onlineCount?.toString())
        Logs.Defaults.flush(builder, false, 3)
    }

}
