/*
 * Presenter that decides how a live room call ends. It shows the leave, PK and retry dialogs and
 * reacts to bus events for room commands, punishments and call state. notifyCallEnd is the central
 * step, reached from finishCall, handleLiveEnd, onRelease and room command 8197. An
 * AnchorLiveEndCmd that arrives during an active call is parked in pendingEndCmd and replayed from
 * callEvent or privateCallEvent once that call state reads inactive. onAttached must run before
 * roomViewModel or callStateViewModel is read.
 */
package app.live.room4

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventBuilder
import org.greenrobot.eventbus.Subscribe as FlowCollector
import app.call.state.CallEndEvent
import app.call.state.CallEndMsg
import app.data.UserSession
import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.events5.Subscribe
import app.live.common.LiveCounters
import apputil.EventFields
import app.live.config.RoomStateLoader
import app.live.config.RoomViewModel
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.live.mode.isClosable
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import room.presenter.BaseRoomPresenter
import app.gift.send.CallStateViewModel
import app.live.support.DialogManager
import app.text.MessageBuilder
import app.share.util.Formatter
import app.live.ui3.DialogUtils
import app.log.Logs
import app.monitor.Analytics
import app.storage.ActivityUtils
import app.support.CommonHelpers
import app.ui.actions.ActionClickListener2
import app.ui.actions.DismissClickListener2
import app.ui.actions.InvokeClickListener
import app.base.LayoutDirDialog
import app.userdata.EmptyHolder
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorLiveEndCmd
import com.normetra.app.live.msg.nimsdk.customcmd.AnchorPunishCmd
import com.normetra.app.live.tracking.EventParams
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class LiveCallController(root: View, parent: LifecycleOwner) : BaseRoomPresenter(root, parent) {

    /**
     * Set by notifyCallEnd and the leave actions, logged by EndCallHandler, and compared with
     * "end_by_server" when error code 4111 arrives.
     */
    var endReason: String? = null

    companion object {
        @JvmField
        val TAG: String =
            AppUtils.unscramble("d-q") + LiveCallController::class.java.simpleName

        @JvmStatic
        fun finishCall(owner: LiveCallController) {
            if (isClosable()) {
                owner.notifyCallEnd(AppUtils.unscramble("eyh_cbrnaod_n"))
            } else {
                owner.host.finish()
            }
            val eventId = AppUtils.unscramble("clcki")
            var anchorId = owner.viewModel.currentUserId.value
            if (anchorId == null) {
                anchorId = UserSession.getSavedUid()
            }
            val sourceId = UserSession.getSavedUid()
            val b = EventBuilder(AppUtils.unscramble("lc__ieecmomirfsrol_onvo"))
            EventParams.putTwoEntries(
                "e_otncneaivt",
                b,
                eventId,
                "arnuoh_dci",
                anchorId
            )
            b.putParam(AppUtils.unscramble("uure_dsi"), sourceId)
            Logs.Defaults.flush(b, false, 3)
        }
    }

    /**
     * Each dialog field holds the instance currently shown: opening a new one dismisses the old
     * one first, and onRelease dismisses all four.
     */
    var pkDialog: LayoutDirDialog? = null
        get
        set

    var punishDialog: LayoutDirDialog? = null
        get
        set

    var confirmDialog: LayoutDirDialog? = null
        get
        set

    var retryDialog: Dialog? = null
        get
        set

    lateinit var roomViewModel: RoomViewModel

    /**
     * Filled by command 8211 while a call is active and cleared by handleLiveEnd once processed.
     */
    var pendingEndCmd: AnchorLiveEndCmd? = null
        get
        set

    lateinit var callStateViewModel: CallStateViewModel

    /**
     * Set by EndCallHandler; once true, showLeaveDialog stops offering dialogs in non-closable
     * rooms.
     */
    var callEnded = false
        get
        set

    fun notifyCallEnd(reason: String) {
        // Example: a non-closable voice room that is not an interviewee, with counter 2 and
        // isStateTwo true, finishes; the same room with counter 1 only logs.
        val shouldFinish =
            isClosable() || (isVoiceRoom() && !CommonHelpers.isInterviewee() && LiveCounters.counter >= 2 && viewModel.isStateTwo())
        if (shouldFinish) {
            endReason = reason
            roomViewModel.enabled.value = true
            // This class handles only 4111 and 4133 in onRoomEvent, so it ignores its own 4109
            // post.
            EventBus.post(ErrorWrapper(4109, reason))
            val liveId = roomViewModel.roomInfo.value?.liveId
            // Launched on GlobalScope, so the loader is not cancelled when this presenter is
            // released.
            GlobalScope.launch(block = RoomStateLoader(liveId, reason, roomViewModel, null) as suspend CoroutineScope.() -> Unit)
            val b = EventBuilder(AppUtils.unscramble("prsmou_oh"))
            EventFields.putStatus("leev_din", b, AppUtils.unscramble("type"), "rnesoa", reason)
            b.putParam(AppUtils.unscramble("arnuoh_dci"), Analytics.channelId)
            b.putParam(AppUtils.unscramble("ri_domo"), Analytics.userId)
            b.putParam(AppUtils.unscramble("li_dvei"), Analytics.liveId)
            b.putParam(AppUtils.unscramble("ltvepi_ye"), Analytics.pageType)
            b.putParam(AppUtils.unscramble("rtoepo_ym"), Analytics.room)
            b.putParam(AppUtils.unscramble("mtdepo_ye"), Analytics.sourceType.toString())
            Logs.Defaults.flush(b, false, 3)
        }
        // Logged in every case, together with the computed shouldFinish.
        Logger2.log(
            TAG,
            AppUtils.unscramble("ridL=elavneE") + reason + AppUtils.unscramble(",Sevte=raditl") + shouldFinish
        )
    }

    @FlowCollector(threadMode = ThreadMode.MAIN)
    fun callEvent(event: CallEndEvent) {
        // Does nothing unless command 8211 deferred an end command.
        val cmd = pendingEndCmd ?: return
        val inCall = CallStateHolder.instance.callActive.get()
        Logger2.log(
            TAG,
            MessageBuilder.build("cevptl eialnaaeenrlv :ld Ct", StringBuilder(), inCall)
        )
        // Still in a call, so the command stays pending for a later event.
        if (inCall) return
        handleLiveEnd(liveCmd = cmd)
    }

    override fun onAttached() {
        // Both view models are scoped to the host activity, so anything requesting them from the
        // same host gets the same instances.
        roomViewModel = ViewModelProvider(host).get(RoomViewModel::class.java)
        callStateViewModel = ViewModelProvider(host).get(CallStateViewModel::class.java)
    }

    override fun bindView(root: View) {}

    @FlowCollector(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ErrorWrapper) {
        val tag = TAG
        when (event.code) {
            4111 -> {
                // Only this exact reason triggers the report, the toast and errorCode 20; any
                // other reason is ignored.
                val byServer = endReason == "end_by_server"
                if (byServer) {
                    val builder = StringBuilder()
                    Formatter.appendValue("siSrLetB=ypevoerv", builder, byServer, ",ud=i")
                    val text = builder.append(UserSession.getSavedUid()).toString()
                    Analytics.reportError(
                        AppUtils.unscramble("kokc_tiu"),
                        AppUtils.unscramble("ssesccu"),
                        text
                    )
                    Logger2.e(tag, text)
                    ToastUtils.showShort(AppResources.getString(R.string.s8w))
                    roomViewModel.errorCode.value = 20
                }
            }
            4133 -> {
                Logger2.e(tag, AppUtils.unscramble("crii nhmd tlaaovo"))
            }
        }
    }

    @FlowCollector(threadMode = ThreadMode.MAIN)
    fun privateCallEvent(event: EmptyHolder) {
        // Mirrors callEvent but checks privateCallActive instead of callActive.
        val cmd = pendingEndCmd ?: return
        val active = CallStateHolder.instance.privateCallActive.get()
        Logger2.log(
            TAG,
            MessageBuilder.build("ptleagaltiv craleni c:n vle", StringBuilder(), active)
        )
        if (active) return
        handleLiveEnd(liveCmd = cmd)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // EndCallHandler runs on every configs emission while the lifecycleOwner is active.
        roomViewModel.configs.observe(lifecycleOwner, CallbackObserver(EndCallHandler(this)))
    }

    override fun onRelease() {
        // The end notification only takes effect if notifyCallEnd's conditions hold. The counter
        // reset at the end changes later shouldFinish checks.
        notifyCallEnd(AppUtils.unscramble("otDyonsre"))
        confirmDialog?.dismiss()
        punishDialog?.dismiss()
        pkDialog?.dismiss()
        retryDialog?.dismiss()
        LiveCounters.counter = 0
    }

    fun handleLiveEnd(liveCmd: AnchorLiveEndCmd) {
        val id = liveCmd.liveId
        val closable = isClosable()
        Logger2.log(
            TAG,
            AppUtils.unscramble("lere nme  ifroevrv sd") + id + AppUtils.unscramble("\uff0cSevte=raditl") + closable
        )
        // Only a command for the room currently shown ends it; a different or null id is dropped,
        // and pendingEndCmd is cleared either way.
        if (id == roomViewModel.roomInfo.value?.liveId) {
            Logger2.log(
                TAG,
                AppUtils.unscramble("lereid r r snemovefv")
            )
            notifyCallEnd(AppUtils.unscramble("eyvmbenedr_c_dsr_"))
        }
        pendingEndCmd = null
    }

    fun showLeaveDialog() {
        // Dialogs are offered while the room is closable or the call has not ended. Otherwise back
        // pops a showing fragment with this tag, or finishes the host.
        if (isClosable() || !callEnded) {
            // Room type two gets a confirm dialog with close and keep actions and returns before
            // the PK and normal branches.
            if (roomParams?.isRoomTypeTwo() == true) {
                if (!ActivityUtils.isFinishing(host)) {
                    retryDialog?.dismiss()
                    retryDialog = DialogUtils.showConfirmDialog(
                        context,
                        AppResources.getString(R.string.nvt),
                        CloseRoomAction(this),
                        KeepRoomAction(this)
                    )
                    retryDialog!!.show()
                }
                return
            }

            // PK live builds its own centered dialog: cancel dismisses, j5q runs CallStartAction
            // and j5k runs CallEndAction.
            if (liveType == LiveModel.PK_LIVE) {
                if (!ActivityUtils.isFinishing(host)) {
                    pkDialog?.dismiss()
                    val context = context
                    val listener = CallStartAction(this)
                    val punishListener = CallEndAction(this)
                    val view = InflaterProvider.get(context).inflate(R.layout.p4d, null)
                    val dialog = DialogFactory.createCenteredDialog(
                        context, view, false, false, true, false, false, false, 0.0f, 492
                    )
                    dialog.setCanceledOnTouchOutside(true)
                    val reportText = view.findViewById<TextView>(R.id.j5q)
                    val cancelText = view.findViewById<TextView>(R.id.tvCancel)
                    val punishText = view.findViewById<TextView>(R.id.j5k)
                    cancelText.setOnClickListener(DismissClickListener2(cancelText, dialog))
                    reportText.setOnClickListener(ActionClickListener2(reportText, listener))
                    punishText.setOnClickListener(InvokeClickListener(punishText, punishListener))
                    pkDialog = dialog
                    dialog.show()
                }
            } else if (!ActivityUtils.isFinishing(host)) {
                confirmDialog?.dismiss()
                // Example: a closable room with statusCode 1 gives true, and so does a
                // non-closable room whose modeType is null, since null != 0.
                val isGamePartyRoom =
                    if (isClosable()) viewModel.statusCode.value != 0 else callStateViewModel.currentMode.value?.modeType != 0
                // Example: seatNumber 3 gives 2 > 0 and picks te9, while 0, 1 or null fall through
                // to te8.
                val position = if (isGamePartyRoom) R.string.s_2
                else if ((viewModel.seatNumber.value ?: 0) - 1 > 0) R.string.te9
                else R.string.te8
                val dialogCallback = LeaveDialogAction(isGamePartyRoom, this)
                confirmDialog = DialogUtils.showChoiceDialog(
                    context, host.getString(position),
                    if (isGamePartyRoom) host.getString(R.string.nvp)
                    else host.getString(R.string.nvj),
                    host.getString(R.string.nr9), LeaveRoomAction(this), dialogCallback
                )
                // Cancelling runs the same LeaveDialogAction instance used by the dialog's second
                // button.
                confirmDialog!!.setOnCancelListener(LeaveCancelListener(dialogCallback))
                DialogManager.showDialog(confirmDialog, null)
            }
        } else {
            val supportFragmentManager = host.supportFragmentManager
            val tag = AppUtils.unscramble("AnnuatcrFnebmetuteiigrdoeC")
            if (supportFragmentManager?.findFragmentByTag(tag) != null) {
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                // The fragment is popped only while it is still added; otherwise the host is
                // finished.
                if (fragment != null && fragment.isAdded) {
                    host.supportFragmentManager.popBackStack()
                    return
                }
            }
            host.finish()
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}

    override fun onStateChanged(state: PkRoomState) {
        // Leaving PK mode closes a PK dialog that is still showing.
        if (!state.isPkLive && pkDialog?.isShowing == true) {
            pkDialog?.dismiss()
        }
    }

    @FlowCollector(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent) {
        val payload = event.data
        val eventId = event.code
        when (eventId) {
            8197 -> {
                // Enabled is set here as well, so it becomes true even when notifyCallEnd's
                // shouldFinish is false.
                roomViewModel.enabled.value = true
                notifyCallEnd(payload as String)
            }
            8200 -> {
                val cmd = payload as? AnchorPunishCmd ?: return
                // Voice rooms forward msg and desc as a CallEndMsg and skip the dialog entirely.
                if (isVoiceRoom()) {
                    EventBus.post(
                        CallEndMsg(
                            cmd.msg,
                            cmd.desc
                        )
                    )
                    return
                }
                Logger2.log(TAG, AppUtils.unscramble("soDgtawiNoyfloih"))
                val msg = cmd.msg
                val desc = cmd.desc
                // Nothing is reported or shown when both texts are empty.
                if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(desc)) return
                Analytics.reportError(
                    AppUtils.unscramble("pnyosfiu_th"),
                    AppUtils.unscramble("ssesccu"),
                    msg
                )
                if (!ActivityUtils.isFinishing(host)) {
                    punishDialog?.dismiss()
                    punishDialog = DialogUtils.showInfoDialog(
                        context, msg, desc,
                        PunishCmdLambda(cmd, this)
                    )
                    // The dialog is always created, but it stays hidden only for live_bad_network
                    // when the user is an interviewee and counter is 1.
                    if (cmd.violationType != "live_bad_network" || !CommonHelpers.isInterviewee() || LiveCounters.counter != 1) {
                        punishDialog?.show()
                    }
                }
            }
            8211 -> {
                val cmd = payload as? AnchorLiveEndCmd ?: return
                // During an active call the command waits in pendingEndCmd, replacing any earlier
                // one, until callEvent or privateCallEvent sees the call end.
                if (CallStateHolder.instance.isActive()) {
                    pendingEndCmd = cmd
                } else {
                    handleLiveEnd(liveCmd = cmd)
                }
            }
        }
    }
}
