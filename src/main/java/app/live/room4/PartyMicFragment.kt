/*
 * Runs the RTC engine for a party room's mic slots in response to event-bus messages, all handled
 * on the main thread. StateResult codes drive taking and leaving a mic, muting all remote audio,
 * muting local audio and refreshing the mic list. EventResult sets up video slots, RoomCmdEvent
 * applies room configuration, and ErrorWrapper passes channel events on. The allRemoteMuted flag
 * is shared across these handlers. The roomInfo observer in observeLiveData starts the flow by
 * posting a mic-list refresh (77835) and an un-mute-all toggle (77827), which come back into
 * onPartyRoomEvent. When an engine call returns null or non-zero, the code flags the channel as
 * joined, resumes live, or sends the action through QuataTixManager.sendMicAction.
 */
package app.live.room4

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.diagnostics.CallStateHolder
import app.data.UserSession
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import org.greenrobot.eventbus.Subscribe
import app.gift.send.QuataTixManager
import app.live.event.LiveRoomInfo2
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.live.model4.QuataTixState
import app.live.model4.ToggleState
import app.live.rtc.RtcManager
import app.live.rtc.LiveRtcManager
import app.live.rtc.VideoSlot
import V2.ErrorDispatcher
import app.monitor.Analytics
import app.share.util.Formatter
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.call.state.LiveRoomFlagEvent
import app.userdata.EventResult
import app.userdata.StateResult
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the LiveRtcBase hooks with no video container, auto-mute off and empty room enter and
 * leave callbacks, and adds its own event-bus subscribers.
 */
@RegisterEventBus
class PartyMicFragment(rootView: View, lifecycleOwner: LifecycleOwner, isEngineReady: Boolean) : LiveRtcBase(rootView, lifecycleOwner, isEngineReady) {
    companion object {
        /**
         * The prefix is joined to the simple class name and used as the tag for every log call in
         * this class.
         */
        val TAG = AppUtils.unscramble("d-q") + PartyMicFragment::class.java.simpleName
    }

    /**
     * Assigned in onViewCreated; any mic event that reaches micViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var micViewModel: QuataTixManager
    /**
     * Set from a ToggleState on code 77838, and reset to false on resume, on each type 2 room-info
     * update and on channel code 4109. While it is true, a mic-list refresh leaves remote audio
     * muted and mutes all remote streams again.
     */
    private var allRemoteMuted = false

    override fun isAutoMuteEnabled(): Boolean = false

    override fun getVideoContainer(): ViewGroup? {
        return null
    }

    override fun onRoomEnter() {
    }

    /**
     * Does nothing while CallStateHolder reports an active call. Otherwise EventResult 94209 with
     * (uid, mute) is posted even when rtcEngine is null, because only the engine call is
     * null-safe.
     */
    override fun muteRemoteVideo(uid: Int, mute: Boolean) {
        if (CallStateHolder.getInstance().isActive()) {
            Logger2.log(TAG, AppUtils.unscramble("cn hegoditaolnlnald  "))
            return
        }
        rtcEngine?.muteRemoteVideoStream(uid, mute)
        EventBus.postRequest(EventResult(94209, Pair(uid, mute)))
    }

    override fun onRoomLeave() {
    }

