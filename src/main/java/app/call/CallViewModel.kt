package app.call

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.DefaultConfig
import app.contact.ContactRepository
import app.live.model.Success
import app.live.model3.PackagePurchase
import kotlinx.coroutines.launch
import relationmodel.RelationScene
import app.config2.AccountEvent
import app.config2.CallMediaType
import app.data.UserInfoRepository
import app.diagnostics.CallEndReporter
import app.live.status.RemoteStatus
import app.rtc.VideoRtcEngine
import app.util3.ToastUtils
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import java.util.concurrent.atomic.AtomicBoolean
import app.live.proto.CallTimeRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The call screen's view model, shared by the call fragments of one activity: the call's ids and
 * extra info as the engine setup stores them, the RTC engine (callView), the dial timeout and the
 * hang-up that ends the call once and then runs onCallEnd.
 */
open class CallViewModel : ViewModel() {

    /** Set in the constructor; getElapsedSinceCreation counts from here. */
    private val createdAt = SystemClock.elapsedRealtime()

    @JvmField
    var callExtraInfo: CallExtraInfo? = null
    var callType: CallMediaType? = null
    var startTimestamp: Long = 0L
    var callStartTime: Long = 0L
    var callId: String? = null
    var peerUserId: String? = null
    var channelName: String? = null
    var isInitiator: Boolean = false
    var isAnswered: Boolean = false
    var isVideoEnabled: Boolean = false

    /** The call's status code as the call screen reads it (4130 and 4132 mean not yet set up). */
    var retryCount: Int = 0

    /** The call's stage: [STATE_IDLE], [STATE_CALLING], [STATE_CONNECTED] or [STATE_ENDED]. */
    var callState: Int = STATE_IDLE

    /** Comma-separated face-detection times that the call view records, at most [maxRetries]. */
    var tagInfo: String = ""
    val maxRetries: Int = 10

    /** Last value of the face-detection toggle; records are kept only while it is true. */
    var isMicOn: Boolean = true
    val isAnswering = AtomicBoolean(false)
    val hasStarted = AtomicBoolean(false)

    /** Seconds the call may ring before the timeout hangs up. */
    @JvmField
    var dialTimeout: Float? = DEFAULT_DIAL_TIMEOUT

    var callView: VideoRtcEngine? = null

    /** The calling side's engine control that CallStartAction starts once the channel is joined. */
    val engine = CallEngine(this)

    /** Whether the RTC engine (callView) is connected. */
    fun hasJoined(): Boolean = callView?.isConnected() == true

    /** Joins the call's channel through the RTC engine (callView): the channel that the engine setup gave it. */
    fun join() {
        callView?.joinConfiguredChannel()
    }

    var onCallEnd: (() -> Unit)? = null
    var hangUpReason: AccountEvent? = null
    var isLocalHangup: Boolean = false

    val handler = Handler(Looper.getMainLooper())

    /**
     * Hangs up once the dial timeout has passed without the call starting; until then it checks
     * again when the timeout is due. Removing it from the handler stops the check.
     */
    val timeoutTask: Runnable = object : Runnable {
        override fun run() {
            if (hasStarted.get() || callState == STATE_ENDED) return
            if (callState == STATE_IDLE) callState = STATE_CALLING
            val timeoutMillis = ((dialTimeout ?: DEFAULT_DIAL_TIMEOUT) * 1000).toLong()
            val remaining = timeoutMillis - getElapsedSinceCreation()
            if (remaining <= 0) {
                hangUpWithReason(if (isInitiator) AccountEvent.OutGoingTimeout else AccountEvent.IncomingTimeout, null)
            } else {
                handler.postDelayed(this, remaining)
            }
        }
    }

    /** The speaker flag that CallFragment hands over from CallState.isMuted. */
    var isSpeakerOn: Boolean = false

    /** The call's scene code, as CallFragment hands it over from CallState.roomId. */
    var callScene: String = ""

    /** Set to skip the next call request once; CallFragment clears it when it consumes it. */
    var skipNextRequest: Boolean = false

    /** A call that the system placed (scene SYS_CALL). */
    fun isSysCall(): Boolean = callExtraInfo?.callScene == app.config2.CallScene.SYS_CALL

    /**
     * Asks the server for the call (CallFragment does when no call id is known yet); the answer's
     * channel becomes channelName. Null when the server refuses it.
     */
    suspend fun requestCall(
        callTagId: String?,
        type: CallMediaType,
        peerId: String?,
        isCallee: Boolean,
        callerId: String?,
        scene: app.config2.CallScene,
    ): com.normetra.app.live.lib_commons.model.CallData? {
        val tag = if (callTagId.isNullOrEmpty()) null else app.live.tag.CallTag(callTagId)
        val data = app.call.flow.CallHelper.requestCallData(type, peerId, isCallee, callerId, tag, scene) ?: return null
        channelName = data.channelId
        return data
    }

    fun getElapsedSinceCreation(): Long = SystemClock.elapsedRealtime() - createdAt

    /** Whole seconds since the call connected (startCall); 0 while it has not. */
    val activeSeconds: Int
        get() = if (callStartTime == 0L) 0 else ((System.currentTimeMillis() - callStartTime) / 1000).toInt()

    /** Whether the call screen shows its entries (PrivateCallFragment's bottom bar): while the call is on. */
    fun isEntryVisible(): Boolean = hasStarted.get() && callState != STATE_ENDED

