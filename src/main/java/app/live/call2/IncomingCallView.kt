package app.live.call2

import com.normetra.app.live.lib_commons.model.UserInfo
import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventBuilder
import app.audio.AudioPlayer
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.call.state.CallEndEvent
import app.call.state.CallRecord
import app.chat.compose.ChatUtils
import app.chatmsg.CallMessageHelper
import app.config2.AccountEvent
import app.config2.CallKind
import app.config2.CallScene
import app.core.AppHolder
import app.diagnostics.MessageRoute
import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.events5.Subscribe
import app.live.audit2.RecordCallback
import app.live.call.CallInfo
import app.live.event.RoomCmdEvent
import app.live.ui3.CallDialogHelper
import app.log.Logs
import app.storage.ActivityUtils
import app.lifecycle.LifecycleScopes
import app.lifecycle.isPusherEffectEnabled
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.pusher.cmm_interface.ILivePusher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import roomscreen.RoomApi

@Subscribe
class IncomingCallView(view: View, owner: LifecycleOwner) : BaseRoomPresenter(view, owner) {
    private val callRepository: RoomApi = ChatUtils.getJointService(RoomApi::class.java)
    private val callManager: RecordCallback by lazy(LazyThreadSafetyMode.NONE) {
        ChatUtils.getJointService(RecordCallback::class.java)
    }
    private var callInfo2: CallInfo? = null
    private var livePusher: ILivePusher? = null
    private var callDialog: Dialog? = null
    private var ringer: AudioPlayer? = null
    private var elapsedSeconds = 0
    private var answered = false

    private var callJob: Job? = null

    override fun bindView(view: View) {
    }

    override fun onRoomInfo(liveInfo: LiveRoomInfo) {
    }

    override fun onAttached() {
        val s = CallStateHolder.instance
        s.setInCall(AppUtils.unscramble("fhiasiClnl"), AppUtils.unscramble(""), false)
    }

    override fun onResumed() {
    }

