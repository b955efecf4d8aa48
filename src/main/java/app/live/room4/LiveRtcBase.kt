package app.live.room4

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.state.LiveRoomFlagEvent
import app.dranotix.RunnableAction
import app.gift.send.LiveRoomViewModel
import app.live.config.RoomViewModel
import app.live.event.LiveRoomInfo2
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.live.rtc.RtcManager
import app.userdata.StateResult
import app.util3.AppUtils
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.pusher.cmm_interface.ILivePusher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.presenter.BaseRoomPresenter

/**
 * RTC presenter base of the live rooms: holds the room's engine (rtcEngine, read through
 * BaseRoomPresenter.getLivePusher), joins and rejoins its channel, retries a failed join and
 * follows the engine callbacks that RoomEventRunnable hands on (codes 6, 9, 12, 13).
 * At most MAX_RETRY retries, RETRY_DELAY_MS apart times the attempt; client role 1 publishes
 * (the rtc2 broadcaster role); bus codes read: 16385 network back, 4109 room ended, 8194 own uid dropped,
 * 77837 uid not on the mic list.
 * Without autoAttach (the two-argument form) the caller starts it with init().
 */
open class LiveRtcBase(rootView: View, lifecycleOwner: LifecycleOwner, autoAttach: Boolean) :
    BaseRoomPresenter(rootView, lifecycleOwner, autoAttach) {

    constructor(rootView: View, lifecycleOwner: LifecycleOwner) : this(rootView, lifecycleOwner, false)

    companion object {
        @JvmField
        val TAG = AppUtils.unscramble("d-q") + LiveRtcBase::class.java.simpleName
        const val MAX_RETRY = 3
        const val RETRY_DELAY_MS = 1000L
    }

    @JvmField
    var rtcEngine: ILivePusher? = null
    /** Set when the channel must be joined again (own uid dropped, a failed mic call). */
    @JvmField
    var channelJoined = false
    @JvmField
    var publishing = false
    @JvmField
    var restartPending = false
    @JvmField
    var errorCode = 0
    @JvmField
    var retryCount = 0
    @JvmField
    var roomInfo: LiveRoomInfo2? = null
    var liveRoomViewModel: LiveRoomViewModel? = null
    var roomStateViewModel: RoomViewModel? = null
    @JvmField
    val refreshTask: () -> Unit = { resumeLive(true) }

    fun init() {
        attach()
    }

    override fun bindView(rootView: View) {
        onViewCreated(rootView)
    }

    protected open fun onViewCreated(root: View) {
    }

    override fun onAttached() {
        liveRoomViewModel = viewModel
        roomStateViewModel = ViewModelProvider(host)[RoomViewModel::class.java]
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // pkLive is set by the base before this runs.
        if (pkLive && publishing) {
            onResumed2()
        }
    }

    override fun onRelease() {
        stopLive()
    }

    open fun isAutoMuteEnabled(): Boolean = true

    open fun getVideoContainer(): ViewGroup? = null

    open fun onRoomEnter() {
    }

    open fun onRoomLeave() {
    }

    open fun muteRemoteVideo(uid: Int, mute: Boolean) {
        rtcEngine?.muteRemoteVideoStream(uid, mute)
    }

    fun isEnabled(): Boolean = rtcEngine != null

    fun isRoomMode(): Boolean = isVoiceRoom()

    /** Engine code 6: the channel is joined and the local stream runs. */
    fun onPreviewReady() {
        onRoomEnter()
        val container = getVideoContainer() ?: return
        rtcEngine?.setupLocalVideoRender(container)
    }

    /** A PK live went on: the other anchor's audio is heard. */
    fun onResumed2() {
        rtcEngine?.muteAllRemoteAudioStreams(false)
    }

    /** Engine code 12: a remote user appeared; muted where the room mutes by itself. */
    fun muteRemoteUser(uid: Int) {
        if (isAutoMuteEnabled()) {
            rtcEngine?.muteRemoteAudioStream(uid, true)
        }
    }

    /** Engine code 13: the client role changed. */
    fun onRoleChanged(role: Int) {
        publishing = role == 1
    }

    fun applyRoomConfig(info: LiveRoomInfo2) {
        roomInfo = info
        if (!publishing) {
            resumeLive(true)
        }
    }

    /** Joins the channel again; without force only when it is marked for a rejoin. */
    fun resumeLive(force: Boolean) {
        val engine = rtcEngine ?: return
        if (!force && !channelJoined) {
            return
        }
        restartPending = true
        engine.leaveChannel()
        val ret = engine.joinChannel(true)
        if (ret != 0) {
            errorCode = ret
            @Suppress("UNCHECKED_CAST")
            lifecycleOwner.lifecycleScope.launch(block = DelayedNotifyCoroutine(this, force, null)
                    as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Runs 200 ms after a failed join (DelayedNotifyCoroutine); gives up after MAX_RETRY. */
    fun scheduleRetry(enabled: Boolean) {
        if (!enabled && !channelJoined) {
            return
        }
        retryCount++
        if (retryCount > MAX_RETRY) {
            stopLive()
            return
        }
        mainHandler.postDelayed(RunnableAction(1, refreshTask), RETRY_DELAY_MS * retryCount)
    }

    fun stopLive() {
        mainHandler.removeCallbacksAndMessages(null)
        rtcEngine?.leaveChannel()
        publishing = false
        channelJoined = false
        restartPending = false
        retryCount = 0
        RtcManager.inRoom = false
        onRoomLeave()
    }

    /**
     * The room activity's release of its resources (RoomActivity.releaseResources): the channel is
     * left as stopLive does and the engine is dropped, so nothing more is sent to it.
     */
    fun releaseEngine() {
        stopLive()
        rtcEngine = null
    }

    fun handleLiveEvent(event: LiveRoomFlagEvent) {
        if (event.code == 16385 && event.data == true) {
            resumeLive(false)
        }
    }

    fun handleChannelEvent(event: ErrorWrapper) {
        if (event.code == 4109) {
            stopLive()
        }
    }

    fun handlePunishEvent(event: RoomCmdEvent) {
        if (event.code == 8194) {
            resumeLive(false)
        }
    }

    fun onRemoteMuteEvent(event: StateResult) {
        val uid = event.payload as? Number ?: return
        rtcEngine?.muteRemoteAudioStream(uid.toInt(), true)
    }
}
