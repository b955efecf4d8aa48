/*
 * Shows and manages two kinds of in-room dialogs, both driven by room command events from the
 * event bus. Code 8199 shows an incoming-call dialog, rings, and counts seconds until a timeout
 * closes it. Code 8215 shows a private-room invite with answer and reject buttons and a delayed
 * automatic hangup. Codes 8201 and 8202 stop the ringing or close the call dialog. The fields
 * incomingCall, callDialog, incomingCallJob, elapsedSeconds and callCancelled are shared by the
 * dialog callbacks, the countdown, the CallRecord cancel handler and onRelease, and each end of a
 * call goes through reportCallEnd or stopRinging.
 */
package app.live.room4

import com.normetra.app.live.lib_commons.model.UserInfo
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.log.Logs
import app.analytics2.EventBuilder
import app.audio.AudioPlayer
import app.base.LayoutDirDialog
import app.call.state.CallEndEvent
import app.call.state.CallRecord
import app.chat.compose.ChatUtils
import app.chatmsg.CallMessageHelper
import app.config2.AccountEvent
import app.config2.CallKind
import app.config2.CallScene
import app.core.App
import app.dranotix.DialogDismissHandler
import app.diagnostics.MessageRoute.Target
import app.diagnostics.CallStateHolder
import app.events2.GameMapperRegistry
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.gift.send.PrivateRoomViewModel
import app.image.ImageLoader
import app.lazy.room.RoomServiceHolder
import app.lifecycle.isPusherEffectEnabled
import androidx.lifecycle.lifecycleScope
import app.live.audit2.RecordCallback
import app.live.call.CallInfo
import app.live.event.RoomCmdEvent
import app.live.model.Failure
import app.live.proto.PrivateRoomAction
import app.live.proto.PrivateRoomEndReason
import app.live.ui3.CallDialogHelper
import app.live.ui3.StopSoundAndDismiss
import app.live.ui3.StopSoundAndDismissB
import app.report.RoomCallReporter
import app.storage.ActivityUtils
import app.storage.JsonUtils
import app.support.CommonHelpers
import app.util3.DensityUtils
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.StringCodec
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.pusher.cmm_interface.ILivePusher
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.base.common.util.NetworkUtil
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import roomscreen.RoomApi
import room.presenter.BaseRoomPresenter
import java.util.concurrent.CancellationException

/**
 * 直播间内的来电呼叫弹窗与私密房邀请弹窗控制器：
 *
 * - 来电呼叫：呼叫弹窗（CallDialogHelper）+ 无人接听超时 + 铃声 + 结束上报
 * - 私密房邀请：邀请弹窗 + 接听/拒绝/超时上报
 */
@BindEventBus
class PrivateCallController(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, lifecycleOwner) {
    /**
     * Because this lives in the companion object, one value is shared by every controller
     * instance. It is set when 8199 arrives, and reset to 0 by the cancel path in registerCallMsg
     * and by onRelease.
     */
    companion object {
        // 收到来电呼叫的时间（毫秒）；为 0 表示当前没有来电。
        var callStartTime: Long = 0
    }

    /**
     * Resolved once at construction. It serves user lookup, the ring source id, the timeout
     * length, the v1 answer listener, and the end reports.
     */
    private val callRepository: RoomApi = ChatUtils.getJointService(RoomApi::class.java)
    /**
     * Resolved only on first access, which happens only in the v2 answer and hangup branches. The
     * NONE mode takes no lock, so it should be read from one thread.
     */
    private val providerLazy = lazy(LazyThreadSafetyMode.NONE) { ChatUtils.getJointService(RecordCallback::class.java) }

    /** 当前来电呼叫弹窗 */
    private var callDialog: Dialog? = null
    /** 接收到的呼叫信息，呼叫关闭/超时时用于上报结束 */
    private var incomingCall: CallInfo? = null
    /** 用于播放来电音效的推流器 */
    private var livePusher: ILivePusher? = null
    /** 推流器无法播放音效时使用 AudioPlayer 播放/停止铃声。 */
    private var ringPlayer: AudioPlayer? = null
    /** 无人接听超时计时：每秒累加，达到 callRepository.getStatus(CallScene.LiveCall) 时触发超时 dismiss */
    private var elapsedSeconds = 0
    /** 呼叫已被接听，或收到 8202 事件关闭呼叫弹窗时置 true */
    private var callCancelled = false
    /** The call-type flag that CallDialogShowListener reports with the dialog's show event; false unless set. */
    var callType = false
    /** 来电弹窗与无人接听计时协程 */
    private var incomingCallJob: Job? = null