    /**
     * Cancels the pending countdown so a released presenter never reports a timeout, and drops the
     * player so the next call builds a fresh one.
     */
    override fun onRelease() {
        callJob?.cancel()
        callDialog?.dismiss()
        stopRinging()
        ringer?.release()
        ringer = null
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(e: CallEndEvent) {
        val sc = CallStateHolder.instance
        val s = AppUtils.unscramble("fhiasiClnl")
        sc.setInCall(s, callInfo2?.extraInfo?.callTagId, false)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: RoomCmdEvent) {
        // Only room command 8199 starts an incoming call; every other code is ignored.
        if (event.code != 8199) return
        callInfo2 = event.data as CallInfo?
        Logger2.d(
            AppUtils.unscramble("PtlrreolanrleCvloiatC"),
            "${AppUtils.unscramble("mIitvmanDeaoiLcg=n")}${callInfo2?.extraInfo}"
        )
        val data = callInfo2 ?: return
        val startTime = System.currentTimeMillis()
        // A newer incoming call replaces the current one: its countdown is cancelled and any
        // ringtone stopped, so the old call never reaches the timeout handling.
        callJob?.cancel()
        stopRinging()
        callJob = LifecycleScopes.scopeOf(host).launch {
            val user = data.user
            val userId = user.uid ?: AppUtils.unscramble("")
            val u = callRepository.queryRoom(userId) as UserInfo?
            answered = false
            // Set when the dialog is shown, so the reported wait time counts from display rather
            // than from event arrival.
            var inCallSynB = 0L
            callDialog?.dismiss()
            callDialog = CallDialogHelper.createCallDialog(
                activity = host,
                userInfo = u,
                targetId = data.channelId,
                extraInfo = data.extraInfo,
                subtitle = user.address?.takeIf { it.length > 0 } ?: u?.addressNew,
                badgeNumber = (user.age.takeIf { it > 0 } ?: u?.age ?: 0),
                badgeType = user.userGender?.takeIf { it.length > 0 } ?: u?.gender ?: AppUtils.unscramble(""),
                onFirstButton = {
                    answered = true
                    if (data.callData.newProcess == "v2") {
                        u?.uid?.toLong()
                        callManager.onStart()
                    } else {
                        callRepository.setListener(data)
                    }
                    EventBus.postRequest(RoomCmdEvent(8202, null))
                    stopRinging()
                    Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("ptoam_vieorr"))
                        .putParam(AppUtils.unscramble("type"), AppUtils.unscramble("lcvlli_ae"))
                        .putParam(AppUtils.unscramble("stgea"), AppUtils.unscramble("dgwlsornaea_i"))
                        .putParam(AppUtils.unscramble("ci_dath"), data.callData.channelId)
                        .putParam(AppUtils.unscramble("ttaueg_dri"), data.user.uid)
                        .putParam(AppUtils.unscramble("ctdali_a_gl"), data.extraInfo.callTagId)
                        .putParam(
                            AppUtils.unscramble("wtiema_it"),
                            (System.currentTimeMillis() - inCallSynB) / 1000
                        )
                        .putParam(AppUtils.unscramble("rtoepo_ym"), AppUtils.unscramble("3")))
                    Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("iinngenramo_wcs"))
                        .putParam(AppUtils.unscramble("ci_dath"), data.callData.channelId)
                        .putParam(AppUtils.unscramble("ctdali_a_gl"), data.extraInfo.callTagId))
                    callJob?.cancel()
                },
                onSecondButton = {
                    answered = false
                    if (data.callData.newProcess == "v2") {
                        stopRinging()
                        callManager.onStop()
                    } else {
                        // Only the non-v2 flow records a rejection here; the v2 flow hands the
                        // stop to the call manager.
                        handleCallEnd(
                            AccountEvent.HangUp, data.extraInfo, data.user, data.callerId, data.callData, elapsedSeconds
                        )
                    }
                    Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("iiangunphmo_gcn"))
                        .putParam(AppUtils.unscramble("ci_dath"), data.callData.channelId)
                        .putParam(AppUtils.unscramble("ttaueg_dri"), data.user.uid)
                        .putParam(AppUtils.unscramble("rtoepo_ym"), AppUtils.unscramble("3"))
                        .putParam(AppUtils.unscramble("ctdali_a_gl"), data.extraInfo.callTagId))
                    callJob?.cancel()
                }, false
            ).apply {
                setOnShowListener {
                    inCallSynB = System.currentTimeMillis()
                }
            }.also { d ->
                d.setOnDismissListener {

                }
            }
            // Showing a dialog on a destroyed activity fails, so the dialog is only created, not
            // shown, in that case.
            if (!ActivityUtils.isDestroyed(host)) {
                callDialog?.show()
            }


            val roomId = callRepository.getRoomId()
            Logger2.d(
                AppUtils.unscramble("PtlrreolanrleCvloiatC"),
                "${AppUtils.unscramble("dnae-pfry lqf gEtic")}$roomId"
            )
            val pusherEnabled = isPusherEffectEnabled()
            // Starts non-zero so that, with the pusher effect disabled, the fallback below always
            // runs; only a result of 0 counts as success.
            var soundEffect: Int? = -1
            if (pusherEnabled) {
                livePusher = getLivePusher()
                soundEffect = livePusher?.playEffect(3, roomId, -1, 1.0, 0.0, 50.0, false, 0)
                Logger2.i(
                    AppUtils.unscramble("PtlrreolanrleCvloiatC"),
                    "${AppUtils.unscramble("lcrt eil= eluvlsa")}$soundEffect${AppUtils.unscramble(",rhgso=uP1Aam")}$livePusher"
                )
            }
            // Fall back to the local player when the pusher could not play the ringtone
            if (!pusherEnabled || livePusher == null || soundEffect == null || soundEffect != 0) {
                Logger2.i(
                    AppUtils.unscramble("PtlrreolanrleCvloiatC"),
                    "${AppUtils.unscramble("lcma3 Auv sarePli=lohg")}$livePusher"
                )
                    // Reuses one player across calls, stopping any earlier playback before the new
                    // ringtone starts.
                    if (ringer == null) ringer = AudioPlayer(AppHolder.application) else ringer?.stop()
                    ringer?.play(roomId)
            }
            // Counts down one second per step, e.g. a limit of 30 ends the call as a timeout after
            // about 30 s with elapsedSeconds = 30; a limit of 0 or less times out at once. Answer,
            // decline, cancel and release all stop it by cancelling the job.
            elapsedSeconds = 0
            val p = callRepository.getStatus(CallScene.PrivateCall)
            while (elapsedSeconds < p) {
                delay(1000)
                elapsedSeconds++
            }
            callDialog?.dismiss()
            // Reads callInfo2 rather than data, so a call already cleared by a cancel skips the
            // timeout handling.
            callInfo2?.let {
                handleCallEnd(
                    AccountEvent.IncomingTimeout, it.extraInfo, it.user, it.callerId, it.callData, elapsedSeconds
                )
            }
            callInfo2 = null
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun registerCallMsg(msg: CallRecord) {
        when (msg.kind) {
            CallKind.Cancel -> {
                // Ignores cancels for any channel other than the current call.
                if (msg.token == callInfo2?.channelId) {
                    callInfo2?.let {
                        Logger2.d(
                            AppUtils.unscramble("PtlrreolanrleCvloiatC"),
                            "${AppUtils.unscramble("mIitAren,wvgsLmnnaiio=ecasD")}$answered"
                        )
                        // An answered call only needs its ringing and in-call state cleared; an
                        // unanswered one is ended as hung up by the other side, which also records
                        // it as missed.
                        if (answered) {
                            stopRinging()
                            val s = CallStateHolder.instance
                            s.setInCall(AppUtils.unscramble("fhiasiClnl"), it.extraInfo.callTagId, false)
                            answered = false
                            callJob?.cancel()

                        } else {
                            handleCallEnd(
                                AccountEvent.OppositeHangup, it.extraInfo, it.user, it.callerId, it.callData, elapsedSeconds
                            )
                        }
                    }
                    // Clearing callInfo2 and cancelling the job keeps the countdown from later
                    // ending this call again as a timeout.
                    callDialog?.dismiss()
                    callInfo2 = null
                    callJob?.cancel()
                }
            }
            else -> {}
        }
    }


    private fun stopRinging() {
            // Effect id 3 matches the id used in playEffect for the ringtone.
            livePusher?.stopEffect(3)
        ringer?.stop()

    }

    /**
     * Ends a call: stops ringing, clears the in-call state, reports the end with its reason and
     * elapsed seconds, then sends the reason-specific messages.
     */
    private fun handleCallEnd(
        reason: AccountEvent,
        extraInfo: CallExtraInfo,
        user: CallUser,
        callerId: String,
        callData: CallData,
        time: Int,
    ) {
        stopRinging()
        Logger2.d(
            AppUtils.unscramble("PtlrreolanrleCvloiatC"),
            "${AppUtils.unscramble("dnoEtrtf  lqpcsslgiAe-f")}$livePusher${AppUtils.unscramble(",gR=dmnIi")}3"
        )
        val s = CallStateHolder.instance
        val k = AppUtils.unscramble("fhiasiClnl")
        s.setInCall(k, extraInfo.callTagId, false)
        callRepository.startCall(
            user.uid ?: AppUtils.unscramble(""),
            callData.channelId ?: AppUtils.unscramble(""),
            time,
            reason,
            callerId,
            1,
            extraInfo,
        )
        when (reason) {
            AccountEvent.OppositeHangup -> {
                // Missed is recorded only when the call was never answered.
                if (!answered) {
                    callRepository.sendMessage(
                        MessageRoute.Target.Missed,
                        time,
                        callData.channelId ?: AppUtils.unscramble(""),
                        reason,
                        user.uid ?: AppUtils.unscramble(""),
                        extraInfo.callScene
                    )
                }
            }

            AccountEvent.IncomingTimeout -> {
                CallMessageHelper.sendCallMessage(
                    sid = user.uid,
                    cid = callData.channelId,
                    extInfo = extraInfo,
                    reason = AppUtils.unscramble("toem_tiu"),
                    direct = 1
                )
                if (!answered) {
                    callRepository.sendMessage(
                        MessageRoute.Target.Missed,
                        time,
                        callData.channelId ?: AppUtils.unscramble(""),
                        reason,
                        user.uid ?: AppUtils.unscramble(""),
                        extraInfo.callScene
                    )
                }
            }

            // A local decline always records Reject, whatever the answered flag is.
            AccountEvent.HangUp ->  {
                CallMessageHelper.sendCallMessage(
                    sid = user.uid,
                    cid = callData.channelId,
                    extInfo = extraInfo,
                    reason = AppUtils.unscramble("rteecj"),
                    direct = 1
                )
                callRepository.sendMessage(
                    MessageRoute.Target.Reject,
                    time,
                    callData.channelId ?: AppUtils.unscramble(""),
                    reason,
                    user.uid ?: AppUtils.unscramble(""),
                    extraInfo.callScene
                )
            }

            else -> {}
        }
        // Reset so the next incoming call starts as unanswered.
        answered = false
    }

}
