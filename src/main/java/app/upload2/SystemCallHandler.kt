/*
 * Handles system call commands and decides whether an outbound call check may start. For
 * interviewees, handleSystemCall drops commands whose server time is off. It then asks
 * MediaSessionCall to start the call. On success it replaces NimManager.pendingJob with a delayed
 * check and opens CallActivity, either directly or from the callback of AppRestarter.restartApp.
 * checkCallStatus reads the app state, the activity stack and lastCheckTime, logs them, and
 * returns a skip reason together with the flag that allows or blocks the check.
 */
package app.upload2

import app.analytics2.EventBuilder
import app.main.live.feature.chat.call.CallActivity
import app.callstate.CallState
import app.support.CommonHelpers
import app.diagnostics.AppState
import app.analytics2.ListAppender
import app.camera.dispatch.FieldAppender
import app.media.MediaSessionCall
import app.call.flow.CallHelper
import app.diagnostics.CallStateHolder
import app.call2.NimManager
import app.ui.FloatWindow
import app.pages.PageFilter
import app.log.Logs
import app.screens.BlockingActivity
import app.session.SessionInfo
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import app.wallet.WalletHolder
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.internal.activity.VipCardActivity
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.msg.nimsdk.customcmd.SystemCallCmd
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SystemCallHandler {
    @JvmField
    var callJob: Job? = null
    @JvmField
    var callTimer: Timer? = null
    var lastCheckTime = 0L
    /**
     * TriggerIntervalProvider() calls the object's invoke(), so this holds a Long in milliseconds.
     * It is read from user config once, on first access, and later config changes do not reach it.
     */
    val stateFlow by lazy { TriggerIntervalProvider() }

    fun handleSystemCall(cmd: SystemCallCmd) {
        // All the work, the time check included, runs in a coroutine on Dispatchers.IO in a new
        // scope. Nothing here keeps or cancels that scope, so the method returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            if (CommonHelpers.isInterviewee()) {
                // Both times are truncated to whole seconds before they are added. For example,
                // local 1,000 s plus an offset of 3 s gives 1,003. A servTime of 990 then gives a
                // timeDiff of 13, and the command is dropped. A servTime of 995 gives 8, and the
                // command goes on.
                val currentTime = System.currentTimeMillis() / 1000
                val offsetTime = AppState.serverTimeOffset / 1000
                val serverTime = currentTime + offsetTime
                val timeDiff = serverTime - cmd.servTime

                // Commands whose server time is 10 s or more off the local estimate are dropped.
                if (Math.abs(timeDiff) >= 10) {
                    // The dropped command is reported with its time difference and matchId, and
                    // nothing else is done with it.
                    val event = EventBuilder(AppUtils.unscramble("antaisl__ocytcsmle"))
                    event.putParam(
                        app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(
                            timeDiff,
                            event,
                            ListAppender.append("tii_dvemnlia", event, AppUtils.unscramble("scuia_tnbo"), "dtfemi_if"),
                            "cm_lh_dctilaa"
                        ),
                        cmd.matchId
                    )
                    Logs.Defaults.flush(event, false, 3)
                    return@launch
                }

                MediaSessionCall.startSystemCall(
                    cmd.uid.toString(),
                    cmd.matchId.toString()
                ) { isBack, failMessage, info, data ->
                    if (!isBack) {
                        val event = EventBuilder(AppUtils.unscramble("antaisl__ocytcsmle"))
                        event.putParam(
                            ListAppender.append("clacen", event, AppUtils.unscramble("scuia_tnbo"), "cm_lh_dctilaa"),
                            cmd.matchId
                        )
                        event.putParam(
                            AppUtils.unscramble("ccuia_tnro"),
                            cmd.action
                        )
                        event.putParam(AppUtils.unscramble("rnesoa"), failMessage)
                        Logs.Defaults.flush(event, false, 3)
                        WalletHolder.lazyWallet.value.notifyCallFailed(cmd.matchId.toString(), failMessage)
                        FieldAppender.appendAndLog("rno:ase", StringBuilder(), failMessage, AppUtils.unscramble("SmHrClteeellpsay"))
                        return@startSystemCall
                    }

                    // A success with missing data or info also ends without a call screen, and no
                    // event is logged for it.
                    val callData = data ?: return@startSystemCall
                    val callInfo = info ?: return@startSystemCall
                    callInfo.matchId = cmd.matchId.toString()

                    val callTitle = callInfo.callTagId ?: AppUtils.unscramble("")
                    val rtcToken = callData.channelId ?: AppUtils.unscramble("")
                    val showFinishCall = callInfo.callScene

                    // Only one pending check job is kept.
                    NimManager.pendingJob?.cancel()
                    // The new job gets this call's channel id, call tag and call scene. Cancelling
                    // first stops an earlier call's check from running as well.
                    NimManager.pendingJob = CoroutineScope(Dispatchers.IO).launch(
                        block = DelayedCheckCoroutine(rtcToken, callTitle, showFinishCall, null) as suspend CoroutineScope.() -> Unit
                    )

                    // The user is fetched once and passed to CallActivity on both paths below.
                    val callUser = CallHelper.fetchCallUser(0, cmd.uid.toString())

                    // When isRomCompatible returns false, the app state is refreshed and
                    // CallActivity starts in the running process. When it returns true, an event
                    // is logged and CallActivity starts from the callback of restartApp.
                    if (!AppRestarter.isRomCompatible()) {
                        Logger2.log(
                            AppUtils.unscramble("SmHrClteeellpsay"),
                            AppUtils.unscramble("rMaortstsTMoreneekvFak")
                        )

                        AppState.refresh()
                        // Starting the activity is moved to the main dispatcher, because the
                        // surrounding coroutine runs on Dispatchers.IO.
                        withContext(Dispatchers.Main) {
                            val context = DatingApplication.instance
                            CallActivity.start(
                                context,
                                false,
                                callUser,
                                EventScene.SYSTEM_CALL.sceneCode,
                                callData,
                                callInfo
                            )
                        }
                        return@startSystemCall
                    }

                    val event = EventBuilder(AppUtils.unscramble("anl_tlacoci"))
                    event.putParam(
                        app.coroutine.BooleanAppender.append(
                            callInfo,
                            event,
                            ListAppender.append("nfeo_drten", event, AppUtils.unscramble("scuia_tnbo"), "ctdali_a_gl"),
                            "cm_lh_dctilaa"
                        ),
                        cmd.matchId
                    )
                    Logs.Defaults.flush(event, false, 3)

                    Logger2.log(
                        AppUtils.unscramble("SmHrClteeellpsay"),
                        AppUtils.unscramble("idTntMsoeksenaerFNvIo")
                    )

                    // These are the same values as rtcToken and callTitle, read again from
                    // callData and callInfo.
                    val token = callData.channelId ?: AppUtils.unscramble("")
                    val title = callInfo.callTagId ?: AppUtils.unscramble("")

                    AppRestarter.restartApp(token, title) {
                        val context = DatingApplication.instance
                        CallActivity.start(
                            context,
                            false,
                            callUser,
                            EventScene.SYSTEM_CALL.sceneCode,
                            callData,
                            callInfo
                        )
                    }
                }
            }
        }
    }

    @JvmStatic
    fun checkCallStatus(): Pair<String, Boolean> {
        val isAppForeground = AppState.Status.Front == AppState.status

        // True when the current screen should not be interrupted: an excluded page, an active
        // call, a pending call while SessionInfo.mode is "2", a floating window, or a
        // VipCardActivity or BlockingActivity on top. The first test that matches returns early.
        val isPopupOrMessageActivity = run {
            if (PageFilter.isExcluded(ActivityStack.currentActivity) || CallStateHolder.instance.isActive()) {
                return@run true
            }

            if (CallStateHolder.instance.pending.get() && SessionInfo.mode == "2") {
                return@run true
            }

            val activity = ActivityStack.currentActivity
            if (FloatWindow.isShowing || activity is VipCardActivity || activity is BlockingActivity) {
                return@run true
            }

            false
        }

        // Needs strictly more than 60,000 ms since lastCheckTime. A gap of 60,001 ms passes and
        // exactly 60,000 ms does not; a lastCheckTime of 0 passes.
        val intervalPassed = System.currentTimeMillis() - lastCheckTime > 60 * 1000
        val isIntervieweeCheck = CommonHelpers.isInterviewee()

        // All four conditions must hold. Interviewees never start a check, but no skip reason
        // below names that case, so an interviewee with nothing else blocking gets the fallback
        // reason along with false.
        val needStartCheck = !isIntervieweeCheck &&
                isAppForeground &&
                !isPopupOrMessageActivity &&
                intervalPassed

        FieldAppender.appendAndLog(
            ",ts:",
            StringBuilder()
                .append(AppUtils.unscramble("oen:lin")).append(isAppForeground)
                .append(AppUtils.unscramble(",rasdiPo:eFigb")).append(isPopupOrMessageActivity),
            intervalPassed,
            AppUtils.unscramble("SmHrClteeellpsay")
        )

        // First condition that blocks the check; empty when none does.
        val skipReason = when {
            // The order of the cases sets their priority. A background app reports only that
            // reason, even when the interval has also not passed.
            !isAppForeground -> AppUtils.unscramble("nnoio_letn")
            isPopupOrMessageActivity -> AppUtils.unscramble("fdprno_iegbead")
            !intervalPassed -> AppUtils.unscramble("nict_ostep_eom")
            else -> AppUtils.unscramble("")
        }

        return Pair(skipReason, needStartCheck)
    }
}
