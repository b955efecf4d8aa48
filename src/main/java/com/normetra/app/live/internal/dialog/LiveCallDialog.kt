/*
 * Drives the incoming live-call prompt for a view bound to a lifecycle, and it is steered by
 * event-bus messages on the main thread. A RoomCmdEvent with code 8199 and CallInfo data starts
 * callJob. That coroutine loads the caller's profile, shows an accept/decline dialog and plays a
 * ringtone. It then counts seconds until the limit from getStatus and ends the call as a timeout
 * if nothing cancels it first. Code 8202, a matching CallRecord cancel, or detaching the view
 * stops that flow. callSession, cancelRequested and waitedSeconds are shared across all these
 * handlers, and endCall reads cancelRequested to decide whether to send a missed-call message.
 */
package com.normetra.app.live.internal.dialog

import com.normetra.app.live.lib_commons.model.UserInfo
import android.app.Dialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.audio.AudioPlayer
import app.base.LifecycleAttachedView
import app.chat.compose.ChatUtils
import app.chatmsg.CallMessageHelper
import app.call.state.CallEndEvent
import app.call.state.CallRecord
import app.config2.AccountEvent
import app.config2.CallKind
import app.config2.CallScene
import app.core.App
import app.data.UserSession
import app.diagnostics.MessageRoute.Target
import app.diagnostics.CallStateHolder
import app.events4.EventReporter
import app.events5.EventBus
import app.analytics2.EventBuilder
import app.live.call.CallInfo
import app.live.event.RoomCmdEvent
import app.live.ui3.CallDialogHelper
import app.storage.ActivityUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import roomscreen.RoomApi
import app.log.Logs

