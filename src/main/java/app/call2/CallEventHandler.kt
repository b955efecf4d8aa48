/*
 * Handles two call-listener callbacks that share NimManager.callJobs. onCallTimeUpdated logs,
 * sends a report, then checks a series of gates: system-call match state, room occupancy, muted
 * state, and a missing user or channel. If any gate fails, it reports or logs and returns. If all
 * pass, it stores the user in ChatUtils and launches an IncomingCallHandler on the main
 * dispatcher, keeping the job under the channel id. onCallStatusChanged posts a sticky Cancel
 * record, then cancels and removes the job for that channel.
 */
package app.call2

import adv.ListAppender
import app.analytics2.EventBuilder
import app.call.state.CallRecord
import app.camera.dispatch.FieldAppender
import app.camera.dispatch.ListJoiner
import app.chat.compose.ChatUtils
import app.config2.CallKind
import app.config2.CallScene
import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.live.call3.CallEventListener
import app.log.Reporter
import app.text.LogText
import app.upload2.CallMatchReporter
import app.upload2.SystemCallHandler
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.RoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallEventHandler : CallEventListener() {

    override fun onCallTimeUpdated(
        user: CallUser?,
        info: RoomInfo?,
        callInfo: CallExtraInfo,
        seconds: Long?
    ) {
        val tag = AppUtils.decode("AMroaggs")
        val builder = StringBuilder()
        builder.append(AppUtils.decode("dlcglndq iln-am l-oc ia>nenIclc a h"))
        LogText.appendValue(builder, info?.channelId, " gd t>e iraU-t ")
        Logger2.info(tag, builder.append(user?.uid).toString())
        Logger2.d(
            AppUtils.decode("dlal-cq"),
            AppUtils.decode("seicMi=renePp") + callInfo.speciePerMin
        )
        // With onlyCheckCall false, reportEvent only builds and flushes an event and leaves
        // CallStateHolder untouched.
        NimManager.reportEvent(
            AppUtils.decode("-1"),
            info?.channelId,
            callInfo.callTagId ?: AppUtils.decode(""),
            false
        )
        if (callInfo.callScene == CallScene.SYS_CALL) {
            val initTag = AppUtils.decode("NtermcninaE")
            LogText.appendValueAndLog(
                StringBuilder().append(AppUtils.decode("smllhsalIecc Myatt la:cd")).append(callInfo.matchId)
                    .append(AppUtils.decode(",nh:lcnea")),
                info?.channelId,
                initTag
            )
        }
        val event = EventBuilder(AppUtils.decode("anl_tlacoci"))
        var canContinue = true
        if (callInfo.callScene == CallScene.SYS_CALL) {
            // The pair's second value decides the outcome. When it is false, the reporter runs on
            // IO without being awaited, and this method stops at the first gate below.
            val matchState = SystemCallHandler.checkCallStatus()
            if (!matchState.second) {
                // The reporter is a coroutine body written as a SuspendLambda, run as the block.
                @Suppress("UNCHECKED_CAST")
                val reportMatch = CallMatchReporter(callInfo, matchState, null) as suspend CoroutineScope.() -> Unit
                CoroutineScope(Dispatchers.IO).launch(block = reportMatch)
                canContinue = false
            }
        }
        val matchTag = AppUtils.decode("SmHrClteeellpsay")
        FieldAppender.appendFlagAndLog("cL eelahkgc", StringBuilder(), canContinue, matchTag)
        if (!canContinue) {
            // The nested calls each return a key that becomes the next argument. The outermost
            // result is the key that matchId is stored under.
            event.putParam(
                ListAppender.putCallTag(
                    callInfo, event,
                    ListAppender.putAndKey("sml_w_nleoylo_tlasatc", event, AppUtils.decode("erorr"), "ctdali_a_gl"),
                    "cm_lh_dctilaa"
                ),
                callInfo.matchId
            )
            Reporter.report(event)
            return
        } else if (CallStateHolder.instance.inRoom.get()
            && CallStateHolder.instance.pickDisplayName(AppUtils.decode("")) != user?.uid
        ) {
            event.putParam(
                ListAppender.putAndKey("ptlhvaeeoatcir__rl", event, AppUtils.decode("erorr"), "ctdali_a_gl"),
                callInfo.callTagId
            )
            Reporter.report(event)
            return
        } else if (CallStateHolder.instance.muted.get()) {
            event.putParam(
                ListAppender.putAndKey("ptlal_viearc", event, AppUtils.decode("erorr"), "ctdali_a_gl"),
                callInfo.callTagId
            )
            Reporter.report(event)
            return
        }
        // A null channel id falls back to a decoded default. A null seconds value becomes 0.
        val channel = info?.channelId ?: AppUtils.decode("")
        val time = seconds ?: 0L
        val receiver = user?.uid
        // A null or empty uid, or an empty channel, is only logged; no handler is launched.
        if (receiver.isNullOrEmpty() || channel.isEmpty()) {
            val nimTag = AppUtils.decode("NtermcninaE")
            ListJoiner.appendValueAndLog(
                ",n=ehdIcnla",
                StringBuilder().append(AppUtils.decode("p rla=ectorlnmEa faaIrroxr")).append(callInfo)
                    .append(AppUtils.decode(",e=taditgUr")).append(receiver),
                channel,
                nimTag
            )
            return
        }
        ChatUtils.callUser = user
        // The handler starts call screens, so it runs on the main dispatcher.
        val job = GlobalScope.launch(Dispatchers.Main) {
            // user!! cannot throw here, because a non-empty receiver came from user?.uid, so user
            // is non-null.
            IncomingCallHandler(
                time,
                callInfo,
                channel,
                user!!,
                receiver
            ).handle()
        }
        // put returns the job it replaces, which is cancelled, so each channel has at most one
        // running handler. For example, with two updates for channel "c1", the second put returns
        // and cancels the first job.
        NimManager.callJobs.put(channel, job)?.cancel(null)
        // This also runs on cancellation, so the entry is removed whether the job finishes or is
        // cancelled, unless a newer job has taken its place.
        job.invokeOnCompletion {
            // This identity check stops a finished older job from removing the newer job that
            // replaced it under the same channel.
            if (NimManager.callJobs[channel] === job) {
                NimManager.callJobs.remove(channel)
            }
        }

    }

    /**
     * Nothing beyond logging happens unless both user and info are non-null.
     */
    override fun onCallStatusChanged(
        user: CallUser?,
        info: RoomInfo?,
        callInfo: CallExtraInfo,
        status: String?
    ) {
        val tag = AppUtils.decode("NtermcninaE")
        val builder = StringBuilder()
        builder.append(AppUtils.decode("iia n:ncadgllmcnnIeoencch "))
        LogText.appendValue(builder, info?.channelId, " gdr:tatei U")
        Logger2.info(
            tag,
            builder.append(user?.uid).append(AppUtils.decode(" oaes:rn")).append(status).toString()
        )
        if (user != null && info != null) {
            // Scenes are matched by sceneName rather than by the scene object itself.
            if (callInfo.callScene.sceneName == CallScene.CallBack.sceneName) {
                val event = EventBuilder(AppUtils.decode("cbtol_uae__klacmti"))
                event.putParam(AppUtils.decode("ci_dath"), info.channelId)
                event.putParam(AppUtils.decode("ttaueg_dri"), user.uid)
                event.putParam(AppUtils.decode("ctdali_a_gl"), callInfo.callTagId)
                Reporter.report(event)
            }
            // The record is posted sticky, so subscribers that register later still receive the
            // most recent one.
            EventBus.postSticky(
                CallRecord(
                    CallKind.Cancel,
                    user.uid, info.channelId, status, callInfo.callScene.sceneName
                )
            )
            val channelId = info.channelId
            // Cancels the channel's handler started by onCallTimeUpdated and drops its entry. A
            // null channel id leaves any job running.
            if (channelId != null) {
                if (NimManager.callJobs.containsKey(channelId)) {
                    val job = NimManager.callJobs[channelId]
                    job?.cancel(null)
                    NimManager.callJobs.remove(channelId)
                }
            }
        }
    }
}
