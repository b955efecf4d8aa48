package app.live.dispatch

import actions.PendingAction
import app.log.Logs
import android.os.RemoteException
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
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
import com.netease.nimlib.n.d
import app.util3.Logger2 as AppLog
import common.TextDecoder
import constraints.ConstraintsTracker
import controls.ClickThrottle
import futures.BaseFuture
import invalidation.InvalidationCallback
import kotlin.math.roundToInt
import app.live.ui5.LiveRoomFragment2 as PageNotifier
import app.live.room3.LiveRtcPresenter as RoomJoiner
import app.live.rtc.RtcManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import tasks.GuardedTask
import timers.CallTimer
import app.analytics2.EventBuilder as TrackEvent
import app.dranotix.VideoUploadFragment
import workers.WorkerTags
import workimpl.WorkRuntime
import worklog.WorkLogger

/**
 * Each kind expects its own payload type; any other payload fails the cast with
 * ClassCastException.
 */
class CallbackTask(
    val payload: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = payload as SessionRegistry.SessionHolder
                val callbacks = mutableSetOf<CaptureSession>()
                // Both sets are copied under the lock, and onClosed runs on the copy with no lock
                // held. A callback can then change the registry without a deadlock or a change to
                // the set being iterated.
                synchronized(holder.`this$0`.lock) {
                    callbacks.addAll(mutableSetOf<CaptureSession>().apply {
                        addAll(holder.`this$0`.pendingSessions)
                        addAll(holder.`this$0`.activeSessions)
                    })
                }
                for (callback in callbacks) {
                    callback.stateCallback().onClosed(callback)
                }
            }
            1 -> {
                // FragmentTransition is the fragment library's internal object; this is its hide-views step.
                @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                androidx.fragment.app.FragmentTransition.setViewVisibility(payload as ArrayList<android.view.View>, 4)
            }
            2 -> {
                val callback = payload as InvalidationCallback
                try {
                    callback.javaClass
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            3 -> {
                val worker = payload as ConstraintTrackingWorker
                // If the result future is already cancelled, no delegate is created and no result
                // is set.
                if (worker.pw.value is BaseFuture.Cancellation) return

                val className = worker.ct.ab.ab("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = WorkLogger.get()

                // A missing or empty delegate class name ends the work with Failure, not Retry.
                if (className.isNullOrEmpty()) {
                    logger.error(WorkerTags.TAG, "No worker to delegate to.")
                    worker.pw.set(ListenableWorker.Result.Failure())
                    return
                }

                // The delegate is stored on the worker even when it is null.
                val decorated = worker.ct.eN.y(worker.y, className, worker.nc)
                worker.lN = decorated

                if (decorated == null) {
                    logger.debug(WorkerTags.TAG, "No worker to delegate to.")
                    worker.pw.set(ListenableWorker.Result.Failure())
                } else {
                    val db = WorkRuntime.getInstance(worker.y)
                    val matchingSpec = db.database.workSpecDao().getWorkSpec(worker.ct.y.toString())

                    // With no stored spec for this work id, no constraints can be checked, so the
                    // work fails.
                    if (matchingSpec == null) {
                        worker.pw.set(ListenableWorker.Result.Failure())
                    } else {
                        val helper = ConstraintsTracker(db.trackers, worker)
                        helper.replaceSpecs(listOf(matchingSpec))

                        // The delegate starts only when every constraint on the spec holds;
                        // otherwise Retry lets the work run later.
                        if (helper.allConstraintsMet(worker.ct.y.toString())) {
                            logger.debug(WorkerTags.TAG, "Constraints met for delegate $className")
                            try {
                                val innerFuture = decorated.aZ()
                                // ListenerTask kind 2 passes the delegate's result on through the
                                // executor given here.
                                innerFuture.addListener(ListenerTask(2, worker, innerFuture), worker.ct.eI)
                            } catch (t: Throwable) {
                                val tag = WorkerTags.TAG
                                val message = "Delegated worker $className threw exception in startWork."
                                // The stack trace is logged only at level 3 (Log.DEBUG) or lower.
                                if ((logger as WorkLogger.AndroidLogger).minLevel <= 3) {
                                    Log.d(tag, message, t)
                                }
                                // The flag is read under the same lock as its writer. When it is
                                // set, the throw counts as unmet constraints and becomes Retry;
                                // otherwise it becomes Failure.
                                synchronized(worker.iz) {
                                    if (worker.jv) {
                                        logger.debug(tag, "Constraints were unmet, Retrying.")
                                        worker.pw.set(ListenableWorker.Result.Retry())
                                    } else {
                                        worker.pw.set(ListenableWorker.Result.Failure())
                                    }
                                }
                            }
                        } else {
                            logger.debug(
                                WorkerTags.TAG,
                                "Constraints not met for delegate $className. Requesting retry."
                            )
                            worker.pw.set(ListenableWorker.Result.Retry())
                        }
                    }
                }
            }
            4 -> {
                val task = payload as com.airbnb.lottie.AY_2
                val lock = task.Oa
                // With no callback it returns before the try, so release is neither reached nor
                // needed.
                val callback = task.vq ?: return
                try {
                    lock.acquire()
                    callback.setProgress(task.ct.aZ())
                } catch (e: InterruptedException) {
                    // Interrupted while waiting: this progress update is skipped.
                } finally {
                    lock.release()
                }
            }
            5 -> {
                val holder = payload as GuardedTask
                val clazz = GuardedTask::class.java
                // Classes already marked as crashing are skipped, and any throwable from execute
                // goes to the crash shield instead of up the stack.
                if (!CrashShieldHandler.isObjectCrashing(clazz)) {
                    try {
                        holder.execute()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, clazz)
                    }
                }
            }
            6 -> {
                val fragment = payload as VideoUploadFragment
                try {
                    // If the session or uploader is null, nothing starts and onUploadFailed is not
                    // called.
                    fragment.uploadSession?.uploader?.start()
                } catch (e: Exception) {
                    LogHelpers.logWithMessage("msMeSe=cno Tdrpratrarooeon rnga", StringBuilder(), e, AppLog, TextDecoder.decode("ddlol-UCliaoenqdVroptroe"))
                    fragment.onUploadFailed()
                }
            }
            7 -> {
                val target = payload as ClickThrottle
                target.blocked = false
            }
            8 -> {
                val fragment = payload as PageNotifier
                try {
                    fragment.initChildFragments(TextDecoder.decode("pedlseyoDat"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                val state = payload as RoomJoiner
                AppLog.log(TextDecoder.decode("xlLolsaClGvoonhe-riltrbe"), TextDecoder.decode("ignnnromaRAiooJdotAi"))
                // While the user's own one-to-one call is on, the room is not entered.
                if (CallStateHolder.getInstance().isCalling()) {
                    AppLog.log(TextDecoder.decode("xlLolsaClGvoonhe-riltrbe"), TextDecoder.decode("ilielgsgd aroCnni"))
                } else {
                    RtcManager.apply {
                        muteLocalAudioStream(state.roomSession?.micMuted ?: false)
                        // The callback is added before rtcEnterRoom, so events raised by the join
                        // reach it.
                        addCallBack(state.mCallback)
                        RtcManager.entering.set(false)
                        rtcEnterRoom(state.roomSession?.roomId ?: TextDecoder.decode(""), null)
                    }
                }
            }
            10 -> {
                val holder = payload as PendingAction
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
                // The next tick is posted before any work in this tick.
                timer.handler.postDelayed(timer.tickRunnable, delay)
                if (timer.connected) {
                    val duration = timer.durationSeconds
                    // The begin report is sent once per call: on the first connected tick, or
                    // again whenever duration is still 0.
                    if (!timer.beginReported.get() || duration == 0) {
                        timer.beginReported.set(true)
                        val channelId = timer.channelId
                        val peerId = timer.peerId
                        val callTagId = timer.callInfo.getCallTagId() ?: TextDecoder.decode("")
                        // The start time is stored in epoch seconds.
                        CallReporter.startTimes.put(channelId, System.currentTimeMillis() / 1000)
                        CallReporter.reportState(CallReporter, channelId, CallStage.Begin, 0, peerId, callTagId, 204)
                        val beginEvent = TrackEvent(TextDecoder.decode("cbag_lenli"))
                        EventParams.putTwoEntries("ceadIhnln", beginEvent, channelId, "ctdali_a_gl", callTagId)
                        Logs.Defaults.flush(beginEvent, false, 3)
                        if (timer.callInfo.getCallScene() == CallScene.CallBack) {
                            SceneReporter.report(null, timer.callInfo.getCallScene().value(), 1)
                        } else {
                            SceneReporter.report(null, TextDecoder.decode("cniglla"), 1)
                        }
                    } else if (duration % 60 == 0) {
                        CallReporter.reportDuration(
                            duration,
                            timer.channelId,
                            timer.peerId,
                            timer.callInfo.getCallTagId() ?: TextDecoder.decode("")
                        )
                    }
                    timer.durationSeconds++
                    timer.listener.onDurationChanged(timer.durationSeconds)
                    // Checked after the increment, so it fires on the tick that reaches 30
                    // seconds.
                    if (timer.durationSeconds == 30) {
                        Logs.Defaults.flush(TrackEvent(TextDecoder.decode("mlmfecift_ubeitnsla_c_i")), false, 2)
                    }
                } else {
                    val tempSecond = timer.waitSeconds
                    // The waiting report goes out only while no wait time has built up, which is
                    // the first tick.
                    if (tempSecond == 0f) {
                        CallReporter.reportWaiting(
                            timer.channelId,
                            timer.peerId,
                            timer.callInfo.getCallTagId() ?: TextDecoder.decode("")
                        )
                    }

                    val scene = timer.callInfo.getCallScene()
                    // At 0.2 s per tick, 40 s is about 200 ticks and 50 s about 250. Float sums of
                    // 0.2 may land a tick late.
                    val timeout = if (timer.incoming) 40f else 50f

                    if (timer.incoming) {
                        if (tempSecond >= timeout.toInt()) {
                            AppLog.log("aB", TextDecoder.decode("iiiummn ttoo cgen"))
                            timer.endCall(HangupReason.IncomingTimeout, null)
                        }
                    } else {
                        if (tempSecond >= timeout.toInt()) {
                            if (timer.callInfo.getCallScene().value() == CallScene.CallBack.value()) {
                                val trackMsg = TrackEvent(TextDecoder.decode("cbtol_uae__klacmti"))
                                trackMsg.put(TextDecoder.decode("ci_dath"), timer.channelId)
                                trackMsg.put(TextDecoder.decode("ttaueg_dri"), timer.peerId)
                                trackMsg.put(TextDecoder.decode("ctdali_a_gl"), timer.callInfo.getCallTagId())
                                Logs.Defaults.flush(trackMsg, false, 3)
                            }

                            AppLog.log("aB", TextDecoder.decode("oiiuomu ttgo tgen"))
                            timer.endCall(HangupReason.OutGoingTimeout, null)
                        }
                    }

                    // Before connecting, delay is 200 ms, so each tick adds 0.2 s.
                    val step = delay / 1000f
                    timer.waitSeconds += step
                    // The join timeout applies only to outgoing calls whose remote side has not
                    // joined. It ends the call if the local side has not joined after 30 s.
                    if (!timer.remoteJoined && !timer.incoming) {
                        if (!timer.isLocalJoined() && timer.joinWaitSeconds >= 30f) {
                            timer.endCall(HangupReason.JoinChannelTimeOut, null)
                        }
                        val preJoinTime = timer.joinWaitSeconds
                        timer.joinWaitSeconds = preJoinTime + step
                    }
                }

                // Wait time is reported once, on the first connected tick.
                if (!timer.waitReported.get() && timer.connected) {
                    // If the counted wait is 1 s or less, it is rebuilt from a millisecond
                    // timestamp, for example 3500 ms elapsed gives 3.5 s. acceptedAt is preferred,
                    // and a timestamp counts only when above 0.
                    if (timer.waitSeconds <= 1f) {
                        val startTime = CallTimes.acceptedAt.takeIf { it > 0 }
                            ?: LiveCallDialog.startedAt.takeIf { it > 0 }
                        startTime?.let {
                            timer.waitSeconds = (System.currentTimeMillis() - it) / 1000f
                        }
                    }

                    // Both the rounded value and the raw float go into the event.
                    val waitCost = timer.waitSeconds.roundToInt()
                    AppLog.log(
                        "aB",
                        TextDecoder.decode("dli-wqaa=1c tl") + timer.waitSeconds + TextDecoder.decode(",2t=aiw") + waitCost
                    )
                    timer.waitReported.set(true)
                    val logMsg = TrackEvent(TextDecoder.decode("cwtlta__emliia"))
                    logMsg.put(
                        EventParamHelper.putIntParam(waitCost, logMsg, TextDecoder.decode("diartnuo"), "wsdeinoa_ct"),
                        timer.waitSeconds.toString()
                    )
                    logMsg.put(TextDecoder.decode("ctdali_a_gl"), timer.callInfo.getCallTagId().toString())
                    logMsg.put(TextDecoder.decode("ci_dath"), timer.channelId)
                    logMsg.put(TextDecoder.decode("scnee"), timer.callInfo.getCallScene().toString())
                    logMsg.put(
                        TextDecoder.decode("arcdino_h"),
                        timer.callInfo.getTransfer()?.getAnchorId().toString()
                    )
                    logMsg.put(TextDecoder.decode("ttaueg_dri"), timer.peerId)
                    logMsg.put(TextDecoder.decode("icgo_nisnmi"), timer.incoming.toString())
                    Logs.Defaults.flush(logMsg, false, 3)
                }
            }
            else -> d.ab(payload as d?)
        }
    }
}