@app.events5.Subscribe
class LiveCallDialog(
    layout: ConstraintLayout,
    lifecycleOwner: LifecycleOwner,
    private val isVideo: Boolean
) : LifecycleAttachedView(layout, lifecycleOwner, true) {

    /**
     * This repository serves the profile lookup, the ringtone argument, the timeout length and the
     * end-of-call reporting.
     */
    private val callRepository: RoomApi = ChatUtils.getJointService(RoomApi::class.java)

    /**
     * The lazy is not synchronized. It is read only in the v2 accept and decline callbacks, and
     * those run on the main thread.
     */
    private val rtcEngineLazy = lazy(LazyThreadSafetyMode.NONE, LazyServiceGetterLambda)

    private var callDialog: Dialog? = null
    private var ringtonePlayer: AudioPlayer? = null

    /**
     * This is the ringing coroutine. Cancelling it interrupts the per-second delay, so the timeout
     * branch never runs.
     */
    private var callJob: Job? = null

    override fun bindView(v: View) {

    }

    /**
     * The call that is ringing now, or null when there is none. It is set on 8199 and cleared on
     * decline, on timeout and on remote cancel.
     */
    private var callSession: CallInfo? = null

    /**
     * Seconds counted by the ringing loop. It is reset to 0 just before counting starts and passed
     * to endCall as the wait time.
     */
    private var waitedSeconds = 0
    /**
     * Becomes true when this side has acted: on accept, or when an 8202 command arrives. While it
     * is true, remote cancels only clear state and endCall skips missed-call messages. endCall
     * sets it back to false.
     */
    private var cancelRequested = false

    override fun onAttached() {
        // Attaching marks the user as not in a call, using an unscrambled placeholder as the tag.
        CallStateHolder.getInstance().setInCall(AppUtils.unscramble("FcGiCleFasmhrnuelsanilel"), AppUtils.unscramble(""), false)
    }

    override fun onDetached() {
        callStartTime = 0L
        val od = callSession
        if (od != null){
            // Detaching while a call is still pending counts as a local hang-up, which sends the
            // reject messages through endCall.
            endCall(
                AccountEvent.HangUp,
                od.extraInfo,
                od.user,
                od.callerId,
                od.callData,
                waitedSeconds
            )
            EventReporter.reportFiveFields(AppUtils.unscramble("hu_pnga"), od.user.uid ?: AppUtils.unscramble(""), UserSession.getSavedUid(), od.extraInfo.callTagId ?: AppUtils.unscramble(""), od.callData.channelId ?: AppUtils.unscramble(""))
        }
        // Cancelling the job here also stops its timeout branch from firing after the view is
        // gone.
        callDialog?.dismiss()
        callJob?.cancel()
        ringtonePlayer?.release()
        ringtonePlayer = null
    }

    companion object{
        /**
         * Kept on the companion, so every instance shares it. It holds the arrival time of the
         * current call in milliseconds, or 0 when there is none.
         */
        var callStartTime = 0L
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(it:CallEndEvent){
        // Any call-end event clears the in-call flag, using the current session's tag, which may
        // be null.
        CallStateHolder.getInstance().setInCall(AppUtils.unscramble("FcGiCleFasmhrnuelsanilel"), callSession?.extraInfo?.callTagId, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cmd: RoomCmdEvent) {
        when (cmd.code) {
            8199 -> {
                val callInfo = cmd.data as? CallInfo
                // The session is assigned before the null check, so a code 8199 event without
                // CallInfo data clears any current session.
                callSession = callInfo
                Logger2.d(AppUtils.unscramble("dlal-cq"), (AppUtils.unscramble("mIitvmanDeaoiLcg=n") + callSession?.extraInfo?.toString()))
                if (callInfo == null) return

                callStartTime = System.currentTimeMillis()
                // A new call replaces the previous ringing flow. The old job and ringtone are
                // stopped without calling endCall for the old call.
                callJob?.cancel()
                stopRingtone()
                callJob = activity.lifecycleScope.launch {
                    // The profile may be null. Each dialog field prefers the CallInfo value and
                    // falls back to this profile.
                    val info = callRepository.queryRoom(callInfo.user.uid ?: AppUtils.unscramble("")) as UserInfo?
                    cancelRequested = false
                    callDialog?.dismiss()

                    // For example, if the CallInfo age is 0 and the profile age is 25, the badge
                    // shows 25. If the profile is missing, it shows 0. An empty address falls back
                    // to the profile's addressNew.
                    callDialog = CallDialogHelper.createCallDialog(
                        activity = activity,
                        userInfo = info,
                        targetId = callInfo.channelId,
                        extraInfo = callInfo.extraInfo,
                        subtitle = callInfo.user.address?.takeIf { addr -> addr.isNotEmpty() } ?: info?.addressNew,
                        badgeNumber = callInfo.user.age.takeIf { age -> age > 0 } ?: info?.age ?: 0,
                        badgeType = callInfo.user.userGender?.takeIf { gen -> gen.isNotEmpty() } ?: info?.gender ?: AppUtils.unscramble(""),
                        onFirstButton = {
                            cancelRequested = true
                            if(callInfo.callData.newProcess == "v2"){
                                // On accept, the v2 process starts the lazily created engine, and
                                // other processes register the CallInfo as the repository
                                // listener. The 8202 command posted afterwards comes back to this
                                // class, which cancels the job, dismisses the dialog and stops the
                                // ringtone.
                                val session = rtcEngineLazy.value
                                // the uid is parsed, the result is not used
                                info?.uid?.toLong()
                                session.onStart()
                            }else{
                                callRepository.setListener(callInfo)
                            }
                            EventBus.post(RoomCmdEvent(8202, null))
                            stopRingtone()
                            EventReporter.reportFiveFields(
                                AppUtils.unscramble("arnwes"),
                                callInfo.user.uid ?: AppUtils.unscramble(""),
                                UserSession.getSavedUid(),
                                callInfo.extraInfo.callTagId ?: AppUtils.unscramble(""),
                                callInfo.callData.channelId ?: AppUtils.unscramble(""))

                            val event = EventBuilder(AppUtils.unscramble("iinngenramo_wcs"))
                            event.putParam(AppUtils.unscramble("ci_dath"),callInfo.callData.channelId)
                            event.putParam(AppUtils.unscramble("ctdali_a_gl"),callInfo.extraInfo.callTagId)
                            Logs.Defaults.flush(event, false, 3)

                            callJob?.cancel()
                        },
                        onSecondButton = {
                            cancelRequested = false
                            if(callInfo.callData.newProcess == "v2"){
                                // On decline, the v2 process only stops the ringtone and the
                                // engine. Other processes go through endCall with HangUp, which
                                // sends the reject messages.
                                stopRingtone()
                                rtcEngineLazy.value.onStop()
                            }else{
                                endCall(
                                    AccountEvent.HangUp,
                                    callInfo.extraInfo,
                                    callInfo.user,
                                    callInfo.callerId,
                                    callInfo.callData,
                                    waitedSeconds
                                )
                            }
                            EventReporter.reportFiveFields(AppUtils.unscramble("hu_pnga"), callInfo.user.uid ?: AppUtils.unscramble(""), UserSession.getSavedUid(), callInfo.extraInfo.callTagId ?: AppUtils.unscramble(""), callInfo.callData.channelId ?: AppUtils.unscramble(""))
                            val event = EventBuilder(AppUtils.unscramble("iiangunphmo_gcn"))
                            event.putParam(AppUtils.unscramble("ci_dath"),callInfo.callData.channelId)
                            event.putParam(AppUtils.unscramble("ttaueg_dri"),callInfo.user.uid)
                            event.putParam(AppUtils.unscramble("ctdali_a_gl"),callInfo.extraInfo.callTagId)
                            Logs.Defaults.flush(event, false, 3)
                            callSession = null
                            callJob?.cancel()
                        },
                        isVideo
                    ).also { dialog ->

                        dialog.setOnShowListener(CallDialogShowListener(callInfo))
                        // With type 0, a dismiss event is reported each time the dialog closes,
                        // whether by accept, decline, timeout or remote cancel.
                        dialog.setOnDismissListener(DialogDismissListener2(callInfo,0))

                        val handler = ActivityUtils.handler
                        if (!ActivityUtils.isActivityAlive(activity)) dialog.show()
                    }

                    // The returned value is logged and passed to the player as what to play.
                    val callerId: String = callRepository.getRoomId()

                    Logger2.d(AppUtils.unscramble("WmelrreCneVllaCeolaGotbdoi"), StringBuilder().append(AppUtils.unscramble("dnae-pfry lqf gEtic")).append(callerId).toString())
                    // One player is reused across calls. It is created on first use, and later
                    // calls stop the current playback before playing again.
                    val player = ringtonePlayer
                    if (player == null) {
                        ringtonePlayer = AudioPlayer(App.instance)
                    } else {
                        player.stop()
                    }
                    ringtonePlayer?.play(callerId)

                    waitedSeconds = 0
                    // Each pass of the loop waits one second. For example, a limit of 30 gives
                    // about 30 seconds of ringing and ends with waitedSeconds at 30. A limit of 0
                    // or less skips straight to the timeout.
                    val expireSeconds = callRepository.getStatus(CallScene.LiveCall)

                    while (waitedSeconds < expireSeconds) {
                        kotlinx.coroutines.delay(1000)
                        waitedSeconds++
                    }

                    // This point is reached only if the job was not cancelled, so the call timed
                    // out unanswered.
                    callDialog?.dismiss()
                    val od = callSession
                    if (od != null) {
                        endCall(AccountEvent.IncomingTimeout, od.extraInfo, od.user, od.callerId, od.callData, waitedSeconds)
                        EventReporter.reportFiveFields(AppUtils.unscramble("aclatecu_no"), od.user.uid ?: AppUtils.unscramble(""), UserSession.getSavedUid(), od.extraInfo.callTagId ?: AppUtils.unscramble(""), od.callData.channelId ?: AppUtils.unscramble(""))

                    }
                    callSession = null
                }
            }

            // Code 8202 arrives from the accept callback or from elsewhere on the bus. It stops
            // ringing without clearing callSession or calling endCall.
            8202 -> {
                cancelRequested = true
                    callJob?.cancel()

                callDialog?.dismiss()

                stopRingtone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallMsg(it: CallRecord) {
        if (it.kind == CallKind.Cancel) {
            // Cancels for any channel other than the ringing one are ignored.
            if (it.token == callSession?.channelId) {
                val od = callSession
                if (od != null) {
                    val extra = od.extraInfo
                    Logger2.w(AppUtils.unscramble("WmelrreCneVllaCeolaGotbdoi"), StringBuilder().append(AppUtils.unscramble("mIitAren,wvgsLmnnaiio=ecasD")).append(cancelRequested).toString())
                    // If this side already accepted or cancelled, the remote cancel only clears
                    // the ringtone, the flag and the job. Otherwise it ends the call as an
                    // opposite hang-up.
                    if (cancelRequested) {
                        stopRingtone()
                        CallStateHolder.getInstance().setInCall(AppUtils.unscramble("FcGiCleFasmhrnuelsanilel"), extra.callTagId, false)
                        cancelRequested = false
                        callJob?.cancel()
                    } else {
                        endCall(
                            AccountEvent.OppositeHangup,
                            extra,
                            od.user,
                            od.callerId,
                            od.callData,
                            waitedSeconds
                        )
                        EventReporter.reportFiveFields(AppUtils.unscramble("uclaeecs_nr"), od.user.uid ?: AppUtils.unscramble(""), UserSession.getSavedUid(), extra.callTagId ?: AppUtils.unscramble(""), od.callData.channelId ?: AppUtils.unscramble(""))
                    }
                }
                // The prompt, session, start time and job are all cleared, whichever branch ran.
                callDialog?.dismiss()
                callSession = null
                callStartTime = 0L
                callJob?.cancel()
            }
        }
    }

    private fun stopRingtone() {
        ringtonePlayer?.stop()
    }

    /**
     * 根据通话事件结束通话并上报相关信息。
     *
     * @param event 通话结束的事件类型
     * @param callExtraInfo 通话额外信息
     * @param userprops 用户属性信息
     * @param callerId 呼叫方 ID
     * @param callData 通话数据
     * @param waitedSeconds 等待的时间（秒）
     */
    private fun endCall(
        event: AccountEvent,
        callExtraInfo: CallExtraInfo,
        userprops: CallUser,
        callerId: String,
        callData: CallData,
        waitedSeconds: Int
    ) {
        // The ringtone stops and the in-call flag clears first, then the end is reported to the
        // repository with the wait time. After that, the message sent depends on the event.
        stopRingtone()
        Logger2.d(AppUtils.unscramble("WmelrreCneVllaCeolaGotbdoi"), AppUtils.unscramble("dnoEtipf-teglrfsqs lcA"))
        CallStateHolder.getInstance().setInCall(AppUtils.unscramble("FcGiCleFasmhrnuelsanilel"), callExtraInfo.callTagId, false)


        // 记录通话结束的上报数据
        callRepository.startCall(
            userprops.uid ?: AppUtils.unscramble(""), callData.channelId ?: AppUtils.unscramble(""), waitedSeconds, event, callerId, 1, callExtraInfo)

        // 根据不同的通话结束事件发送相应的结束消息
        when (event) {
            // 被叫方主动挂断的处理逻辑
            AccountEvent.HangUp -> {
                // A local hang-up sends both a chat call message and a Reject message.
                CallMessageHelper.sendCallMessage(
                    userprops.uid, callData.channelId, callExtraInfo,
                    AppUtils.unscramble("rteecj"), 1
                )
                callRepository.sendMessage(
                    Target.Reject, waitedSeconds, callData.channelId ?: AppUtils.unscramble(""), AccountEvent.HangUp, userprops.uid ?: AppUtils.unscramble(""), callExtraInfo.callScene)
            }

            // 通话超时未接听
            AccountEvent.IncomingTimeout -> {
                CallMessageHelper.sendCallMessage(
                    userprops.uid, callData.channelId, callExtraInfo,
                    AppUtils.unscramble("toem_tiu"), 1
                )
                // A timeout always sends the chat message, but sends Missed only if this side had
                // not already acted.
                if (!cancelRequested) {
                    callRepository.sendMessage(
                        Target.Missed, waitedSeconds, callData.channelId ?: AppUtils.unscramble(""), AccountEvent.IncomingTimeout, userprops.uid ?: AppUtils.unscramble(""), callExtraInfo.callScene)
                }
            }

            // 对方主动挂断
            AccountEvent.OppositeHangup -> {
                // A remote hang-up sends Missed only while this side had not acted, and no chat
                // message is sent.
                if (!cancelRequested) {
                    callRepository.sendMessage(
                        Target.Missed, waitedSeconds, callData.channelId ?: AppUtils.unscramble(""), AccountEvent.OppositeHangup, userprops.uid ?: AppUtils.unscramble(""), callExtraInfo.callScene)
                }
            }

            else -> {}
        }
        // The flag is reset so the next call starts with no prior action recorded.
        cancelRequested = false
    }
}
