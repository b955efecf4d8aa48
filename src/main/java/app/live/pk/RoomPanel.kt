/*
 * Shows or hides three PK room buttons according to a PK status integer, and opens the matching
 * dialogs when they are tapped. Status reaches the panel as NotifyCmdEvent code 69633, either from
 * outside or from onRoomInfo and onLiveRoomEvent, which post that code themselves. onPKRoomEvent
 * stores the status in viewModel.pkStatus, and the click handlers read it back to choose a dialog.
 * NotifyCmdEvent code 69635 carries a PkMatchCmd, which opens either an info dialog or a countdown
 * dialog whose two actions send replyPkInvite with 2 or 1. onAttached, bindView and onRoomInfo
 * must all have run before events arrive, because the handlers use the lateinit fields they set.
 */
package app.live.pk

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.live2.LiveApi
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.events5.Subscribe as EventSubscriber
import app.events5.EventBus
import app.gift.send.PkAnchorViewModel
import app.gift.send.PkRoundTimerViewModel
import app.gift.send.RefreshViewModel
import app.lifecycle.LifecycleScopes
import app.live.config.RoomViewModel
import app.live.event.NotifyCmdEvent
import app.live.features.ErrorWrapper
import app.monitor.PkAnalytics
import app.support.LogHelper
import app.live.dispatch.toStateHolder
import app.ui.actions.BannerLauncher
import app.ui.actions.ConfirmDismissClickListener
import app.ui.actions.CountdownTextUpdater
import app.ui.actions.DialogDismisser
import app.ui.actions.DismissingActionClickListener
import app.ui.actions.PkInfoDialog
import app.ui.actions.PkRoomDialog
import app.ui.actions.RankDialog
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.util3.CountdownTimers
import app.util3.DialogFactory
import app.util3.StringCodec
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.CoroutineStart
import org.greenrobot.eventbus.ThreadMode
import pk.welrolor.PkMatchCmd
import room.presenter.BaseRoomPresenter