    /**
     * Assigned in onAttached and read by the invite's answer and reject callbacks.
     */
    private lateinit var privateRoomViewModel: PrivateRoomViewModel
    /**
     * The invite currently on screen. Each 8215 dismisses the old one before replacing it; the
     * room broadcast and the invite timeout also dismiss it.
     */
    private var privateRoomDialog: LayoutDirDialog? = null
    /**
     * Runs in its own CoroutineScope rather than a lifecycle scope, so it must be cancelled by
     * hand: on answer, reject, a new invite, the room broadcast and onRelease.
     */
    private var statusPollJob: Job? = null

    /**
     * 停止铃声并上报呼叫结束。在三种结束路径调用：
     *  - 无人接听超时（[AccountEvent.IncomingTimeout]）
     *  - 用户挂断或页面释放（[AccountEvent.HangUp]）
     *  - 对端取消呼叫（[AccountEvent.OppositeHangup]）
     */
    private fun reportCallEnd(
        hangupType: AccountEvent,
        extra: CallExtraInfo,
        caller: CallUser,
        token: String,
        callData: CallData,
        longTime: Int
    ) {
        // Ringing stops first, so it ends on every end path even if a later report call throws.
        stopRinging()
        Logger2.d(
            StringCodec.decode("dvlrreolinqleCLlo-atC"),
            StringCodec.decode("dnoEtrtf  lqpcsslgiAe-f") + livePusher + StringCodec.decode(",gR=dmnIi") + "3"
        )
        // Clears the in-call flag for this call's tag. onRelease reads this flag to decide whether
        // to report a hangup, so clearing it here stops a second report.
        CallStateHolder.getInstance().setInCall(StringCodec.decode("fhiasiClnl"), extra.callTagId, false)
        // Sends the end report with the end type and longTime, the seconds counted by the
        // countdown so far. A null uid or channelId is replaced by a decoded default.
        callRepository.startCall(
            caller.uid ?: StringCodec.decode(""), callData.channelId ?: StringCodec.decode(""),
            longTime,
            hangupType,
            token, 1, extra
        )
        // Each end type sends its own call message. HangUp always sends a reject message, while
        // timeout and opposite hangup send a missed message only when the call was not answered or
        // closed.
        when (hangupType) {
            AccountEvent.HangUp -> {
                CallMessageHelper.sendCallMessage(
                    caller.uid, callData.channelId, extra, StringCodec.decode("rteecj"), direct = 0
                )
                callRepository.sendMessage(
                    Target.Reject, longTime, callData.channelId ?: StringCodec.decode(""),
                    AccountEvent.HangUp, caller.uid ?: StringCodec.decode(""), extra.callScene
                )
            }
            AccountEvent.IncomingTimeout -> {
                CallMessageHelper.sendCallMessage(
                    caller.uid, callData.channelId, extra, StringCodec.decode("toem_tiu"), direct = 0
                )
                // callCancelled is true once the call was answered or closed by 8202, and in that
                // case no missed message is sent.
                if (!callCancelled) {
                    callRepository.sendMessage(
                        Target.Missed, longTime, callData.channelId ?: StringCodec.decode(""),
                        AccountEvent.IncomingTimeout, caller.uid ?: StringCodec.decode(""), extra.callScene
                    )
                }
            }
            AccountEvent.OppositeHangup ->
                if (!callCancelled) {
                    callRepository.sendMessage(
                        Target.Missed, longTime, callData.channelId ?: StringCodec.decode(""),
                        AccountEvent.OppositeHangup, caller.uid ?: StringCodec.decode(""), extra.callScene
                    )
                }
            else -> {}
        }
        // Reset so the next call starts unanswered, whichever path ended this one.
        callCancelled = false
    }

    override fun onAttached() {
        // Clears any in-call flag left over at attach, so onRelease does not report a hangup for a
        // call this controller never showed.
        CallStateHolder.getInstance().setInCall(StringCodec.decode("fhiasiClnl"), StringCodec.decode(""), false)
        // privateRoomViewModel is lateinit, so onAttached must run before any invite is answered or rejected.
        privateRoomViewModel = ViewModelProvider(host).get(
            PrivateRoomViewModel::class.java
        )
    }

