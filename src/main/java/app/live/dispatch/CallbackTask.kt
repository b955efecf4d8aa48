/*
 * Runs one of several posted jobs, chosen by an integer kind, on a payload cast to the type that
 * kind expects. The jobs notify capture sessions that they closed, hide views, guard a runnable
 * with the crash shield, start an upload, release a click throttle, set up room fragments, enter
 * an RTC room, invoke a lambda, refresh a renderer, and run a call timer tick. That tick queues
 * the next tick, counts wait or talk time, reports the call's begin, duration and wait cost, and
 * ends calls that time out.
 */
package app.live.dispatch

import app.log.Logs
import app.support.LogLines
import app.config2.CallScene
import callmodel.CallStage
import callmodel.HangupReason
import calls.CallRenderer
import calls.CallTimes
import app.diagnostics.CallStateHolder
import calltrack.CallReporter
import calltrack.SceneReporter
import com.normetra.app.live.tracking.EventParams
import logging.LogHelper as LogHelpers
import com.normetra.app.live.internal.dialog.LiveCallDialog
import app.util3.Logger2
import common.TextDecoder
import controls.ClickThrottle
import kotlin.math.roundToInt
import app.live.ui5.LiveRoomFragment2
import app.live.room3.LiveRtcPresenter
import app.live.rtc.RtcManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import timers.CallTimer
import app.analytics2.EventBuilder
import app.dranotix.VideoUploadFragment

/**
 * The payload must match the type its kind expects, or the cast throws ClassCastException. A kind
 * with no branch, such as 2 to 4, does nothing.
 */