    /**
     * 设置本地音频静音状态
     */
    fun setLocalAudioMuted(toMute: Boolean) {
        Logger2.d(TAG, AppUtils.unscramble("aAtogjceulaVdmiMurso"))
        // With no engine, nothing is reported, logged or posted.
        val engine = rtcEngine ?: return
        val ret = engine.muteLocalAudioStream(toMute)
        Analytics.reportError(AppUtils.unscramble("at_msvdiecuuljmo_"), ret)
        Logger2.d(TAG, AppUtils.unscramble("aAto lrsleguuudVtMrjscaoie=m") + ret)
        // The command is worked out before the result check because both branches send it.
        val cmd = if (toMute) AppUtils.unscramble("off") else AppUtils.unscramble("on")
        // A null or non-zero result counts as failure. The channel is flagged as joined, live
        // resumes, and the command is sent through QuataTixManager with the user's mic id. The id
        // is -1 when room info is missing or the user has no mic entry.
        if (ret == null || ret != 0) {
            Logger2.d(TAG, AppUtils.unscramble("aAto lnorslaeRaieRojuemMnrcEdduehmtoVg"))
            channelJoined = true
            resumeLive(true)
            val curMic = liveRoomViewModel?.roomInfo?.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }?.micId ?: -1
            val roomId = roomParams?.liveId ?: AppUtils.unscramble("")
            QuataTixManager.sendMicAction(micViewModel, cmd, curMic, roomId)
        } else {
            // Only a zero result posts 77840 with the command.
            EventBus.postRequest(StateResult(77840, cmd))
        }
    }

    override fun onViewCreated(root: View) {
        // Scoped to host, so this shares one QuataTixManager with any other component using the
        // same owner.
        micViewModel = ViewModelProvider(host).get(QuataTixManager::class.java)
        Logger2.log(TAG, AppUtils.unscramble("iitiVwne"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: LiveRoomFlagEvent) {
        handleLiveEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Channel events are ignored until the room info observer in observeLiveData has set roomInfo.
        if (roomInfo == null) {
            return
        }
        // The base handler runs for every code that gets past the gate, and the cases below add to
        // it.
        handleChannelEvent(event)
        when (event.code) {
            4099 -> {
                stopLive()
                Logger2.log(TAG, AppUtils.unscramble("E_EMLRN_TOVAOEEV"))
            }
            4109 -> {
                // Clearing the flag here means the next mic-list refresh unmutes remote audio per
                // mic again.
                allRemoteMuted = false
            }
        }
    }

    /**
     * 处理派对房麦位相关事件（上下麦、静音、麦位列表刷新）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        // Every party-room event is dropped while isEnabled() is false.
        if (!isEnabled()) {
            return
        }
        val data = event.payload
        when (event.code) {
            77825 -> {
                Logger2.d(TAG, AppUtils.unscramble("aTMrnacekioag"))
                // With no engine, handling ends and no fallback action is sent.
                val engine = rtcEngine ?: return
                val ret = engine.takeMic()
                Analytics.reportError(AppUtils.unscramble("tmek_cai"), ret)
                Logger2.d(TAG, AppUtils.unscramble("aTMe=acla gntirusoerk") + ret)
                // Only -1 and -7 also set channelJoined and resume live, and this runs before the
                // fallback below.
                if ((ret != null && ret == -1) || (ret != null && ret == -7)) {
                    Logger2.d(TAG, AppUtils.unscramble("aAto anouVaacjloMduTrcksgarigiMeem"))
                    channelJoined = true
                    resumeLive(true)
                }
                // Any null or non-zero result, -1 and -7 included, also sends the take action. For
                // example, ret = 3 skips the rejoin but still sends it.
                if (ret == null || ret != 0) {
                    val curMic = liveRoomViewModel?.roomInfo?.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }?.micId ?: -1
                    QuataTixManager.sendMicAction(micViewModel, AppUtils.unscramble("take"), curMic,
                            roomParams?.liveId ?: AppUtils.unscramble(""))
                }
                // Only a zero result posts 77846 with true.
                if (ret != null && ret == 0) {
                    EventBus.postRequest(StateResult(77846, true))
                }
                return
            }
            77826 -> {
                Logger2.d(TAG, AppUtils.unscramble("aLMreacvaioeg"))
                val engine = rtcEngine ?: return
                val ret = engine.leaveMic()
                Analytics.reportError(AppUtils.unscramble("l_acieemv"), ret)
                Logger2.d(TAG, AppUtils.unscramble("aLMeiuovlcte RgiMralc=eeavsae") + ret)
                // On zero, the leave command is posted as 77840 and then 77846 false. Any other
                // result, null included, sends the leave action through QuataTixManager instead,
                // with no rejoin.
                if (ret != null && ret == 0) {
                    EventBus.postRequest(StateResult(77840,
                            AppUtils.unscramble("levea")))
                    EventBus.postRequest(StateResult(77846, false))
                } else {
                    val curMic = liveRoomViewModel?.roomInfo?.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }?.micId ?: -1
                    QuataTixManager.sendMicAction(micViewModel, AppUtils.unscramble("levea"), curMic,
                            roomParams?.liveId ?: AppUtils.unscramble(""))
                }
                return
            }
            77827 -> {
                // Payloads other than ToggleState are ignored.
                if (data !is ToggleState) {
                    return
                }
                Logger2.d(TAG, AppUtils.unscramble("aMlodrAtotmglueieuaRAoe"))
                val engine = rtcEngine ?: return
                // data.enabled is passed straight through as the mute flag for every remote
                // stream.
                val ret = engine.muteAllRemoteAudioStreams(data.enabled)
                Analytics.reportError(AppUtils.unscramble("maeultler_e_otm"), ret)
                Logger2.log(TAG, AppUtils.unscramble("aMlode=uRArget olitestoAlueuamr") + ret)
                if (ret != null && ret == 0) {
                    // Posting the toggle as 77838 updates allRemoteMuted in this same class.
                    EventBus.postRequest(StateResult(77838, data))
                    if (!data.enabled) {
                        // After all remote audio is unmuted, per-mic handling runs with a
                        // MuteRemoteAudioLambda bound to this fragment, and then each id in
                        // pendingIds is muted explicitly.
                        micViewModel.applyRemoteMuteFor(liveRoomViewModel?.roomInfo?.value?.micList, MuteRemoteAudioLambda(this))
                        // Each id in pendingIds is muted one at a time. An exception for one id is
                        // logged and the loop moves on to the remaining ids.
                        micViewModel.pendingIds.forEach { id ->
                            val value = id
                            try {
                                rtcEngine?.muteRemoteAudioStream(value, true)
                            } catch (e: Exception) {
                                val metaKey0 = AppUtils.unscramble("xolgs-h")
                                LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos",
                                        StringBuilder(), e, Logger2, metaKey0)
                                return@forEach
                            }
                        }
                    }
                    return
                }
                // A failed or null result posts nothing. The channel is flagged as joined and live
                // resumes instead.
                channelJoined = true
                resumeLive(true)
                return
            }
            77828 -> {
                if (data is QuataTixState) {
                    // For a QuataTixState, local audio is muted unless the change type is "on", so
                    // a null changeEvent mutes. A Boolean payload is used directly as the mute
                    // flag. Any other payload is ignored.
                    setLocalAudioMuted(data.changeEvent?.changeType != "on")
                } else if (data is Boolean) {
                    setLocalAudioMuted(data)
                }
                return
            }
            77830 -> {
                val micState = data as? QuataTixState
                // The change uid is null when the payload is not a QuataTixState. The toast shows
                // only when matchesName returns false for the session and that uid.
                if (!app.logging.AppLogger.matchesName(UserSession, micState?.changeEvent?.changeUid)) {
                    ToastUtils.showShort(AppResources.getAppString(R.string.ts7))
                }
                return
            }
            77835 -> {
                if (data is QuataTixState) {
                    ErrorDispatcher.report(StringBuilder().append(AppUtils.unscramble("e_eiaruuefmtySvr_aenh ttc,=sosm_dtpneer")),
                            allRemoteMuted, TAG)
                    val it = data
                    // For each mic id the lambda receives, remote audio is unmuted unless
                    // allRemoteMuted is set.
                    micViewModel.applyRemoteMuteFor(it.micList) { micId ->
                        val value = micId
                        if (!allRemoteMuted) {
                            rtcEngine?.muteRemoteAudioStream(value, false)
                        }
                    }
                    // Unlike the other findMicUser calls, this one searches the payload's mic list
                    // instead of passing null.
                    val micInfo = liveRoomViewModel?.roomInfo?.value?.findMicUser(UserSession.getSavedUid(), it.micList)
                    if (!CallStateHolder.getInstance().isCalling()) {
                        if (!CallStateHolder.getInstance().isConnectedRoom() && isRoomMode()) {
                            // Local audio follows the user's own mic entry. With no entry, or a
                            // sound status other than "on", the user is muted. This step is
                            // skipped while a call is in progress, while a room is connected, or
                            // outside room mode.
                            if (micInfo == null) {
                                rtcEngine?.muteLocalAudioStream(true)
                            } else if (micInfo.soundStatus == "on") {
                                rtcEngine?.muteLocalAudioStream(false)
                            } else {
                                rtcEngine?.muteLocalAudioStream(true)
                            }
                            // Mutes all remote audio again after the per-mic unmutes, so a
                            // mute-all state survives a mic-list refresh.
                            if (allRemoteMuted) {
                                rtcEngine?.muteAllRemoteAudioStreams(true)
                            }
                        }
                    }
                }
                return
            }
            77837 -> {
                onRemoteMuteEvent(event)
                return
            }
            77838 -> {
                if (data is ToggleState) {
                    // Only a ToggleState updates the flag. It arrives from the success path of
                    // code 77827.
                    allRemoteMuted = data.enabled
                }
                return
            }
            else -> return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDalviLiaEvent(fg: EventResult) {
        when (fg.code) {
            94208 -> {
                // Like muteRemoteVideo, video slot setup is skipped during an active call.
                if (CallStateHolder.getInstance().isActive()) {
                    Logger2.log(TAG, AppUtils.unscramble("a a,arrilpngtcelooai on"))
                    return
                }
                val payload = fg.payload
                if (payload is VideoSlot) {
                    // Only these two userKey values are handled, and any other slot is ignored.
                    if (payload.userKey == "remote_video") {
                        LiveRtcManager.VideoRenderHelper.setupVideo(payload, agoraLivePusher = rtcEngine)
                    } else if (payload.userKey == "camera_preview") {
                        LiveRtcManager.VideoRenderHelper.setupVideo(payload, agoraLivePusher = rtcEngine)
                        // The mirror flag enables local video, and its inverse sets the local
                        // video mute. For example, mirror=false disables local video and mutes its
                        // stream.
                        rtcEngine?.enableLocalVideo(payload.mirror)
                        rtcEngine?.muteLocalVideoStream(!payload.mirror)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(fy: RoomCmdEvent) {
        // The base punish handler sees every room command before the code is checked.
        handlePunishEvent(fy)
        when (fy.code) {
            8193 -> {
                val payload = fy.payload
                if (payload is LiveRoomInfo2) {
                    // Only for type 2 rooms: the preview stops and audio/video is enabled with 1
                    // and the room's video flag. Video rooms then turn local video off.
                    if (payload.isRoomType2) {
                        rtcEngine?.stopPreview()
                        rtcEngine?.enableAudioVideo(1, payload.isVideoRoom)
                        if (payload.isVideoRoom) {
                            rtcEngine?.enableLocalVideo(false)
                        }
                    }
                }
            }
        }
    }

    override fun observeLiveData() {
        // The base observers are registered before this one.
        super.observeLiveData()
        // Both !! operators throw if roomStateViewModel or lifecycleOwner is null at this point.
        roomStateViewModel!!.roomInfo.observe(lifecycleOwner!!) { info ->
            if (info == null) {
                return@observe
            }
            if (info.isRoomType2) {
                // Setting roomInfo here opens the gate in onLiveRoomEvent.
                roomInfo = info
                applyRoomConfig(info)
                val micList = info.micList
                val updateAt = info.micUpdateAt
                val builder = StringBuilder()
                Formatter.appendValue("s pArUtmttecatia=d", builder, updateAt, " RsSsfi:redcetMhanee")
                Logger2.d(TAG, builder.append(micList).toString())
                // A null or empty mic list posts no 77835 refresh.
                if (micList != null && micList.isNotEmpty()) {
                    val state = QuataTixState(updateAt, micList)
                    EventBus.postRequest(StateResult(77835, state))
                }
                // Each type 2 update clears the flag and posts 77827 with enabled = false. The
                // handler above then unmutes all remote audio.
                allRemoteMuted = false
                EventBus.postRequest(StateResult(77827,
                        ToggleState(false, AppUtils.unscramble("ms__rorh_oudefetotnmu"))))
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        // Only the flag is cleared here, and the engine is not touched.
        allRemoteMuted = false
    }

    override fun onStopped() {
        super.onStopped()
        // 自己在麦上且状态为开启时，关闭后重新打开本地视频
        if (RtcManager.isAndroid15OrLater()) {
            // info is null when room info is missing or the user has no mic entry, and then the
            // video toggle is skipped.
            val info = liveRoomViewModel?.roomInfo?.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }
            if (info?.micStatus == "on") {
                Logger2.d(TAG, AppUtils.unscramble("r leeaolitdcseov. "))
                rtcEngine?.enableLocalVideo(false)
                rtcEngine?.enableLocalVideo(true)
            }
        }
    }

}
