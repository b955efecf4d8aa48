/*
 * Handles an incoming call notice. It measures how stale the notice is against a server-adjusted
 * clock, then gets call data either built from the notice's token or polled from the server. A
 * gift check and the shared in-call flag decide whether the call goes on. When the device is free,
 * it claims the flag and, unless a call screen is already open and not settling, hands off to
 * startCall, either right away or through the app restart path. The in-call flag in
 * CallStateHolder is the state shared by these steps: it is set before hand-off and cleared on the
 * dropped-screen exit.
 */
package app.call2

import analytics.CallEventHelper
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventBuilder
import app.call.flow.CallHelper
import app.chatmsg.CallMessageHelper
import app.config2.AccountEvent
import app.config2.CallScene
import app.data.UserSession
import app.diagnostics.CallRecord
import app.diagnostics.CallStateHolder
import app.diagnostics.LogConfig2
import app.upload2.ServerTimeSync
import app.events5.EventBus
import app.live.call.CallInfo
import app.live.event.RoomCmdEvent
import app.live.room6.RoomStateHelper
import app.live.settle2.SettleFragment
import app.live.tag.CallTag
import app.log.Reporter.Companion.max
import app.storage.ActivityUtils
import app.main.home.ui.entry.GameWebActivity
import app.main.live.feature.chat.call.CallActivity
import app.upload2.AppRestarter
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.absoluteValue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds the fields of one incoming call notice; callTime is in seconds, because handle compares it
 * with a clock measured in seconds.
 */