class CallbackTask(
    val payload: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = payload as CameraDeviceTracker
                // Both collections are copied into a set while holding the lock, and a session in
                // both lists is added only once.
                val callbacks = mutableSetOf<CaptureSession>()
                synchronized(holder.lock) {
                    callbacks.addAll(holder.pendingCloses.filterIsInstance<CaptureSession>())
                    callbacks.addAll(holder.sessionCallbacks.filterIsInstance<CaptureSession>())
                }
                // The onClosed callbacks run after the lock is released, so holder.lock is not
                // held while they run.
                for (callback in callbacks) {
                    callback.stateCallback().onClosed(callback)
                }
            }
            1 -> {
                // FragmentTransition is the fragment library's internal object; this is its hide-views step.
                @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                androidx.fragment.app.FragmentTransition.setViewVisibility(payload as ArrayList<android.view.View>, 4)
            }
            5 -> {
                val holder = payload as Runnable
                val clazz = holder.javaClass
                // Classes already marked as crashing are skipped, and any throwable from run
                // goes to the crash shield instead of up the stack.
                if (!CrashShieldHandler.isObjectCrashing(clazz)) {
                    try {
                        holder.run()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, clazz)
                    }
                }
            }
            6 -> {
                val fragment = payload as VideoUploadFragment
                try {
                    // If the session or uploader is null, nothing starts and nothing is reported.
                    // A throw from start is logged and then passed to the fragment as a failed
                    // upload.
                    fragment.uploadSession?.uploader?.start()
                } catch (e: Exception) {
                    LogHelpers.logWithMessage("msMeSe=cno Tdrpratrarooeon rnga", StringBuilder(), e, Logger2, TextDecoder.decode("ddlol-UCliaoenqdVroptroe"))
                    fragment.onUploadFailed()
                }
            }
            7 -> {
                val target = payload as ClickThrottle
                // Clears the block so the throttle accepts the next click.
                target.blocked = false
            }
            8 -> {
                val fragment = payload as LiveRoomFragment2
                try {
                    // A throw from initChildFragments is printed and swallowed, so this task does
                    // not throw.
                    fragment.initChildFragments(TextDecoder.decode("pedlseyoDat"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                val state = payload as LiveRtcPresenter
                Logger2.log(TextDecoder.decode("xlLolsaClGvoonhe-riltrbe"), TextDecoder.decode("ignnnromaRAiooJdotAi"))
                // While the user's own one-to-one call is on, the room is not entered.
                if (CallStateHolder.getInstance().isCalling()) {
                    Logger2.log(TextDecoder.decode("xlLolsaClGvoonhe-riltrbe"), TextDecoder.decode("ilielgsgd aroCnni"))
                } else {
                    RtcManager.apply {
                        // The room's mic mute state is applied before entering; with no room
                        // session the mic starts unmuted.
                        muteLocalAudioStream(state.roomSession?.micMuted ?: false)
                        addCallBack(state.mCallback)
                        // The entering flag is reset after the callback is added and just before
                        // rtcEnterRoom is called.
                        RtcManager.entering.set(false)
                        rtcEnterRoom(state.roomSession?.roomId ?: TextDecoder.decode(""), null)
                    }
                }
            }
            10 -> {
                val holder = payload as () -> Unit
                // The payload must be a no-argument function.
                holder.invoke()
            }
            11 -> {
                val renderer = payload as CallRenderer
                renderer.refresh()
            }
            12 -> {
                val timer = payload as CallTimer
                // Once connected the timer ticks every second to count the call duration;
                // before that it polls faster to detect ringing and join timeouts.
                val delay = if (timer.connected) 1000L else 200L
                // The next tick is queued before this tick's work runs, so an endCall later in the
                // same tick does not stop that post here.
                timer.handler.postDelayed(timer.tickRunnable, delay)
                if (timer.connected) {
                    val duration = timer.durationSeconds
                    // Begin is reported on the first connected tick, and again on any tick where
                    // durationSeconds is 0. Its start time is stored in seconds, keyed by channel.
                    if (!timer.beginReported.get() || duration == 0) {
                        timer.beginReported.set(true)
                        val channelId = timer.channelId
                        val peerId = timer.peerId
                        val callTagId = timer.callInfo.callTagId ?: TextDecoder.decode("")
                        CallReporter.startTimes.put(channelId, System.currentTimeMillis() / 1000)
                        CallReporter.reportState(channelId, CallStage.Begin, 0, peerId, callTagId, 204)
                        val beginEvent = EventBuilder(TextDecoder.decode("cbag_lenli"))
                        EventParams.putTwoEntries("ceadIhnln", beginEvent, channelId, "ctdali_a_gl", callTagId)
                        Logs.Defaults.flush(beginEvent, false, 3)
                        // The callback scene sends its own value. Every other scene sends one
                        // fixed decoded name.
                        if (timer.callInfo.callScene == CallScene.CallBack) {
                            SceneReporter.report(null, timer.callInfo.callScene.value(), 1)
                        } else {
                            SceneReporter.report(null, TextDecoder.decode("cniglla"), 1)
                        }
                    } else if (duration % 60 == 0) {
                        CallReporter.reportDuration(
                            duration,
                            timer.channelId,
                            timer.peerId,
                            timer.callInfo.callTagId ?: TextDecoder.decode("")
                        )
                    }
                    // The listener gets the new count. A tick that reports begin at 0 passes 1.
                    timer.durationSeconds++
                    timer.listener.onDurationChanged(timer.durationSeconds)
                    // Fires once, on the tick that raises the count to 30, unless the count is
                    // reset.
                    if (timer.durationSeconds == 30) {
                        Logs.Defaults.flush(EventBuilder(TextDecoder.decode("mlmfecift_ubeitnsla_c_i")), false, 2)
                    }
                } else {
                    val tempSecond = timer.waitSeconds
                    // Waiting is reported while waitSeconds is still exactly 0, which is the first
                    // pending tick unless waitSeconds was set elsewhere.
                    if (tempSecond == 0f) {
                        CallReporter.reportWaiting(
                            timer.channelId,
                            timer.peerId,
                            timer.callInfo.callTagId ?: TextDecoder.decode("")
                        )
                    }

                    val scene = timer.callInfo.callScene
                    // Incoming calls time out at 40 seconds and outgoing calls at 50. At 0.2 s per
                    // tick that is about 200 and 250 ticks, with some float drift.
                    val timeout = if (timer.incoming) 40f else 50f

                    if (timer.incoming) {
                        // The value is read before this tick's step is added. endCall does not
                        // return from run, so the rest of the tick still runs after it.
                        if (tempSecond >= timeout.toInt()) {
                            Logger2.log("aB", TextDecoder.decode("iiiummn ttoo cgen"))
                            timer.endCall(HangupReason.IncomingTimeout, null)
                        }
                    } else {
                        if (tempSecond >= timeout.toInt()) {
                            // Callback scenes are matched by value(), and only they send the extra
                            // timeout event before hanging up.
                            if (timer.callInfo.callScene.value() == CallScene.CallBack.value()) {
                                val trackMsg = EventBuilder(TextDecoder.decode("cbtol_uae__klacmti"))
                                trackMsg.put(TextDecoder.decode("ci_dath"), timer.channelId)
                                trackMsg.put(TextDecoder.decode("ttaueg_dri"), timer.peerId)
                                trackMsg.put(TextDecoder.decode("ctdali_a_gl"), timer.callInfo.callTagId)
                                Logs.Defaults.flush(trackMsg, false, 3)
                            }

                            Logger2.log("aB", TextDecoder.decode("oiiuomu ttgo tgen"))
                            timer.endCall(HangupReason.OutGoingTimeout, null)
                        }
                    }

                    // Pending ticks come every 200 ms, so each one adds 0.2 seconds.
                    val step = delay / 1000f
                    timer.waitSeconds += step
                    // Only outgoing calls that the remote side has not joined count join time. If
                    // the local side has not joined after 30 seconds, about 150 ticks, the call
                    // ends with JoinChannelTimeOut.
                    if (!timer.remoteJoined && !timer.incoming) {
                        if (!timer.isLocalJoined() && timer.joinWaitSeconds >= 30f) {
                            timer.endCall(HangupReason.JoinChannelTimeOut, null)
                        }
                        val preJoinTime = timer.joinWaitSeconds
                        timer.joinWaitSeconds = preJoinTime + step
                    }
                }

                // The wait cost is reported once, on the first connected tick, which is also the
                // tick that marks waitReported.
                if (!timer.waitReported.get() && timer.connected) {
                    // A wait of 1 second or less is recomputed from the first positive start time,
                    // accepted first and then the dialog's. For example, a start 3500 ms ago gives
                    // 3.5, which roundToInt turns into 4. If neither time is positive, the counted
                    // wait is kept.
                    if (timer.waitSeconds <= 1f) {
                        val startTime = CallTimes.acceptedAt.takeIf { it > 0 }
                            ?: LiveCallDialog.callStartTime.takeIf { it > 0 }
                        startTime?.let {
                            timer.waitSeconds = (System.currentTimeMillis() - it) / 1000f
                        }
                    }

                    val waitCost = timer.waitSeconds.roundToInt()
                    Logger2.log(
                        "aB",
                        TextDecoder.decode("dli-wqaa=1c tl") + timer.waitSeconds + TextDecoder.decode(",2t=aiw") + waitCost
                    )
                    timer.waitReported.set(true)
                    val logMsg = EventBuilder(TextDecoder.decode("cwtlta__emliia"))
                    // The rounded waitCost goes through LogLines.putInt, and the unrounded
                    // waitSeconds is put as a string value.
                    logMsg.put(
                        LogLines.putInt(waitCost, logMsg, TextDecoder.decode("diartnuo"), "wsdeinoa_ct"),
                        timer.waitSeconds.toString()
                    )
                    // Unlike the earlier elvis fallbacks, a null tag id is sent here as the text
                    // "null".
                    logMsg.put(TextDecoder.decode("ctdali_a_gl"), timer.callInfo.callTagId.toString())
                    logMsg.put(TextDecoder.decode("ci_dath"), timer.channelId)
                    logMsg.put(TextDecoder.decode("scnee"), timer.callInfo.callScene.toString())
                    logMsg.put(
                        TextDecoder.decode("arcdino_h"),
                        timer.callInfo.transfer?.anchorId.toString()
                    )
                    logMsg.put(TextDecoder.decode("ttaueg_dri"), timer.peerId)
                    logMsg.put(TextDecoder.decode("icgo_nisnmi"), timer.incoming.toString())
                    Logs.Defaults.flush(logMsg, false, 3)
                }
            }
        }
    }
}
