/*
 * Holds the state of one private call and drives its server requests. onCallAction sends a call
 * action to the room service with up to three attempts, and reports timings for begin and prepare.
 * A successful begin cancels any status coroutine and starts a Timer that runs PrivateRoomPollTask
 * every pollIntervalMs; restartPolling instead cancels the previous job and launches
 * PrivateRoomStatusCoroutine. Events pass through emitEvent into a bus that events and callEvents
 * share lazily in viewModelScope. Set callInfo and prepareTimeMs before begin, because the timings
 * and the default roomCallId come from them.
 */
package app.gift.send

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserSession
import app.diagnostics.CallStateHolder
import app.flow.EventBus
import app.flow.EventFlow
import app.lazy.room.RoomServiceHolder
import app.live.model.Failure
import app.live.model.Success
import app.live.proto.PrivateRoomAction
import app.live.proto.PrivateRoomAgoraReportAction
import app.live.proto.PrivateRoomEndReason
import app.live.rtc.LiveRtcManager
import collections.MapAppender
import app.camera.dispatch.FieldAppender
import app.report.RoomCallReporter
import app.storage.UiUtils
import app.tracing.ErrorLogger
import app.userdata.TextPair
import app.util3.AppUtils
import app.util3.Logger2
import callstate.CallEvent
import rtc.RtcCallController
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class PrivateRoomViewModel : ViewModel() {

    companion object {
        /**
         * The tag is a fixed prefix from AppUtils followed by the class's simple name.
         */
        @JvmField val logTag = AppUtils.unscramble("xhs-") + PrivateRoomViewModel::class.java.simpleName


        /**
         * Reads the shared CallStateHolder's inCall flag, so the answer is the same for every
         * instance.
         */
        fun isFeatureEnabled(): Boolean = CallStateHolder.instance.inCall.get()
    }

    /**
     * Read once when the ViewModel is built, so a later change of the saved session is not seen
     * here.
     */
    val userId: String = UserSession.getSavedUid()

    var callInfo: PrivateRoomCallInfo? = null

    @JvmField val stateLock = LiveRtcManager()
    var isConnected = false

    /** The call's state on the RTC engine: the room registers its callbacks there. */
    val rtcController = RtcCallController()

    /** Set once the call's end has been announced (status poll or push), so the end event goes out once. */
    @JvmField
    var isHangingUp = false

    private val eventFlow = EventBus<TextPair>(0)


    @JvmField var pollJob: Job? = null
    /**
     * The shared upstream starts with the first collector and lives as long as viewModelScope.
     * With shareIn's default of no replay, events emitted before anyone collects are not
     * delivered.
     */
    val events: SharedFlow<TextPair> = eventFlow.shareIn(viewModelScope, SharingStarted.Lazily)

    /** The same events as the call's timer reads them (CallTimerFragment). */
    val callEvents get() = events.map { CallEvent(it.first) }

    /**
     * Captured on first access: if it is read before callInfo is set, it stays null even after
     * callInfo is assigned. peerInfo behaves the same way.
     */
    val selfInfo by lazy {
        callInfo?.selfInfo
    }

    val peerInfo by lazy {
        callInfo?.peerInfo
    }


    private var beginTimeMs2 = 0L

    private var endTimeMs1 = 0L

    /** When the call screen was prepared (PrivateRoomCallFragment, LiveRoomFragment3). */
    @JvmField
    var prepareTimeMs: Long = 0L

    /** When the call began; 0 until then (LiveCallbackHandler, PrivateRoomStatusCoroutine). */
    @JvmField
    var beginTimeMs: Long = 0L

    /** LiveCallbackHandler's one-shot marks of the first poll and state callbacks; 0 until then. */
    @JvmField
    var lastPollTimeMs: Long = 0L

    @JvmField
    var lastStateTimeMs: Long = 0L

    /**
     * Whether the ended call gets the settle screen (EventCollectJob, with beginTimeMs): only a
     * call that began; one that never began just closes.
     */
    fun shouldSettle(beganAtMs: Long): Boolean = beganAtMs > 0L

    /**
     * Created only when a begin succeeds; it is cancelled by the next successful begin and by
     * onCleared.
     */
    @JvmField var pollTimer: Timer? = null

    /**
     * Read only when the Timer is scheduled or polling is logged, so changing it does not alter a
     * Timer that is already running.
     */
    @Volatile
    @JvmField var pollIntervalMs: Long = 5000L
    // Fetch Call Info
    fun loadCallInfo(target: PrivateRoomAgoraReportAction) {
        // Only failure is handled: a successful result is dropped, and a cancellation failure is
        // not logged.
        viewModelScope.launch {
            val result = RoomServiceHolder.getInstance().fetchRoomSettings(target)
            if (result is Failure<*>) {
                if (result.cause !is CancellationException) {
                    ErrorLogger.log("rtreae :orog pa", StringBuilder(), result.cause, Logger2, logTag)
                }
            }
        }
    }



    fun restartPolling(roomCallId: String) {
        // The id passed to the log and to the status coroutine is LiveRtcManager's class-level
        // instanceCount, not roomCallId.
        val callId = LiveRtcManager.instanceCount
        FieldAppender.appendAndLog(
            ",Mllxea=oevVmiu",
            StringBuilder().append(AppUtils.unscramble("hbteaee: trtmai")).append(pollIntervalMs).append(AppUtils.unscramble(",Ilal:cd"))
                .append(roomCallId),
            callId, logTag)
        // Cancelling first keeps at most one status coroutine started from this method; pollTimer
        // is left as it is.
        pollJob?.cancel()
        pollJob = viewModelScope.launch(block = PrivateRoomStatusCoroutine(roomCallId, this@PrivateRoomViewModel, callId, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * 操作通话控制
     */
    @JvmOverloads
     fun onCallAction(
        action: PrivateRoomAction,
        endReason: PrivateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
        roomCallId: String = callInfo?.roomCallId ?: AppUtils.unscramble("")
    ) {
        var skipMs = 0L
        if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN) {
            // Time since `prepareTimeMs`, e.g. start 1000 and now 4000 gives 3000.
            skipMs = System.currentTimeMillis() - prepareTimeMs

            // Time since callInfo.startTs, for example start 10000 and now 25000 gives 15000. It
            // stays 0 when callInfo is null.
            var talkMs = 0L
            if (callInfo != null) {
                talkMs = System.currentTimeMillis() - (callInfo?.startTs ?: 0L)
            }
            // Set before the request, so fetchCallInfo sends it as the begin time and shouldSettle
            // later sees the call as begun.
            beginTimeMs = System.currentTimeMillis()
            emitEvent(TextPair(AppUtils.unscramble("e_nbeigvten")))

            RoomCallReporter.reportEvent(AppUtils.unscramble("ptgveanb_iier"), extra = UiUtils.buildJson {
                it.addProperty(AppUtils.unscramble("ct_ssto"), talkMs)
                it.addProperty(AppUtils.unscramble("it_sitn"), skipMs)
            })
        } else if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_PREPARE) {
            skipMs = System.currentTimeMillis() - prepareTimeMs
            RoomCallReporter.reportEvent(AppUtils.unscramble("pter_reeravpaip"), extra = UiUtils.buildJson {
                it.addProperty(AppUtils.unscramble("ct_ssto"), skipMs)
            })
        }

        // A hang-up runs on a fresh IO scope that is not tied to the ViewModel, so onCleared does
        // not cancel it. Every other action is cancelled along with viewModelScope.
        if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP) {
            CoroutineScope(Dispatchers.IO)
        } else {
            viewModelScope
        }.launch {
            // attempt counts from 0, so the values reported are 0, 1 or 2. A failure or exception
            // moves on to the next attempt at once, with no delay.
            var attempt = 0
            val maxAttempts = 3

            // Retry the status request until it succeeds or the attempts run out
            while (attempt < maxAttempts) {
                Logger2.info(logTag, AppUtils.unscramble("rtipcetr:noao ") + action + AppUtils.unscramble(",Cdm:looaIrl") + roomCallId)
                try {
                    // Each attempt sends the current time and beginTimeMs, which is 0 if the call
                    // never began.
                    val result = RoomServiceHolder.getInstance().fetchCallInfo(
                        roomCallId,
                        action,
                        beginTimeMs,
                        System.currentTimeMillis(),
                        endReason,
                        null
                    )
                    if (result is Success<*>) {
                        if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN) {
                            RoomCallReporter.reportEvent(
                                AppUtils.unscramble("ptaveath_rier"),
                                extra = UiUtils.buildJson { it.addProperty(AppUtils.unscramble("rteastep_mei"), attempt) }
                            )

                            // Restart the status polling
                            pollTimer?.cancel()
                            pollJob?.cancel()
                            pollJob = null
                            pollTimer = Timer()
                            // No initial delay, then one run every period: with 5000 the task runs
                            // at 0, 5 s, 10 s and so on.
                            pollTimer?.schedule(PrivateRoomPollTask(this@PrivateRoomViewModel), 0, pollIntervalMs)
                        }
                        if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP) {
                            // The hang-up event is also emitted on every failed attempt that is
                            // not a cancellation, so three failed attempts emit it three times.
                            emitEvent(TextPair(AppUtils.unscramble("e__ngtpnauehv")))
                        }
                        return@launch
                    } else if (result is Failure<*>) {
                        // A cancellation failure skips reporting, the event and the log, but it
                        // still uses up an attempt.
                        if (result.cause !is CancellationException) {
                            if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN) {
                                RoomCallReporter.reportEvent(
                                    AppUtils.unscramble("ptgribevirer__enoar"),
                                    UiUtils.buildJson { it.addProperty(AppUtils.unscramble("rteastep_mei"), attempt) }
                                )
                            }
                            if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP) {
                                emitEvent(TextPair(AppUtils.unscramble("e__ngtpnauehv")))
                            }

                            Logger2.info(
                                logTag,
                                AppUtils.unscramble("rtoteea:rirc n roorp") + action + AppUtils.unscramble(",mg:s") + result.cause.message
                            )
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown by the request is only logged, and it counts as an
                    // attempt just like a failure.
                    Logger2.info(logTag, AppUtils.unscramble("rtoteea:rirc n roorp") + action + AppUtils.unscramble(",mg:s") + e.message)
                }
                attempt++
            }
        }
    }