class IncomingCallHandler(
    private val callTime: Long,
    private val extraInfo: CallExtraInfo,
    private val callerId: String?,
    private val callUser: CallUser,
    private val targetId: String?
) {

    /**
     * Suspends while call data is fetched and the gift check runs, so it must be called from a
     * coroutine. The early returns either come before the in-call flag is claimed or reset it to
     * false.
     */
    suspend fun handle() {
        val systemTime = System.currentTimeMillis()
        // Converts local time and the server offset to seconds separately, each truncated. For
        // example, 999_400 ms and an offset of 1_800 ms give 999 + 1 = 1000 s.
        val sendTime = systemTime / 1000 + ServerTimeSync.offsetMillis / 1000
        val callTagId = extraInfo.callTagId ?: AppUtils.unscramble("")
        val callDiff = (sendTime - callTime).absoluteValue
        // A gap of 50 s or more in either direction counts as stale. With sendTime 1000 and
        // callTime 940 the gap is 60, so the call is logged as late and the token shortcut is
        // skipped.
        val timeLarge = callDiff >= 50
        if (timeLarge) {
            EventBuilder(AppUtils.unscramble("icindaelo_stimlav__il"))
                .putParam(AppUtils.unscramble("streme_iv"), callTime.toString())
                .putParam(AppUtils.unscramble("l_oilatecm"), sendTime.toString())
                .putParam(AppUtils.unscramble("tdrifciee_efnme"), callDiff.toString())
                .putParam(AppUtils.unscramble("ctdali_a_gl"), callTagId)
                .max()
        }

        val oppToken = extraInfo.oppToken

        // Only a fresh notice that carries a non-empty token gets its CallData built locally with
        // fixed values; otherwise the data is requested from the server.
        val callData = if (!oppToken.isNullOrEmpty() && !timeLarge) {
            CallData(
                callerId,
                60,
                30,
                30,
                null,
                null,
                null,
                extraInfo.oppToken,
                sendTime,
                extraInfo.transfer,
                false,
                extraInfo.priority,
                2,
                freeGift = null
            )
        } else {
            EventBuilder(AppUtils.unscramble("anl_tlacoci"))
                .putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("t_ounenlkl"))
                .putParam(AppUtils.unscramble("toenk"), oppToken)
                .putParam(AppUtils.unscramble("time"), "$sendTime" + "_" + "$callTime" + "_" + timeLarge)
                .putParam(AppUtils.unscramble("ctdali_a_gl"), extraInfo.callTagId)
                .max()

            // Gives up after 40 s and yields null, so callData can be null below. Each failed
            // request is followed by a one-second pause, and a successful one still waits that
            // second before returning.
            withTimeoutOrNull(40000) {
                var callData: CallData? = null
                // Ask for the call data once per second until it arrives
                while (callData == null) {
                    Logger2.log(AppUtils.unscramble("callDaat"), AppUtils.unscramble("rsltelecaauaDq  t"))
                    val dInfo = CallTag(extraInfo.callTagId ?: AppUtils.unscramble(""))

                    callData = CallHelper.requestCallData(
                        extraInfo.callType, targetId, true,
                        callerId, dInfo, extraInfo.callScene, randomMatch = extraInfo.randomMatch,
                        callSign = true
                    )

                    delay(1000)
                }
                return@withTimeoutOrNull callData
            }
        }

        // Bridges GiftResource.get into this coroutine through a separately launched one, resuming
        // with its Boolean result.
        val userStatus = suspendCoroutine<Boolean> { send ->
            GlobalScope.launch {
                send.resume(GiftResource.get(callData, callerId, extraInfo, callTime))
            }
        }

        // A false result ends handling before the in-call flag is touched.
        if (!userStatus) return

        // Another call already holds the flag, so this one is answered busy, reported, recorded as
        // a reject and signalled through NimManager, while the other call's flag stays set.
        if (CallStateHolder.getInstance().inCall.get()) {
            CallMessageHelper.sendCallMessage(targetId, callerId, extraInfo, AppUtils.unscramble("busy"), 1)

            CallEventHelper.reportCallEvent(
                targetId ?: AppUtils.unscramble(""), callerId ?: AppUtils.unscramble(""), 0, 0, extraInfo.callType,
                AccountEvent.Busy, false, true, EventScene.IncomingCall.sceneCode,
                -1, true, extraInfo
            )
            CallRecord.record(
                CallRecord.Action.Reject, 0, callScene = extraInfo.callScene,
                callerID = callerId ?: AppUtils.unscramble(""), type = AccountEvent.Busy, isNpth = false,
                calleeID = targetId, matchId = extraInfo.matchId
            )

            NimManager.sendEvent(AppUtils.unscramble("7"), callerId, extraInfo.callTagId ?: AppUtils.unscramble(""), null, false)
            return
        }
        // Claims the in-call flag before any screen work, so a second notice arriving now takes
        // the busy branch above.
        CallStateHolder.getInstance().setInCall(AppUtils.unscramble("CstyrlUisalvaacte_ltA1lrtCi"), extraInfo.callTagId ?: AppUtils.unscramble(""), true)

        val activity: Activity? = ActivityStack.findActivity(CallActivity::class.java)

        // True only when the open CallActivity holds a SettleFragment under the looked-up tag;
        // when no CallActivity is found the result is false.
        val isVisible = (activity as? CallActivity)?.let {
            val fragmentByTag = it.supportFragmentManager.findFragmentByTag(AppUtils.unscramble("LadmvEgeFtniallrnCe"))
            val dInfo = AppUtils.unscramble("ilt rnaSegsdneEstaanmulCtF=d") + fragmentByTag
            Logger2.log(CallActivity.TAG, dInfo)
            fragmentByTag != null && fragmentByTag is SettleFragment
        } ?: false

        Logger2.log(AppUtils.unscramble("NtermcninaE"), AppUtils.unscramble("ilt=EtaalsSduCns") + isVisible + AppUtils.unscramble(",Aiaicvl=ylttc") + activity)
        // An open call screen that is not settling blocks this call: the event is logged and sent,
        // and the flag claimed above is released before returning.
        if (activity != null && !isVisible) {
            EventBuilder(AppUtils.unscramble("anl_tlacoci"))
                .putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("axttscei_"))
                .putParam(AppUtils.unscramble("aitticvs_"), "${ActivityStack.currentActivity}_${ActivityUtils.describe(activity)}")
                .putParam(AppUtils.unscramble("attetcsa_"), "${(activity as? LifecycleOwner)?.lifecycle?.currentState}")
                .putParam(AppUtils.unscramble("ctdali_a_gl"), extraInfo.callTagId)
                .max()

            NimManager.sendEvent(AppUtils.unscramble("14"), callerId, extraInfo.callTagId ?: AppUtils.unscramble(""), extraInfo.callScene, false)
            CallStateHolder.getInstance().setInCall(AppUtils.unscramble("CstyrlUisalvaacte_ltA1lrtCi"), extraInfo.callTagId ?: AppUtils.unscramble(""), false)
            return
        }

        // On this branch startCall runs as the callback of restartApp rather than right away; the
        // other branch resets ServerTimeSync first and then starts at once.
        if (AppRestarter.isRomCompatible()) {
            EventBuilder(AppUtils.unscramble("anl_tlacoci"))
                .putParam(AppUtils.unscramble("erorr"), AppUtils.unscramble("nfeo_drten"))
                .putParam(AppUtils.unscramble("ctdali_a_gl"), extraInfo.callTagId)
                .max()


            Logger2.log(AppUtils.unscramble("NtermcninaE"), AppUtils.unscramble("dlNosr-iMknldIqeacvoetTs eFan"))
            AppRestarter.restartApp(callerId ?: AppUtils.unscramble(""), extraInfo.callTagId ?: AppUtils.unscramble("")) {
                startCall(callUser, callerId, callData, extraInfo, targetId, isVisible)
            }
        } else {
            Logger2.log(AppUtils.unscramble("NtermcninaE"), AppUtils.unscramble("dlsvktq MsMceaalenrF-Taootrker"))
            ServerTimeSync.reset()
            startCall(callUser, callerId, callData, extraInfo, targetId, isVisible)
        }
    }


    companion object {

        /**
         * Routes the call. CallActivity is opened only when there is no primary room, the current
         * activity is not a PrivateRoomActivity, and the top activity is not GameWebActivity for
         * an anchor user. In every other case the call is posted on the EventBus as a room
         * command. Both branches assert that data is non-null, so callers must pass loaded data.
         */
        @JvmStatic
        fun startCall(
            user: CallUser,
            callerId: String?,
            data: CallData?,
            info: CallExtraInfo,
            targetId: String?,
            settleVisible: Boolean
        ) {
            val top = ActivityStack.findTopActivity()
            val gameCall = top is GameWebActivity && UserSession.isAnchor()
            val hasPrimaryRoom = RoomStateHelper.isPrimaryMode()
            val cachedRoom = ActivityStack.currentActivity is PrivateRoomActivity
            val call2Data = !hasPrimaryRoom && !cachedRoom && !gameCall

            if (call2Data) {
                Logger2.log(AppUtils.unscramble("AMroaggs"), AppUtils.unscramble("s ctyl itatnthrviauca"))

                CallStateHolder.getInstance().lastCall = targetId
                if (info.callScene == CallScene.CallBack) {
                    // CallBack calls set their scene value as the id; every other scene uses one
                    // fixed id.
                    LogConfig2.setIds(info.callScene.value(), null, 2)
                } else {
                    LogConfig2.setIds(AppUtils.unscramble("cniglla"), null, 2)
                }
                CallActivity.start(
                    DatingApplication.instance,
                    true,
                    user,
                    EventScene.IncomingCall.sceneCode,
                    data!!,
                    info,
                    settleVisible
                )

                val callTagId = info.callTagId ?: AppUtils.unscramble("")
                val callScene = info.callScene
                // Cancels any earlier job, so only one startSdkAndReport runs at a time.
                NimManager.pendingJob?.cancel()
                // Stores the job in NimManager.pendingJob so that the next call can cancel it, as
                // the line above does.
                NimManager.pendingJob = GlobalScope.launch {
                    NimManager.startSdkAndReport(
                        callerId,
                        callTagId,
                        callScene
                    )
                }
            } else {
                val event = CallInfo(user, callerId, data!!, EventScene.IncomingCall.sceneCode, info)
                EventBus.postRequest(RoomCmdEvent(8199, event))
            }
        }
    }
}
