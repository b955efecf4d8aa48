/*
 * Drives the PK matching phase and then hands its result to the room as a PK_LIVE state. When the
 * refresh view model emits doneFlag, requestMatch shows a toast and the match dialog and posts a
 * command. A state command from the event bus then binds the match info, re-requests a match, or
 * posts follow-up commands, and reports the outcome either way. In a self room bindPkInfo plays an
 * animation whose end or failure calls sendPkRequest; other rooms call it after a delay. The
 * pkInfo field carries the latest info from the event to sendPkRequest, which publishes it on the
 * shared room viewModel.
 */
package app.live.pk

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.events5.Subscribe as EventSubscriber
import app.events5.EventBus
import app.gift.send.PkAnchorViewModel
import app.gift.send.RefreshViewModel
import app.live.event.NotifyCmdEvent
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import app.live.model4.RemainTimeInfo
import room.presenter.BaseRoomPresenter
import app.log.Reporter
import app.log.Logs
import app.monitor.Analytics2
import app.monitor.MatchMode
import app.ui.actions.PkRoomDialog
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.analytics2.EventBuilder
import pk.welrolor.PkInfo
import pk.welrolor.PkStateCmd
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class PkMatchFragment constructor(view: View, owner: LifecycleOwner)
    : BaseRoomPresenter(view, owner) {

    lateinit var animView: AnimEffectView
    lateinit var pkContainer: ConstraintLayout
    lateinit var statusText: TextView
    /**
     * Holds the info sendPkRequest reads; while null, sendPkRequest falls back to start 300 and
     * end 0.
     */
    var pkInfo: PkInfo? = null
    lateinit var pkMatchViewModel: PkAnchorViewModel
    lateinit var pkRoomViewModel: RefreshViewModel

    override fun onAttached() {
        // Runs requestMatch each time doneFlag emits a non-null value while the owner is active.
        pkRoomViewModel.doneFlag.observeNonNull(lifecycleOwner) {
            requestMatch()
        }
    }

    override fun bindView(view: View) {
        pkMatchViewModel = ViewModelProvider(host).get(PkAnchorViewModel::class.java)
        pkRoomViewModel = ViewModelProvider(host).get(RefreshViewModel::class.java)
        animView = view.findViewById(R.id.ilx)
        statusText = view.findViewById(R.id.ija)
        pkContainer = view.findViewById(R.id.ioz)
        // Both a normal stop and an error call sendPkRequest, so a failed animation still moves
        // the room on.
        animView.setListener(object : AnimEffectView.AnimListener {
            override fun onReady() {}
            override fun onLoading() {}
            override fun onStopped() {
                sendPkRequest()
            }

            override fun onError() {
                sendPkRequest()
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotifyCmdEvent) {
        if (event.code == 69636) {
            // The safe cast skips data of any other type without touching state or reports.
            val cmd = event.data as? PkStateCmd
            if (cmd != null) {
                // Branches are tried in order and only the first match runs; any command that is
                // not valid, OK or final starts a new match request.
                when {
                    cmd.isPkValid() -> {
                        bindPkInfo(cmd.cInfo)
                    }

                    cmd.isResultOk() -> {
                        Logger2.d(AppUtils.unscramble("RKhltePRClmenocrMtootrlauos"), AppUtils.unscramble("aMSsAracenkaccgusisPc=iht onh") + pkLive)
                        pkMatchViewModel.bindAnchorInfo(cmd.cInfo?.targetAnchorInfo)
                        // When already PK-live, the info is stored and the remaining time is
                        // posted directly, without the animation or delay; missing times default
                        // to 0 here.
                        if (pkLive) {
                            pkInfo = cmd.cInfo
                            EventBus.postRequest(
                                NotifyCmdEvent(
                                    8205,
                                    RemainTimeInfo(
                                        pkInfo?.startTime?:0,
                                        pkInfo?.endTimestamp?:0
                                    )
                                )
                            )
                            EventBus.postRequest(NotifyCmdEvent(69633, 3))
                        } else {
                            bindPkInfo(cmd.cInfo)
                        }
                    }

                    cmd.isResultFinal() -> {
                        EventBus.postRequest(NotifyCmdEvent(69633, 4))
                    }

                    else -> {
                        requestMatch()
                    }
                }
                // Reporting below runs for every branch, including the re-request branch.
                val resultText = AppUtils.unscramble(if (cmd.isResultOk()) "ssesccu" else "fail")
                val report = EventBuilder(AppUtils.unscramble("ps_tlkeur"))
                report.putParam(AppUtils.unscramble("rteuls"), resultText)
                Logs.Defaults.flush(report, false, 3)
                val self = isSelfRoom()
                val type =
                    if (cmd.hasValidInfo()) MatchMode.PK_MATCHING else MatchMode.PK_LINK_MATCHING
                val result = if (cmd.isResultOk()) 1 else 0
                Analytics2.sendWithDefaults(
                    self,
                    type,
                    result,
                    cmd.pkId.toString(),
                    cmd.cInfo?.targetAnchorInfo?.anchorUid,
                    null,
                    32
                )
                // The refresh job is cancelled after every handled state command.
                pkRoomViewModel.cancelJob()
            }
        }
    }

    fun bindPkInfo(pkInfo: PkInfo?) {
        this.pkInfo = pkInfo
        pkMatchViewModel.bindAnchorInfo(pkInfo?.targetAnchorInfo)
        // Self room: shows the container and plays the animation, which leads to sendPkRequest.
        // Other rooms: sendPkRequest runs 3000 ms later through a runnable posted on the
        // container.
        if (isSelfRoom()) {
            ViewHelper.show(pkContainer)
            EventBus.postRequest(NotifyCmdEvent(69633, 3))
            ViewHelper.show(statusText)
            // The first key passed is the hashCode of the same string that builds the URL cache
            // key.
            animView.startPlayback(1, AppUtils.unscramble("sapouwg/k_dvnrnsimnaca_.ogotv_om").hashCode().toString(), AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("sapouwg/k_dvnrnsimnaca_.ogotv_om")), true)
        } else {
            pkContainer.postDelayed({
                sendPkRequest()
            }, 3000)
        }

    }

    fun sendPkRequest() {
        ViewHelper.hide(pkContainer)
        val info: PkInfo? = pkInfo
        // Publishes the room state with the target anchor as the first anchor argument and the own
        // anchor as the second.
        viewModel.uiEvent.value = PkRoomState(
            LiveModel.PK_LIVE,
            info?.targetAnchorInfo,
            info?.meAnchorInfo,
            RemainTimeInfo(info?.startTime ?: 300, info?.endTimestamp ?: 0)
        )
        viewModel.seatNumberText.value = pkInfo?.targetAnchorInfo?.anchorUid ?: AppUtils.unscramble("")

    }

    override fun onRelease() {}

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }

    fun requestMatch() {
        Logger2.d(AppUtils.unscramble("RKhltePRClmenocrMtootrlauos") , AppUtils.unscramble("heh aaaitnck=FtMStsplulad") + viewModel.micIndex.value)
        // The first test is always true whenever the second is, so this returns early only when
        // micIndex is 5.
        if (viewModel.micIndex.value != 2 && viewModel.micIndex.value == 5) {
            return
        }
        // Shows a toast, opens the match dialog only if it is not already present, then posts the
        // command.
        ToastUtils.showShortRes(R.string.tot)
        PkRoomDialog.DialogLauncher.showIfAbsent(host)
        EventBus.postRequest(NotifyCmdEvent(69633, 1))
    }

}