/**
 * 事件
 */
    fun emitEvent(data: TextPair) {
        // Emission runs asynchronously on EventFlow.scope, not on viewModelScope, so the catch
        // only covers an error thrown while launching, not one thrown by emit.
        try {
            EventFlow.scope.launch {
                eventFlow.emit(data)
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                Logger2.info(logTag, AppUtils.unscramble("ceonlnec salh"))
            } else {
                MapAppender.append("e   ndesitlnevea:f", StringBuilder(), e, Logger2, logTag)
            }
        }
    }

    /**
     * Ids
     */
    fun isCurrentUserId(id: String): Boolean {
        // If callInfo or any link in the chain is null, the right side is the text "null", so a
        // real id does not match.
        return id == callInfo?.calleeInfo?.userInfo?.uid.toString()
    }

    fun getRoomId(): String {
        // Falls back to a fixed AppUtils value when callInfo or its channel is null.
        return callInfo?.channel ?: AppUtils.unscramble("")
    }

    fun getRemoteUid(): Long {
        // 0 when callInfo or its peerUid is null.
        return callInfo?.peerUid ?: 0
    }

    /**
     * 清理VM资源
     */
    override fun onCleared() {
        // Stops both pollers; a hang-up request already running on its own IO scope keeps going.
        pollTimer?.cancel()
        pollJob?.cancel()
        pollJob = null
        Logger2.info(logTag, AppUtils.unscramble("clare"))
    }

}