@EventSubscriber
class RoomPanel(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner) {
    /**
     * Its startLoad() is called whenever a reply request fails or the status is reset to 1.
     */
    lateinit var liveViewModel: RefreshViewModel
    lateinit var closeButton: ImageView
    lateinit var micButton: LottieAnimationView
    lateinit var rankButton: LottieAnimationView
    lateinit var sessionViewModel: RoomViewModel
    lateinit var pkViewModel: PkRoundTimerViewModel
    lateinit var anchorViewModel: PkAnchorViewModel
    /**
     * Set only in onRoomInfo; the invite-reply lambdas read it, so a reply sent before onRoomInfo
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var liveId: String

    override fun onAttached() {
        liveViewModel = ViewModelProvider(host).get(RefreshViewModel::class.java)
        sessionViewModel = ViewModelProvider(host).get(RoomViewModel::class.java)
        pkViewModel = ViewModelProvider(host).get(PkRoundTimerViewModel::class.java)
        anchorViewModel = ViewModelProvider(host).get(PkAnchorViewModel::class.java)
        // The observer uses closeButton, so bindView must have set it before roomInfo emits. A
        // null state leaves the button as it was.
        sessionViewModel.roomInfo.observe(lifecycleOwner) { state ->
            if (state != null) {
                if (state.isCanPk) {
                    ViewHelper.show(closeButton)
                } else {
                    ViewHelper.hide(closeButton)
                }
            }
        }
    }

    override fun onRelease() {}

    override fun bindView(view: View) {
        closeButton = view.findViewById(R.id.k1v)
        micButton = view.findViewById(R.id.iel)
        rankButton = view.findViewById(R.id.iej)
        // Each button is disabled for 600 ms after a tap to ignore repeated taps.
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.setClickable(false)
                PkRoomDialog.DialogLauncher.showIfAbsent(host)
                it.postDelayed(object : Runnable {
                    override fun run() {
                        it.setClickable(true)
                    }
                }, 600)
            }
        })
        micButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.setClickable(false)
                // A null status counts the same as any value other than 5, so it shows the banner
                // instead of the rank dialog.
                val status: Int? = viewModel.pkStatus.value
                if (status == null || status != 5) {
                    BannerLauncher.show(host, 0)
                } else {
                    showRankDialog(this@RoomPanel)
                }
                it.postDelayed(object : Runnable {
                    override fun run() {
                        it.setClickable(true)
                    }
                }, 600)
            }
        })
        rankButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.setClickable(false)
                showRankDialog(this@RoomPanel)
                it.postDelayed(object : Runnable {
                    override fun run() {
                        it.setClickable(true)
                    }
                }, 600)
            }
        })
    }

    /**
     * Uses only the panel passed in, not this; every caller passes this@RoomPanel.
     */
    private fun showRankDialog(panel: RoomPanel) {
        val activity = panel.host
        // With no status yet, 1 is stored into RankDialog.status.
        val status = panel.viewModel.pkStatus.value ?: 1
        val nickname = panel.anchorViewModel.nickname.value
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // These are set on RankDialog itself, not passed as fragment arguments, and they are
        // written before the dialog is shown or reused, so an open dialog gets the new values too.
        RankDialog.status = status
        RankDialog.nickname = nickname
        val supportFragmentManager = activity.supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(StringCodec.decode("PmnooDKagiolaRgiA"))
        // Looking up by tag keeps one instance: repeated taps show the existing fragment instead
        // of adding a second.
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            transaction.add(RankDialog(), StringCodec.decode("PmnooDKagiolaRgiA"))
        }
        // Commits even after the activity has saved its state; the change may then be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotifyCmdEvent) {
        val data = event.data
        when (event.code) {
            69633 -> {
                // The payload for this code must be an Int; any other type throws
                // ClassCastException here.
                val location: Int = data as Int
                LogHelper.logWithInt("cPtt=Ksuk hasuctaetsS", StringBuilder(), location, StringCodec.decode("RKolonomnrCortBtePl"))
                // Stored before the buttons are switched, so the click handlers and later events
                // see the new value. For example, 2 and 5 both show only micButton, but a mic tap
                // opens the rank dialog only at 5.
                viewModel.pkStatus.value = location
                when (location) {
                    1 -> {
                        ViewHelper.show(closeButton)
                        ViewHelper.hide(micButton)
                        ViewHelper.hide(rankButton)
                    }
                    2, 5 -> {
                        ViewHelper.hide(closeButton)
                        ViewHelper.show(micButton)
                        ViewHelper.hide(rankButton)
                    }
                    3, 4 -> {
                        ViewHelper.hide(closeButton)
                        ViewHelper.hide(micButton)
                        ViewHelper.show(rankButton)
                    }
                    else -> {}
                }
            }
            69635 -> {
                val pkInfo: PkMatchCmd = data as PkMatchCmd
                when (pkInfo.matchType) {
                    1 -> {
                        // Nothing is shown when the command has no anchorInfo or when the stored
                        // status is 3.
                        val anchorInfo = pkInfo.anchorInfo ?: return
                        val status: Int? = viewModel.pkStatus.value
                        if (status != null && status == 3) {
                            return
                        }
                        val roomName = viewModel.getRoomName()
                        val activity = host
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val supportFragmentManager = activity.supportFragmentManager
                            val transaction = supportFragmentManager.beginTransaction()
                            // As with the rank dialog, an existing fragment with this tag is shown
                            // again, and the new anchorInfo and roomName are not applied to it.
                            val fragment = supportFragmentManager.findFragmentByTag(StringCodec.decode("PmtloioIioavRKnDge"))
                            if (fragment != null) {
                                transaction.show(fragment)
                            } else {
                                val infoDialog = PkInfoDialog()
                                val bundle = Bundle()
                                bundle.putSerializable(StringCodec.decode("kn_eievrei_tsyu"), anchorInfo)
                                bundle.putString(StringCodec.decode("kidvyi_ele_"), roomName)
                                infoDialog.arguments = bundle
                                transaction.add(infoDialog, StringCodec.decode("PmtloioIioavRKnDge"))
                            }
                            transaction.commitAllowingStateLoss()
                        }
                    }
                    2 -> {
                        // Without a remaining value from the round timer, no dialog opens.
                        val countdown: Int = pkViewModel.remainingFlow.value ?: return
                        val activity = host
                        if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            return
                        }

                        // Sends reply 2 and reports 0 on success. A failure triggers a reload, and
                        // the lambda still notifies DialogHelper with the request.
                        val onRun: () -> Unit = {
                            val request = toStateHolder(LiveApi.get().replyPkInvite(liveId, 2))
                            request.data.observe(null) {
                                PkAnalytics.report(StringCodec.decode("agina"), 0, viewModel.getSeatNumberText())
                            }
                            request.error.observe(null) {
                                liveViewModel.startLoad()
                            }
                            request.launch(LifecycleScopes.of(lifecycleOwner), CoroutineStart.DEFAULT)
                            DialogHelper.notifyDismissed(request)
                        }
                        // Same flow as onRun but sends reply 1 and reports 1 on success.
                        val onConfirm: () -> Unit = {
                            val request = toStateHolder(LiveApi.get().replyPkInvite(liveId, 1))
                            request.data.observe(null) {
                                PkAnalytics.report(StringCodec.decode("agina"), 1, viewModel.getSeatNumberText())
                            }
                            request.error.observe(null) {
                                liveViewModel.startLoad()
                            }
                            request.launch(LifecycleScopes.of(lifecycleOwner), CoroutineStart.DEFAULT)
                            DialogHelper.notifyDismissed(request)
                        }

                        val view: View = InflaterProvider.from(activity).inflate(R.layout.p4b, null)
                        // Touching outside cannot close the dialog, so it closes through the two
                        // actions or through the countdown callbacks.
                        val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, true, false, false, 0f, 476)
                        dialog.setCanceledOnTouchOutside(false)
                        val tvTitle: TextView = view.findViewById(R.id.jii)
                        val tvContent: TextView = view.findViewById(R.id.j2d)

                        // The countdown starts from the remaining value and runs in the activity's
                        // lifecycle scope. It is handed tvContent for text updates and the dialog
                        // to dismiss.
                        val countdownJob = CountdownTimers.launchFlowWithCallbacks(
                            countdown,
                            LifecycleScopes.of(activity),
                            CountdownTextUpdater(tvContent),
                            DialogDismisser(dialog)
                        )

                        tvTitle.setOnClickListener(DismissingActionClickListener(tvTitle, dialog, onRun))
                        tvContent.setOnClickListener(ConfirmDismissClickListener(tvContent, dialog, onConfirm))
                        // Dismissal from any path cancels the job, so the countdown does not keep
                        // running after the dialog closes.
                        dialog.setOnDismissListener { countdownJob.cancel() }
                        dialog.show()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Turns the room's PK state into a status event, so the buttons are also set up when the room
     * info loads.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        liveId = info.liveId ?: StringCodec.decode("")
        if (!info.isPkLive) {
            return
        }
        // Returns when pkInfo is null or when it is neither ended nor running.
        if (info.pkInfo?.isEnded != true && info.pkInfo?.isPkRunning != true) {
            return
        }
        // When both flags are true, ended wins and status 4 is posted; running alone gives 3.
        val status = if (info.pkInfo?.isEnded == true) 4 else 3
        EventBus.post(NotifyCmdEvent(69633, status))
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Only code 4099 is handled, and it acts only while the status is 2 or 5; posting status 1
        // goes back to showing closeButton alone.
        if (event.code == 4099) {
            val status: Int? = viewModel.pkStatus.value
            if (status != null && (status == 2 || status == 5)) {
                liveViewModel.startLoad()
                EventBus.post(NotifyCmdEvent(69633, 1))
            }
        }
    }
}
