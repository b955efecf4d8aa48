/*
 * Runs the RTC join for a floating live room view as the host lifecycle moves, through
 * AbstractLiveRoom callbacks and two event bus subscribers. onResumed checks the room and starts
 * joinRoomAndSync either at once or after a delay. onPaused and onRelease undo the callback and
 * the shared RtcManager state. joinRoomAndSync enters as host, or as a viewer reuses the current
 * channel or joins a new one; bindRemoteVideo then attaches the anchor's video to the container.
 * RtcManager fields hold the room id, the join and video flags, and the last channel info and mute
 * setting between calls.
 */
package app.dranotix

import android.app.Activity
import app.bus.BusSubscribe
import app.bus.RegisterEventBus
import app.live.audit2.LiveConfig
import app.diagnostics.CallStateHolder
import app.live.features.ErrorWrapper
import app.live.call.voice.LiveRoomActivity
import app.live.room3.AbstractLiveRoom
import app.live.room3.LiveRoomFlags
import app.live.room3.PictureInPictureUtils
import app.live.rtc.RtcManager
import app.live.support.LiveRoomService
import app.logging.IntLogHelper
import app.logging.LogBuilders
import app.logging.LogHelper
import app.logging.MessageBuilder
import app.logging.TagHelper
import app.mode.LiveMode
import app.live.room6.BaseLiveRoomActivity
import app.call.state.RtcEventMessage
import app.service.ServiceRegistry
import app.storage.UiUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class LiveAudioController protected constructor() : AbstractLiveRoom(null, null) {
    /**
     * Set to true while a viewer join to a different room is waiting. It is cleared by onRoomReady
     * or onRoomEvent while resumed, when the anchor joins, or when the view binds to the same
     * room.
     */
    var joinPending = false
    /**
     * Wall-clock milliseconds of the last onResumed. joinRoomAndSync compares this value against a
     * 3000 ms window.
     */
    var lastResumeTime = 0L
    /**
     * True once setRemoteVideoRender has returned 0. onRoomEvent and joinRoomAndSync reset it so
     * the render is bound again.
     */
    var renderReady = false

    /** The join that onResumed puts off by a second while a live room of type 0 or 1 is open. */
    private val delayedJoin = Runnable { joinRoomAndSync() }

    override fun onResumed() {
        super.onResumed()
        // The resume time and mute state are updated before the validity check, so they change on
        // every resume, even for an invalid room.
        lastResumeTime = System.currentTimeMillis()
        refreshMuteState()
        if (!isValidRoom()) {
            Logger2.d(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("f,a loretltanvogia o"))
            return
        }

        // While picture-in-picture is blocked, onResumed only logs and does not join.
        if (!PictureInPictureUtils.isPipBlocked()) {
            channelInfo

            val activity: Activity? = ActivityStack.findActivity(LiveRoomActivity::class.java)

            // ActivityStack is searched by class. Only a LiveRoomActivity is cast to
            // BaseLiveRoomActivity to read roomType.
            if (activity != null && activity is LiveRoomActivity) {
                val baseRoom = activity as BaseLiveRoomActivity
                // With an open LiveRoomActivity, room types 0 and 1 join a second later. Any other
                // type, or no such activity, joins at once.
                if (baseRoom.roomParams.roomType == 0 || baseRoom.roomParams.roomType == 1) {
                    handler.postDelayed(delayedJoin, 1000L)
                } else {
                    joinRoomAndSync()
                }
            } else {
                joinRoomAndSync()
            }
        } else {
            Logger2.d(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("hiepw  spiav"))
        }
    }

    override fun onPaused() {
        super.onPaused()
        setStarted(false)
        RtcManager.removeCallBack(getEventCallback())
        // Removes a join still waiting from onResumed so that it cannot run after the pause.
        handler.removeCallbacks(delayedJoin)
    }

    override fun onRelease() {
        super.onRelease()
        // The shared room id and joining flag are cleared only when isConnected returns true.
        if (isConnected()) {
            RtcManager.currentRoomId = AppUtils.unscramble("")
            RtcManager.joining = false
        }

        RtcManager.removeCallBack(getEventCallback())
    }

    override fun onError(code: Int, message: String?) {
        val tag = AppUtils.unscramble("dovegaSiltqineFma-Lrt")
        IntLogHelper.logWithInt("heeaa=F lldi nd", StringBuilder(), code, tag)
    }

    override fun isConnected(): Boolean {
        Logger2.d(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("ieloeAaaflleRss tl"))
        val held = RtcManager.channelHeld.get()
        val tag = AppUtils.unscramble("dovegaSiltqineFma-Lrt")
        val builder = StringBuilder()
        MessageBuilder.appendFlag("icseilk=Cd", builder, held, ",nheEst=ar")
        LogHelper.appendFlagAndLog(builder, LiveRoomFlags.enabled, Logger2, tag)
        // Returns true only when RtcManager.channelHeld is false and LiveRoomFlags.enabled is
        // false. Both values are logged first.
        return !held && !LiveRoomFlags.enabled
    }

    override fun isFloating(): Boolean {
        return true
    }

    override fun onRoomReady() {
        Logger2.i(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("osodaimeeRintremVtreFFo"))
        // The callback has an effect only while resumed. Otherwise joinPending and the started
        // state stay as they are.
        if (resumed) {
            bindRemoteVideo()
            joinPending = false
            setStarted(true)
            logNoVideo()
        }
    }

    override fun onRoomEvent(state: Int) {
        super.onRoomEvent(state)
        // Reset first so that bindRemoteVideo below binds the render again instead of returning
        // early.
        renderReady = false
        Logger2.i(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("osodcnRVeFmodtotDeeeidrei"))
        if (resumed) {
            bindRemoteVideo()
            joinPending = false
            setStarted(true)
            logNoVideo()
        }
    }

    override fun onRemoteUserJoined(uid: Int) {
        super.onRemoteUserJoined(uid)
        val info = channelInfo
        // Only the anchor's uid counts here. Without channel info, the anchor uid is taken as 0.
        if (uid == (info?.anchorUidInt ?: 0)) {
            joinPending = false
            Logger2.i(
                AppUtils.unscramble("dovegaSiltqineFma-Lrt"),
                AppUtils.unscramble("oreno=J nesi Ud") + uid + AppUtils.unscramble(",uthuo=MdeSlm") + shouldMute()
            )
            if (resumed) {
                // While resumed, isJoined is refreshed and then mute is applied again to local
                // audio and to all remote audio.
                refreshMuteState()
                RtcManager.muteLocalAudioStream(shouldMute())
                RtcManager.muteAllRemoteAudioStreams(shouldMute())
            }
        }
    }

    override fun onRemoteUserOffline(uid: Int) {
        super.onRemoteUserOffline(uid)
        val tag = AppUtils.unscramble("dovegaSiltqineFma-Lrt")
        IntLogHelper.logWithInt("ovn=annh ae lLCee", StringBuilder(), uid, tag)
    }

    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun onCommonRtcEvent(event: RtcEventMessage) {
        // Runs on the main thread and passes the event to the base class handler.
        handleRtcEvent(event)
    }

    override fun onAudioVolume(volume: Int) {
        // Any volume report hides the view and marks it stopped; the volume value itself is not
        // used. onRetry shows the view again.
        UiUtils.setVisibleIfTrue(view, false)
        setStarted(false)
        channelInfo?.anchorUidInt
    }

    override fun onRetry() {
        UiUtils.setVisibleIfTrue(view, true)
    }

    /**
     * Rejoins or reuses the RTC channel for the current channelInfo, applies mute, and binds the
     * anchor's video.
     */
    fun joinRoomAndSync() {
        // Marks the view stopped and forces a fresh render binding before any other step.
        setStarted(false)
        renderReady = false
        val info = channelInfo
        if (info != null) {
            // The channel is left and the new info applied only when the engine's current room
            // differs from info.roomId and no call is in progress.
            if (RtcManager.currentRoomId != info.roomId) if (!CallStateHolder.instance.isCalling()) {
                Logger2.d(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("lCedelen=nviuaa.h") + info.uid)
                RtcManager.leaveChannel()
                applyChannelInfo(info)
            }

            Logger2.d(
                AppUtils.unscramble("dovegaSiltqineFma-Lrt"),
                AppUtils.unscramble("ouuclneLoRml:tumV eaomsee") + shouldMute() +
                    AppUtils.unscramble(",nL=caseAerovIhm") + isHost
            )

            // Mute is applied to both local and remote audio before the host/viewer split, so it
            // covers both paths.
            RtcManager.muteLocalAudioStream(shouldMute())
            RtcManager.muteAllRemoteAudioStreams(shouldMute())

            // videoReady is cleared on every path that has channel info.
            RtcManager.videoReady.set(false)
            // The host path saves the channel info and mute setting to RtcManager, then calls
            // enterRoom.
            if (isHost) {
                val current = channelInfo
                val mute = shouldMute()
                RtcManager.lastChannelInfo = current
                RtcManager.lastMuted = mute
                enterRoom()
            } else {
                val current = channelInfo
                applyChannelInfo(current)
                // The viewer path continues only with a valid room while resumed. Otherwise it
                // only logs.
                if (isValidRoom() && resumed) {
                    setRemoteUid(channelInfo?.anchorUidInt ?: 0)
                    refreshMuteState()
                    val latest = channelInfo
                    val mute = shouldMute()
                    RtcManager.lastChannelInfo = latest
                    RtcManager.lastMuted = mute

                    val token = channelInfo?.token
                    RtcManager.muteLocalAudioStream(shouldMute())
                    RtcManager.muteAllRemoteAudioStreams(shouldMute())

                    val joinInfo = current?.roomId
                    // True only when roomId is non-empty and equal to RtcManager.currentRoomId, so
                    // a null or empty id never counts as the same room.
                    val joinedSameRoom = (RtcManager.currentRoomId == joinInfo) && !joinInfo.isNullOrEmpty()
                    LogBuilders.finishWithFlag(
                        StringBuilder().append(AppUtils.unscramble("hiaeoJn=sd")).append(joinedSameRoom).append(',')
                            .append(joinInfo).append(AppUtils.unscramble(",oosoJ=RnmIim")),
                        joinPending, AppUtils.unscramble("dovegaSiltqineFma-Lrt")
                    )
                    // Already in this room, with video present or a join in progress: only bind
                    // the render.
                    if (joinedSameRoom && (hasRemoteVideo() || RtcManager.joining)) {
                        Logger2.d(
                            AppUtils.unscramble("dovegaSiltqineFma-Lrt"),
                            AppUtils.unscramble("f,ooaJmmRtosolIn=i") + joinPending +
                                AppUtils.unscramble(",RvdHeiae=imVcedose") + hasRemoteVideo()
                        )
                        bindRemoteVideo()
                        logNoVideo()
                    } else {
                        LogBuilders.finishWithFlag(
                            StringBuilder().append(AppUtils.unscramble("mleu=MohdtSu")).append(shouldMute())
                                .append(AppUtils.unscramble(",ts=irf")),
                            RtcManager.joining, AppUtils.unscramble("dovegaSiltqineFma-Lrt")
                        )
                        joinPending = joinedSameRoom && hasRemoteVideo()
                        // Same room but with no video and no join in progress: bind without
                        // rejoining. The no-video log runs only 3000 ms or more after the last
                        // resume. For example, a resume at 10000 followed by the delayed join at
                        // 11000 gives 1000, so the log is skipped.
                        if (joinedSameRoom) {
                            bindRemoteVideo()
                            joinPending = false
                            if (System.currentTimeMillis() - lastResumeTime >= 3000L) {
                                logNoVideo()
                            }
                        } else {
                            // For a different room, the join is marked pending, the event callback
                            // registered (onPaused and onRelease remove it), and the RTC room
                            // entered with the video container.
                            joinPending = true
                            RtcManager.videoReady.set(false)
                            RtcManager.addCallBack(getEventCallback())
                            RtcManager.rtcEnterRoom(AppUtils.unscramble("f__ovletdlaiol"), getVideoContainer())
                            bindRemoteVideo()
                        }

                        val tag = AppUtils.unscramble("dovegaSiltqineFma-Lrt")
                        val builder = StringBuilder()
                        MessageBuilder.appendFlag("hiaeoJn=sd", builder, joinedSameRoom, ",bi=evils")
                        Logger2.i(tag, builder.append(UiUtils.isVisible(view)).toString())
                        // When LiveConfig mode is above 0, local video is turned off after the
                        // join steps.
                        if (ServiceRegistry.get(LiveConfig::class.java).mode > 0) {
                            Logger2.d(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("rkce imea t"))
                            RtcManager.enableLocalVideo(false)
                        }
                    }
                } else {
                    Logger2.d(
                        AppUtils.unscramble("dovegaSiltqineFma-Lrt"),
                        AppUtils.unscramble("ueIf,a piotgitfnrdnolvav,oeaoLal et")
                    )
                }
            }
        }
        // Runs on every path, including a null channelInfo. It returns at once if a render is
        // already bound or if the channel info or container is null.
        bindRemoteVideo()
        Logger2.d(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("hemaeRFillauvedLtnsoe"))
    }

    fun bindRemoteVideo() {
        // renderReady makes a successful binding happen once. A nonzero result leaves it false, so
        // the next call tries again.
        if (renderReady) return
        val info = channelInfo ?: return
        val uid = info.anchorUidInt
        val container = getVideoContainer() ?: return
        val result = RtcManager.rtcEngine.setRemoteVideoRender(uid, container, false)
        val tag = AppUtils.unscramble("dovegaSiltqineFma-Lrt")
        LogHelper.logWithInt("medesnwtVSieaHRr=e", StringBuilder(), result, Logger2, tag)
        renderReady = result == 0
    }

    /**
     * A valid room needs channel info with a non-empty token, and it must be a game room or a show
     * room.
     */
    fun isValidRoom(): Boolean {
        if (channelInfo == null) {
            return false
        }
        if (channelInfo?.token.isNullOrEmpty()) {
            return false
        }
        return channelInfo?.isGameRoom == true || channelInfo?.isShowRoom == true
    }

    fun logNoVideo() {
        Logger2.d(AppUtils.unscramble("dovegaSiltqineFma-Lrt"), AppUtils.unscramble("hogadniiLde"))
    }

    fun refreshMuteState() {
        // isJoined is true when a PiP activity exists, when LiveRoomService is ready, or when the
        // app is not in live mode.
        isJoined = ActivityStack.findPipActivity() != null || LiveRoomService.isServiceReady() || !LiveMode.isLiveMode()
        Logger2.d(
            TagHelper.resolveTag(
                "BirntetutLeClelaSglSueo dvnMsihtresmeMaoor", Logger2,
                AppUtils.unscramble("dgalni-gto"), "dovegaSiltqineFma-Lrt"
            ),
            AppUtils.unscramble("mleu=MohdtSu") + shouldMute()
        )
    }

    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Bus events are ignored when there is no valid room. Code 4099 leaves the room and marks
        // it as left.
        if (!isValidRoom()) {
            return
        }
        when (event.code) {
            4099 -> {
                leaveRoom()
                setRoomLeft(true)
            }

            4142 -> {
                val data = event.data
                if (data is String && data.isNotEmpty()) {
                    handler.post(null)
                }
            }
        }
    }

    companion object {
        const val NONE = 0
    }

    override fun getRoomType(): String {
        return AppUtils.unscramble("f_litaleov")
    }

    override fun onAttached() {
        // Refreshes mute state on attach so that isJoined is current before the first resume.
        super.onAttached()
        refreshMuteState()
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo?) {
    }
}
