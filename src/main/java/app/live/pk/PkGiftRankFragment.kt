/*
 * Shows two horizontal ranking lists, one for each side of a PK round. The lists are filled from
 * placeholder entries, room info and event-bus commands. The left adapter always gets the own
 * side's entries (cmd.me, selfInfo) and the right one gets the target's. bindView must run before
 * onAttached and before any event, because it sets up the lateinit adapters those handlers fill.
 * Tapping either view goes through the companion, which stores values on PkGiftRankDialog's static
 * fields and adds or shows a single tagged dialog fragment; leaving the PK state dismisses that
 * dialog.
 */
package app.live.pk

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events5.Subscribe as EventSubscriber
import app.gift.send.PkRoundTimerViewModel
import app.analytics2.EventBuilder
import app.decor.RankItemDecoration
import app.live.event.NotifyCmdEvent
import app.live.model4.PkRoomState
import app.live.rank.RankAdapter
import room.presenter.BaseRoomPresenter
import app.log.Reporter
import app.log.Logs
import app.ui.actions.PkGiftRankDialog
import app.util3.AppUtils
import app.util3.DestroyCallbackObserver
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.PKRoomGiftRankInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import pk.welrolor.PkGiftRankCmd
import pk.welrolor.PkStateCmd
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class PkGiftRankFragment constructor(view: View, owner: LifecycleOwner)
    : BaseRoomPresenter(view, owner) {

    /**
     * Passed to the dialog as its room type; nothing in this class changes it from 0.
     */
    var roomType: Int = 0
    lateinit var leftRankList: RecyclerView
    lateinit var rightRankList: RecyclerView
    lateinit var leftRankAdapter: RankAdapter
    lateinit var rightRankAdapter: RankAdapter
    lateinit var closeButton: View
    lateinit var emptyStateView: View
    lateinit var giftRankViewModel: PkRoundTimerViewModel

    override fun onAttached() {
        loadPlaceholderRanks()
    }

    override fun bindView(view: View) {
        // Scoped to the host activity, so other code on the same host shares this instance and its
        // label.
        giftRankViewModel = ViewModelProvider(host).get(PkRoundTimerViewModel::class.java)
        leftRankList = view.findViewById(R.id.ij3)
        rightRankList = view.findViewById(R.id.ije)
        closeButton = view.findViewById(R.id.iq9)
        emptyStateView = view.findViewById(R.id.iqe)
        // The constructor flag differs by side: false for the own-side list, true for the target
        // list.
        leftRankAdapter = RankAdapter(false)
        rightRankAdapter = RankAdapter(true)
        // Each list needs its own layout manager, because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView at a time.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val rightLayoutMgr = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val configureDecoration: RankItemDecoration.() -> Unit = { orientation = LinearLayoutManager.HORIZONTAL }
        // A single decoration instance, set to horizontal, is added to both lists.
        val decoration = RankItemDecoration()
        configureDecoration(decoration)
        leftRankList.adapter = leftRankAdapter
        leftRankList.layoutManager = layoutManager
        leftRankList.addItemDecoration(decoration)
        rightRankList.adapter = rightRankAdapter
        rightRankList.layoutManager = rightLayoutMgr
        rightRankList.addItemDecoration(decoration)
        leftRankList.post {
        }

        // This view opens the dialog with allRanks true, while the empty-state view below opens it
        // with false.
        closeButton.setOnClickListener {
            showRankDialog(this, true)
        }

        emptyStateView.setOnClickListener {
            showRankDialog(this, false)
        }
    }

    /**
     * Any state that is not PK-live dismisses the dialog; the safe call does nothing if no dialog
     * was ever created.
     */
    override fun onStateChanged(data: PkRoomState) {
        if (!data.isPkLive) {
            PkGiftRankDialog.dialog?.dismiss()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotifyCmdEvent) {
        when (event.code) {
            // A state command only resets the lists to placeholders when its result is OK; other
            // results leave the lists unchanged.
            69636 -> {
                val cmd = event.data as PkStateCmd
                if (cmd.isResultOk()) {
                    loadPlaceholderRanks()
                }
            }
            69639 -> {
                val cmd = event.data as PkGiftRankCmd
                leftRankAdapter.setNewData(cmd.me)
                rightRankAdapter.setNewData(cmd.target)
                Logger2.d(AppUtils.unscramble("RKRolofClPnoGnokmrattrie") , AppUtils.unscramble("E_OIAHVK_RANO_NPFC_NETT_GMKERG"))
            }
        }
    }

    /**
     * Asks for three entries per side, with the flag choosing the own side (true) or the target
     * side (false).
     */
    fun loadPlaceholderRanks() {
        Logger2.d(AppUtils.unscramble("RKRolofClPnoGnokmrattrie"), AppUtils.unscramble("iatRaktinanD"))
        val selfRanks = PKRoomGiftRankInfo.add(3, true)
        val targetRanks = PKRoomGiftRankInfo.add(3, false)
        leftRankAdapter.setNewData(selfRanks)
        rightRankAdapter.setNewData(targetRanks)
    }

    override fun onRelease() {

    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        if (roomInfo.isPkLive) {
            // The lists are replaced only when pkId differs from the view model's label; the
            // label itself is not updated here.
            if (giftRankViewModel.label != roomInfo.pkId) {
                Logger2.d(AppUtils.unscramble("RKRolofClPnoGnokmrattrie"), AppUtils.unscramble("eRpDtmeedaUntooatra"))
                // If pkInfo or a side's info is missing, null is passed to that adapter.
                leftRankAdapter.setNewData(roomInfo.pkInfo?.selfInfo?.topRankList)
                rightRankAdapter.setNewData(roomInfo.pkInfo?.pkTargetInfo?.topRankList)
            }
        }
    }

    companion object {
        @JvmStatic
        fun showRankDialog(holder: PkGiftRankFragment, allRanks: Boolean) {
            val userId = holder.viewModel.currentUserId.value ?: AppUtils.unscramble("")
            val targetUserId = holder.viewModel.getSeatNumberText()
            val host: FragmentActivity? = holder.host
            val type = holder.roomType
            // A finishing or destroyed host skips the dialog, but the click report at the end is
            // still sent.
            if (host != null && !host.isFinishing && !host.isDestroyed) {
                PkGiftRankDialog.userId = userId
                PkGiftRankDialog.seatText = targetUserId
                PkGiftRankDialog.showAll = allRanks
                PkGiftRankDialog.roomType = type
                val lifecycle = host.lifecycle
                if (lifecycle != null) {
                    // Each call adds a new destroy observer, so repeated taps register one
                    // observer per tap.
                    val onDestroy: () -> Unit = {
                        PkGiftRankDialog.dismiss()
                    }
                    // Run the cleanup at once if the host is already gone, otherwise on its destruction
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        onDestroy()
                    } else {
                        lifecycle.addObserver(DestroyCallbackObserver(lifecycle, onDestroy))
                    }
                }
                val fm = host.supportFragmentManager

                val ft = fm.beginTransaction()
                // If a fragment with this tag already exists, it is shown again rather than added.
                // The static dialog reference then keeps pointing at the first instance, while the
                // other static fields take the new values.
                var prev: Fragment? = fm.findFragmentByTag(AppUtils.unscramble("PmreDgCbnootaoRKiluoikRtan"))
                if (prev != null) {
                    ft.show(prev)
                } else {
                    val dialog = PkGiftRankDialog()
                    PkGiftRankDialog.dialog = dialog
                    ft.add(0, dialog, AppUtils.unscramble("PmreDgCbnootaoRKiluoikRtan"))
                }
                // Lets the commit go through even after the host has saved its state; the change
                // may then be lost if the state is restored.
                ft.commitAllowingStateLoss()
            }
            // Runs on every call, whether or not the dialog was shown.
            val clickType = AppUtils.unscramble("clcki")
            val report = EventBuilder(AppUtils.unscramble("pnak_rk"))
            report.putParam(AppUtils.unscramble("type"), clickType)
            Logs.Defaults.flush(report, false, 3)
        }
    }


}