    /**
     * Whether the incoming call card hides the last-call row and shows jtq instead
     * (IncomingCallFragment, RenderCallInfo): a local setting, off unless set.
     */
    fun shouldBlockCall(): Boolean = DefaultConfig.store.getBool("incoming_call_card_blocked", false)

    /** The camera/microphone grant state ("open" or closed) that the call screen records and reports. */
    var permissionState: String = ""

    private val peerStatusState = MutableStateFlow<RemoteStatus?>(null)

    /** The peer's status line (PrivateCallFragment's subtitle); null until loaded. */
    val peerStatus: StateFlow<RemoteStatus?> = peerStatusState

    /**
     * The last call with the peer, that the incoming-call card shows (CallInfoWatcher); null, and
     * the card's row hidden, until a last call time is known.
     */
    val remoteStatus: StateFlow<CallTimeRecord?> = MutableStateFlow<CallTimeRecord?>(null)

    /** Loads the peer's status, from the user cache when it holds the peer. */
    suspend fun loadRemoteStatus() {
        val uid = peerUserId ?: return
        peerStatusState.value = RemoteStatus(UserInfoRepository.getUserInfo(uid)?.status)
    }

    /** Fetches the peer's status again from the server; a failed fetch keeps the last one. */
    suspend fun refresh() {
        val uid = peerUserId ?: return
        UserInfoRepository.fetchUserInfo(uid)?.let { peerStatusState.value = RemoteStatus(it.status) }
    }

    private val intimacyState = MutableStateFlow<PackagePurchase?>(null)

    /**
     * The intimacy with the peer for this call (RelationScene.Call, its icon in description), that
     * the call's panels show (CollectLatestTask); null until fetched.
     */
    val uiState: StateFlow<PackagePurchase?> = intimacyState

    /**
     * Fetches the intimacy with the peer for the call, as the private room's StatusUpdateJob does;
     * a failure or an empty answer keeps the last one, and a peer uid that is not a number fetches
     * nothing.
     */
    fun getSpecialGiftList() {
        val uid = peerUserId?.toLongOrNull() ?: return
        viewModelScope.launch {
            val result = ContactRepository.instance().fetchPackagePurchase(uid, RelationScene.Call)
            if (result is Success<*>) (result.value as? PackagePurchase)?.let { intimacyState.value = it }
        }
    }

    /**
     * The call is answered (this side's answer): marks it started, which stops the dial timeout,
     * starts its clock and joins the call's channel.
     */
    fun startCall(durationSec: Int?, activity: FragmentActivity?) {
        if (callState == STATE_ENDED || !hasStarted.compareAndSet(false, true)) return
        callState = STATE_CONNECTED
        callStartTime = System.currentTimeMillis()
        handler.removeCallbacks(timeoutTask)
        stopCallSound()
        if (!hasJoined()) join()
    }

    /** Ends the call from this side. */
    fun hangUp() {
        isLocalHangup = true
        hangUpWithReason(AccountEvent.HangUp, null)
    }

    /**
     * Ends the call once: keeps the reason, leaves the channel (the engine's stop, its leave) and
     * lets the engine go, stops the ring, shows the message when one is given and runs onCallEnd.
     * Later calls do nothing.
     */
    fun hangUpWithReason(reason: AccountEvent, messageRes: Int?) {
        if (callState == STATE_ENDED) return
        callState = STATE_ENDED
        hangUpReason = reason
        handler.removeCallbacks(timeoutTask)
        callView?.stop()
        callView?.leaveChannel()
        stopCallSound()
        messageRes?.let { ToastUtils.showShortRes(it) }
        onCallEnd?.invoke()
    }

    /**
     * Reports the call's end (CallFragment, for a system call that this side only shows): the
     * call-status request of CallEndReporter with the call's type, peer, id and tag.
     */
    fun reportCallEnd() {
        CallEndReporter.report(callType?.value ?: 0, peerUserId, null, callId, callExtraInfo?.callTagId ?: "")
    }

    fun stopCallSound() {
        AVChatSoundPlayer.instance().stop()
    }

    /** The call screen's mute switch (its mute check): stops or resumes sending this side's audio. */
    fun setMicMuted(muted: Boolean) {
        callView?.muteLocalAudio(muted)
    }

    /** Mutes or unmutes the peer's audio. */
    fun setCallMuted(muted: Boolean) {
        callView?.setRemoteAudioMuted(peerUserId?.toIntOrNull() ?: 0, muted)
    }

    /**
     * The call is set up (the call screen's startCall event, once the server's call data is there):
     * turns the local video on or off and joins the call's channel.
     */
    fun refreshCallView(enabled: Boolean) {
        isVideoEnabled = enabled
        callView?.enableLocalVideo(enabled)
        if (!hasJoined()) join()
    }

    /** A tap on the small video (DragTouchListener) or the call screen's switch: the two videos change places. */
    fun switchPreview() {
        callView?.swapVideoViews()
    }

    /**
     * Stops the engine's preview and its effects; the engine stays in the call (the call screen's showVideo runs this
     * once the peer's video comes, and its hang-up leaves later).
     */
    fun release() {
        callView?.let {
            it.stopPreview()
            it.release()
        }
    }

    override fun onCleared() {
        handler.removeCallbacks(timeoutTask)
        release()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_CALLING = 1
        const val STATE_CONNECTED = 2
        const val STATE_ENDED = 3
        const val DEFAULT_DIAL_TIMEOUT = 60f
    }
}