    override fun bindView(view: View) {
        // Any room broadcast ends a pending private-room invite. It clears the connected flag,
        // stops the timeout, closes the dialog and stops the invite sound.
        // The room broadcast is the private room call's status push.
        GameMapperRegistry.gameRecordConverter.subscribe(lifecycleOwner.lifecycleScope) { _, _ ->
            CallStateHolder.getInstance().setConnected(
                StringCodec.decode("lrs_o_miv_aoledmigolla"), StringCodec.decode(""), false
            )
            // The timeout job is cancelled first, so it cannot later dismiss the dialog or send a
            // miss hangup for an invite that is already gone.
            statusPollJob?.cancel(); privateRoomDialog?.dismiss()
            AVChatSoundPlayer.instance().stop()
        }
    }

    override fun onPaused() {}
    override fun onResumed() {}
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {}

    /**
     * 通话结束事件：清除当前呼叫的通话标记。
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // Uses the current call's tag; after incomingCall is cleared, the tag passed is null.
        CallStateHolder.getInstance().setInCall(
            StringCodec.decode("fhiasiClnl"), incomingCall?.extraInfo?.callTagId, false
        )
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onPushRoomEvent(event: RoomCmdEvent) {
        // The payload's type depends on the code: CallInfo for 8199 and PrivateRoomCallInfo for
        // 8215.
        val msg = event.payload
        when (event.code) {
            8199 -> { //来电呼叫
                // With the nullable cast, a null payload leaves incomingCall null and the block
                // below is skipped. A non-null payload of another type throws ClassCastException.
                incomingCall = msg as CallInfo?
                Logger2.d(
                    StringCodec.decode("dlal-cq"),
                    StringCodec.decode("mIitvmanDeaoiLcg=n") + incomingCall?.extraInfo?.toString()
                )
                incomingCall?.let { call ->
                    callStartTime = System.currentTimeMillis()
                    // Cancelling the old job makes its pending delay throw, so its timeout report
                    // never runs. Only one countdown and one ringtone are active at a time.
                    incomingCallJob?.cancel()
                    stopRinging()

                    // Launched in the host's lifecycleScope, so destroying the host cancels the
                    // dialog setup and the countdown.
                    incomingCallJob = host.lifecycleScope.launch {
                    // The looked-up user may be null; each use below reads it through safe calls.
                    val callUserData = callRepository.queryRoom(call.user.uid ?: StringCodec.decode("")) as UserInfo?
                    callCancelled = false
                    // 弹窗显示时间，由显示监听写入，接听上报时计算等待时长
                    val showTime = Ref.LongRef()
                    // Closes a dialog still open from an earlier call before a new one replaces
                    // the field.
                    callDialog?.dismiss()
                    // 呼叫里的字段为空时，用查询到的用户信息兜底
                    val callerAddress = call.user.address?.takeIf { it.isNotEmpty() } ?: callUserData?.addressNew
                    // Example: call age 0 and looked-up age 25 gives 25; call age 30 gives 30;
                    // with no usable age from either source the value is 0.
                    val callerAge = (call.user.age.takeIf { it > 0 }) ?: callUserData?.age ?: 0
                    val callerGender = call.user.userGender?.takeIf { it.isNotEmpty() } ?: callUserData?.gender ?: StringCodec.decode("")
                    callDialog = CallDialogHelper.createCallDialog(
                        host,
                        callUserData,
                        call.channelId,
                        call.extraInfo,
                        callerAddress,
                        callerAge,
                        callerGender,
                        {//接听
                            // Marks the call as answered, so a later opposite-side cancel only
                            // cleans up state and sends no missed message.
                            callCancelled = true
                            val data1 = call
                            // A newProcess of "v2" starts the recorder; any other value hands the
                            // call to callRepository.setListener.
                            if (data1.callData.newProcess == "v2") {
                                val recorder = providerLazy.value
                                callUserData?.uid?.toLong()
                                recorder.onStart()
                            } else {
                                callRepository.setListener(data1)
                            }
                            // Posts code 8202, the code this controller's handler uses to close
                            // the call dialog, cancel the countdown and stop ringing.
                            EventBus.postRequest(RoomCmdEvent(8202, null))
                            stopRinging()
                            // The wait parameter is whole seconds since the dialog was shown.
                            // Example: shown at 10_000 ms and answered at 14_700 ms gives 4.
                            Logs.Defaults.flush(EventBuilder(StringCodec.decode("prsmou_oh")).apply {
                                putParam(StringCodec.decode("type"), StringCodec.decode("lcvlli_ae"))
                                putParam(StringCodec.decode("stgea"), StringCodec.decode("dgwlsornaea_i"))
                                putParam(StringCodec.decode("ci_dath"), data1.callData.channelId)
                                putParam(StringCodec.decode("ttaueg_dri"), data1.user.uid)
                                putParam(StringCodec.decode("ctdali_a_gl"), data1.extraInfo.callTagId)
                                putParam(
                                    StringCodec.decode("wtiema_it"),
                                    ((System.currentTimeMillis() - showTime.element) / 1000L).toString()
                                )
                                // -1 stands in for the room type when roomParams is null.
                                putParam(StringCodec.decode("rtoepo_ym"), (roomParams?.roomType ?: -1).toString())
                            }, false, 3)
                            Logs.Defaults.flush(EventBuilder(StringCodec.decode("iinngenramo_wcs")).apply {
                                putParam(StringCodec.decode("ci_dath"), data1.callData.channelId)
                                putParam(StringCodec.decode("ctdali_a_gl"), data1.extraInfo.callTagId)
                            }, false, 3)
                            // Ends the countdown so the timeout branch never reports on an
                            // answered call.
                            incomingCallJob?.cancel()
                        },
                        { //挂断
                            // Keeps the call unanswered. reportCallEnd's HangUp branch sends its
                            // reject message whatever this flag holds.
                            callCancelled = false
                            val data = call
                            if (call.callData.newProcess == "v2") {
                                stopRinging()
                                providerLazy.value.onStop()
                            } else {
                                // v1 calls report HangUp with the seconds rung so far; v2 calls
                                // only stop ringing and the recorder.
                                reportCallEnd(
                                    AccountEvent.HangUp,
                                    data.extraInfo, data.user, data.callerId, data.callData,
                                    longTime = elapsedSeconds
                                )
                            }

                            Logs.Defaults.flush(EventBuilder(StringCodec.decode("iiangunphmo_gcn")).apply {
                                putParam(StringCodec.decode("ci_dath"), data.callData.channelId)
                                putParam(StringCodec.decode("ttaueg_dri"), data.user.uid)
                                putParam(StringCodec.decode("rtoepo_ym"), (roomParams?.roomType ?: -1).toString())
                                putParam(StringCodec.decode("ctdali_a_gl"), data.extraInfo.callTagId)
                            }, false, 3)
                            // Without this cancel, the countdown would keep running and later
                            // report a timeout for a call already hung up.
                            incomingCallJob?.cancel()
                        },
                        false
                    )
                    // The show listener receives showTime, which the answer callback uses to
                    // compute the wait, and this controller.
                    callDialog?.setOnShowListener(CallDialogShowListener(call, showTime, this@PrivateCallController))
                    callDialog?.setOnDismissListener(DialogDismissHandler(call, 1))
                    // The dialog is shown only while the host activity is not destroyed.
                    if (!ActivityUtils.isDestroyed(host)) callDialog?.show()
                    // The same value is passed as the sound source to playEffect and to
                    // ringPlayer.play.
                    val channelId = callRepository.getRoomId()
                    Logger2.d(StringCodec.decode("dvlrreolinqleCLlo-atC"), StringCodec.decode("dnae-pfry lqf gEtic") + channelId)
                    // Starts at -1, so any path that never calls playEffect counts as a failed
                    // play.
                    var result: Int? = -1
                    val isEffectEnabled = isPusherEffectEnabled()
                    // When the effect is enabled, a missing pusher leaves result null, which
                    // forces the fallback below.
                    if (isEffectEnabled) {
                        val pusher = getLivePusher()
                        livePusher = pusher
                        // Effect id 3 must match the id passed to stopEffect in stopRinging.
                        result = if (pusher != null) {
                            pusher.playEffect(3, channelId, -1, 1.0, 0.0, 50.0, false, 0)
                        } else {
                            null
                        }
                        Logger2.e(
                            StringCodec.decode("dvlrreolinqleCLlo-atC"),
                            StringCodec.decode("lcrt eil= eluvlsa") + result + StringCodec.decode(",rhgso=uP1Aam") + livePusher
                        )
                    }
                    // 推流器无法播放音效时改用 AudioPlayer 播放铃声
                    if (!isEffectEnabled || livePusher == null || result == null || result != 0) {
                        // Fallback case examples: playEffect returning 0 keeps the pusher ringing;
                        // a return of -2, a null result, no pusher, or the effect disabled
                        // switches to AudioPlayer.
                        Logger2.e(
                            StringCodec.decode("dvlrreolinqleCLlo-atC"),
                            StringCodec.decode("lcma3 Auv sarePli=lohg") + livePusher
                        )
                        // An existing player is stopped and reused; otherwise one is created with
                        // the application context.
                        ringPlayer?.apply { stop() } ?: run {
                            ringPlayer = AudioPlayer(App.instance)
                        }
                        ringPlayer?.play(channelId)
                    }
                    // 接听倒计时：每秒累加，到时关闭弹窗并上报超时
                    elapsedSeconds = 0
                    // The loop ticks once per second up to this limit. Example: 30 closes the
                    // dialog after about 30 seconds, with elapsedSeconds at 30. A limit of 0 or
                    // less skips the loop and closes the dialog at once.
                    val second = callRepository.getStatus(CallScene.LiveCall)
                    while (elapsedSeconds < second) {
                        delay(1000); elapsedSeconds++
                    }
                    // Reached only when nothing cancelled the job, meaning the call was neither
                    // answered nor closed in time.
                    callDialog?.dismiss()
                    // Reads the field rather than the captured call, so nothing is reported if the
                    // call was cleared meanwhile.
                    incomingCall?.let {
                        reportCallEnd(
                            AccountEvent.IncomingTimeout,
                            it.extraInfo, it.user, it.callerId, it.callData,
                            longTime = elapsedSeconds
                        )
                    }
                    // Clearing the call lets later CallRecord and onRelease events ignore it.
                    incomingCall = null
                }}
            }

            8215 -> { //显示私聊弹窗
                // The non-null cast throws if the payload is null or of another type.
                val call = event.payload as PrivateRoomCallInfo
                statusPollJob?.cancel()               // 弹窗显示前取消上一次的超时协程
                // Only one invite is kept. The old one is closed without sending a reject.
                privateRoomDialog?.dismiss()
                // Reports the milliseconds since the invite was shown and the network state before
                // acting. Example: shown at 5_000 ms and answered at 8_200 ms reports 3_200.
                val onAnswer: () -> Unit = {
                    val netAvailable = NetworkUtil.isNetAvailable(host)
                    val waited = System.currentTimeMillis() - call.previewDialogTs
                    RoomCallReporter.reportEvent(
                        StringCodec.decode("celnad_risea_egowlal"),
                        roomCallId = call.roomCallId, peerUid = call.peerUidText,
                        extendMsg = JsonUtils.buildJson(AnsweredDialogExtra(waited, netAvailable)),
                        role = call.role.name
                    )
                    if (!netAvailable) {
                        // With no network the invite is not answered and the timeout job keeps
                        // running.
                        ToastUtils.showShortRes(R.string.tmm)
                    } else {
                        // The timeout is stopped before answering, so it cannot hang up the call
                        // being entered.
                        statusPollJob?.cancel()
                        privateRoomViewModel.onCallAction(
                        PrivateRoomAction.PRIVATE_ROOM_ACTION_ANSWER, roomCallId = call.roomCallId
                    )
                        CallStateHolder.getInstance().setConnected(
                            StringCodec.decode("lrs_o_miv_aoledmigolla"), StringCodec.decode(""), true
                        )
                        // Posts the same 8202 close code used by the incoming-call answer path.
                        EventBus.postRequest(RoomCmdEvent(8202, null))
                        PrivateRoomActivity.Launcher.start(
                            host, call, true
                        )
                    }
                }
                // Marks the call not connected and sends a reject with the client-reject reason.
                val onCancel: () -> Unit = {
                    statusPollJob?.cancel()
                    CallStateHolder.getInstance().setConnected(
                        StringCodec.decode("lrs_o_miv_aoledmigolla"), StringCodec.decode(""), false
                    )
                    RoomCallReporter.reportEvent(
                        StringCodec.decode("celead_tijer_cgoelal"),
                        roomCallId = call.roomCallId, peerUid = call.peerUidText, role = call.role.name
                    )
                    privateRoomViewModel.onCallAction(
                        PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT,
                        PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_REJECT,
                        roomCallId = call.roomCallId
                    )

                }
                // Inflated with no parent; the dialog factory places the view.
                val view =
                    LayoutInflater.from(host)
                        .inflate(R.layout.p6o, null)
                val inviteDialog: LayoutDirDialog = DialogFactory.showTopDialog(

                    host, view, DensityUtils.dpToPx(host, 16f), false,
                    -1, 0
                )
                // Outside touches do not close the invite. Only the buttons, the room broadcast or
                // the timeout can end it.
                inviteDialog.setCanceledOnTouchOutside(false)
                val bossHang: ImageView = view.findViewById(R.id.kyv)
                val ivBossAvatar: ImageView = view.findViewById(R.id.ksj)
                val ivAvatar: ImageView = view.findViewById(R.id.ksn)
                val rateCall: TextView = view.findViewById(R.id.jcb)
                val confirmAnswer: TextView = view.findViewById(R.id.j9_)

                ImageLoader.loadWithOptions(
                    host, ivBossAvatar, call.callerInfo?.userInfo?.avatar
                )
                // The robot's avatar is shown when a robot uid and its info exist and the user is
                // not an interviewee; otherwise the callee's avatar is shown.
                if (call.robotUid != 0L && call.robotInfo != null && !CommonHelpers.isInterviewee()) {
                    ImageLoader.loadWithOptions(
                        host, ivAvatar, call.robotInfo?.userInfo?.avatar
                    )
                } else ImageLoader.loadWithOptions(
                    host, ivAvatar, call.calleeInfo?.userInfo?.avatar
                )
                // The rate text is a decoded default when no per-minute rate is set.
                rateCall.text = call.specieSetting?.speciePerMin?.toString() ?: StringCodec.decode("")
                // Both buttons are debounced, so repeated taps do not send duplicate reject or
                // answer actions.
                bossHang.setDebouncedClick(StopSoundAndDismiss(inviteDialog, onCancel))
                confirmAnswer.setDebouncedClick(StopSoundAndDismissB(inviteDialog, onAnswer))
                // Stored so the room broadcast, the next invite or the timeout can dismiss it.
                privateRoomDialog = inviteDialog
                if (!ActivityUtils.isDestroyed(host)) {
                    // onAnswer measures its wait from this timestamp.
                    call.previewDialogTs = System.currentTimeMillis()
                    // Milliseconds from receipt to display. Example: received at 1_000 and shown
                    // at 1_350 gives 350, sent with the show report.
                    val longTime = System.currentTimeMillis() - call.receiveTs
                    privateRoomDialog?.show()
                    // 超过状态超时时间未响应时自动关闭弹窗并挂断
                    statusPollJob = CoroutineScope(Dispatchers.Default).launch {
                        // Without status info, no timeout is started.
                        val stat = call.statusInfo ?: return@launch
                        val tag = stat.statusTimeoutSec
                        // A timeout of 0 turns the automatic hangup off.
                        if (tag == 0) return@launch

                        // Reports that the timeout has started, before the delay begins.
                        RoomCallReporter.reportEvent(
                            StringCodec.decode("tuugttenonocim_i"),
                            roomCallId = call.roomCallId, peerUid = call.peerUidText, role = call.role.name
                        )

                        // Example: a timeout of 20 waits 20_000 ms.
                        delay(tag * 1000L)
                        // The job runs on Dispatchers.Default, so the dismiss is switched to the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            privateRoomDialog?.dismiss()
                        }
                        try {
                            // Sends a hangup with the client-miss reason for a call the user left
                            // unanswered.
                            val result = RoomServiceHolder.getInstance().fetchCallInfo(
                                call.roomCallId,
                                PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP,
                                0L,
                                System.currentTimeMillis(),
                                PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_MISS,
                                null
                            )
                            // Failures are logged unless their cause is a cancellation.
                            if (result is Failure<*> && result.cause !is CancellationException)
                                Logger2.e(
                                    StringCodec.decode("dvlrreolinqleCLlo-atC"),
                                    StringCodec.decode("rtogrrer:rosmpe  ") + result.cause.message
                                )
                        } catch (e: Exception) {
                            Logger2.e(
                                StringCodec.decode("dvlrreolinqleCLlo-atC"),
                                StringCodec.decode("rtogrrer:rosmpe  ") + e.message
                            )
                        }

                        // Reports the automatic end whether the hangup request succeeded or
                        // failed.
                        RoomCallReporter.reportEvent(
                            StringCodec.decode("ptlde_vlanacei_r"),
                            action = StringCodec.decode("celit_goe_aauolemlitd"),
                            roomCallId = call.roomCallId, peerUid = call.peerUidText, role = call.role.name
                        )
                    }
                    // Logged and reported only when the dialog was shown, together with the
                    // receipt-to-display delay.
                    Logger2.e(StringCodec.decode("dvlrreolinqleCLlo-atC"), StringCodec.decode("ptasid vlwirg eooah"))
                    RoomCallReporter.reportEvent(StringCodec.decode("celhlao__esiladgwo"),
                        roomCallId = call.roomCallId, peerUid = call.peerUidText,
                        extendMsg = JsonUtils.buildJson { addProperty(StringCodec.decode("ct_ssto"), longTime) },
                        role = call.role.name
                    )
                }

            }

            8201 -> { //停止铃声
                // Only stops the sound; the dialog and the countdown stay.
                stopRinging()
            }

            8202 -> { //关闭来电弹窗
                // Marks the call closed, so a later cancel record only cleans up. Cancelling the
                // job prevents the timeout report.
                callCancelled = true
                incomingCallJob?.cancel()
                callDialog?.dismiss()
                stopRinging()
            }
        }
    }
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun registerCallMsg(event: CallRecord) {
        // 对端取消了当前呼叫：已接听时只清理状态，否则按对方挂断上报
        if (event.kind == CallKind.Cancel && event.token == incomingCall?.channelId) {
            incomingCall?.let { call ->
                Logger2.e(
                    StringCodec.decode("dvlrreolinqleCLlo-atC"),
                    StringCodec.decode("mIitAren,wvgsLmnnaiio=ecasD") + this.callCancelled
                )
                // Answered or closed calls send no report. This branch clears the in-call flag and
                // resets the answered mark.
                if (this.callCancelled) {
                    this.stopRinging()
                    CallStateHolder.getInstance().setInCall(StringCodec.decode("fhiasiClnl"), call.extraInfo.callTagId, false)
                    this.callCancelled = false
                    this.incomingCallJob?.cancel()
                } else {
                    // An unanswered call is reported as an opposite hangup with the seconds rung
                    // so far.
                    this.reportCallEnd(
                        hangupType = AccountEvent.OppositeHangup,
                        extra = call.extraInfo,
                        caller = call.user,
                        token = call.callerId,
                        callData = call.callData,
                        longTime = this.elapsedSeconds
                    )
                }
            }
            // Cleanup runs on both branches: close the dialog, forget the call, reset the start
            // time and stop the countdown.
            callDialog?.dismiss()
            incomingCall = null
            callStartTime = 0
            incomingCallJob?.cancel()
        }
    }

    override fun onRelease() {
        // Reports a HangUp only while the in-call flag is set and a call is still held; the
        // remaining cleanup runs every time.
        callStartTime = 0
        if (CallStateHolder.getInstance().inCall.get()) {
            incomingCall?.let {
                reportCallEnd(
                    AccountEvent.HangUp,
                    it.extraInfo, it.user, it.callerId, it.callData,
                    longTime = elapsedSeconds
                )
            }
        }
        callDialog?.dismiss()

        // The invite timeout runs outside any lifecycle scope, so it is cancelled here explicitly.
        statusPollJob?.cancel()

        incomingCallJob?.cancel()
        // The player is released and dropped, so a later call creates a new one.
        ringPlayer?.release()
        ringPlayer = null
    }

    private fun stopRinging() {
        // Stops both sound sources whichever one played. Effect id 3 matches the id given to
        // playEffect.
        livePusher?.stopEffect(3)
        ringPlayer?.stop()
    }

}
