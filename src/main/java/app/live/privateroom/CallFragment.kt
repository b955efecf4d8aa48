/*
 * Runs the guess-game overlay and the room menu for a private call room. onPreLoad builds the gift
 * button plus either the interviewee holders or the caller holders, and initData binds the views.
 * initViews ties the loading dialog to GameRoomViewModel, and initListeners wires the clicks, so
 * initData must run before initListeners reads closeButton and avatarView. A question-selected
 * event starts a timed show-then-hide of rootView3 through messageHandler.
 */
package app.live.privateroom

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.events5.Subscribe as RegisterEventBus
import app.gameplay.GameRoomViewModel
import app.gameplay.GameStatusLoader
import app.live.EmptyHolderD
import app.live.call2.CallControlsView
import app.live.dispatch.getModeLabel
import app.live.event.RoomCmdEvent
import app.live.gift2.FootPrintsHolder
import app.live.gift2.LiveRoomGiftButton
import app.live.room3.CallButtonHolder
import app.live.room4.FloatingContainerHolder
import app.live.room4.PermissionToggleHolder
import app.live.room4.ToggleButtonHolder
import app.live.room6.PrivateRoomBaseFragment
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.support.CommonHelpers
import app.ui.dialog.RoomMenuDialog
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import com.normetra.app.live.R
import app.handler2.WeakHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.normetra.app.live.diagnostics.MessageFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pay.PayPageLauncher
import androidx.lifecycle.lifecycleScope

@RegisterEventBus
class CallFragment : PrivateRoomBaseFragment() {

    private lateinit var avatarView: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var viewModel4: GameRoomViewModel
    private lateinit var rootView3: View
    private lateinit var controller: LiveRoomGiftButton
    /**
     * Cleared when the overlay first appears, so later question events no longer schedule it.
     */
    private var guessEnabled: Boolean = true
    /**
     * Stays true until the close button's first click, which opens the room menu; after that,
     * clicks request game status instead.
     */
    private var firstShow: Boolean = true

    /**
     * Built on first access. If the fragment has no context at that moment, the null result is
     * cached, and later show and dismiss calls do nothing.
     */
    private val dialogLazy: Lazy<Dialog?> = lazy {
        context?.let { ctx -> PayPageLauncher.createLoadingDialog(ctx) }
    }

    // 100 hides rootView3; 101 shows it and hides it again after 10 seconds
    private val messageHandler: WeakHandler<CallFragment> = WeakHandler({ msg ->
        when (msg.what) {
            100 -> {
                if (!ActivityUtils.isDestroyed(hostActivity)) {
                    ViewHelper.hideView(rootView3)
                }
            }
            101 -> {
                if (!ActivityUtils.isDestroyed(hostActivity)) {
                    ViewHelper.showView(rootView3)
                    guessEnabled = false
                    // Example: a question event at 0 s queues 101 for 3 s; the overlay shows then,
                    // and this line queues the hide for 13 s.
                    messageHandler.sendEmptyMessageDelayed(100, 10000L)
                }
            }
        }
    }, this)

    override fun onPreLoad() {
        FootPrintsHolder(rootView, this)
        // controller is only assigned here, and onRoomEvent relies on it being set.
        controller = LiveRoomGiftButton(rootView, this)
        if (CommonHelpers.isInterviewee()) {
            PermissionToggleHolder(rootView, this)
            ToggleButtonHolder(rootView, this)
            FloatingContainerHolder(rootView, this)
        } else {
            CallButtonHolder(rootView, this)
        }
        CallControlsView(rootView, this).videoReady = CommonHelpers.isInterviewee()
    }

    override fun initViews() {
        viewModel4 = ViewModelProvider(this).get(GameRoomViewModel::class.java)
        // Any loadingState emission dismisses the dialog that the close button shows on its later
        // clicks.
        viewModel4.loadingState.observe(this) {
            dialogLazy.value?.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ovf
    }

    override fun initListeners() {
        ViewClicks.setDebouncedClick(closeButton) {
            val tag = AppUtils.unscramble("PtmoFevomaroBmetnBrRgtaiontt")
            val builder = StringBuilder().append(AppUtils.unscramble("ra=lodIoClm"))
            MessageFilter.appendAndLog(builder, privateCallInfo?.roomCallId, Logger2, tag)
            ViewHelper.hideView(rootView3)
            // firstShow is cleared before the destroyed check, so a click while the host activity
            // is destroyed still uses up the first show.
            if (firstShow) {
                firstShow = false
                val roomCallId = privateCallInfo?.roomCallId ?: AppUtils.unscramble("")
                if (!ActivityUtils.isDestroyed(hostActivity)) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    val existing = fragmentManager.findFragmentByTag(AppUtils.unscramble("IeSomlikrDncsaRsoceoistviagG")) as? RoomMenuDialog
                    // A menu already under the same tag is shown again rather than added a second
                    // time. Both paths clear dismissCallback.
                    if (existing != null) {
                        transaction.show(existing)
                        existing.dismissCallback = null
                    } else {
                        val dialog = RoomMenuDialog()
                        val bundle = Bundle()
                        bundle.putString(AppUtils.unscramble("koadol_lric__yme"), roomCallId)
                        dialog.arguments = bundle
                        dialog.dismissCallback = null
                        transaction.add(dialog, AppUtils.unscramble("IeSomlikrDncsaRsoceoistviagG"))
                    }
                    // commitAllowingStateLoss lets the transaction go through even after the host
                    // has saved its state.
                    transaction.commitAllowingStateLoss()
                }
            } else {
                dialogLazy.value?.show()
                val roomCallId = privateCallInfo?.roomCallId ?: AppUtils.unscramble("")
                // The status load runs in viewModel4's scope, not the view's. The loading dialog
                // stays up until loadingState emits.
                viewModel4.viewModelScope.launch(block = GameStatusLoader(roomCallId, viewModel4, null) as suspend CoroutineScope.() -> Unit)
                EventReporter.reportStartEvent(getModeLabel(), roomCallId)
            }
        }

        ViewClicks.setDebouncedClick(avatarView) {
            // Because this runs in the view lifecycle scope, the prompt is cancelled when the
            // fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = PayPromptCoroutine(this@CallFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun initData() {
        avatarView = rootView.findViewById(R.id.k1u)
        closeButton = rootView.findViewById(R.id.k1r)
        rootView3 = rootView.findViewById(R.id.k21)
        // The avatar is visible only to non-interviewees.
        UiUtils.setVisibleIfTrue(avatarView, !CommonHelpers.isInterviewee())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending 100 and 101 messages, so no overlay change runs after destruction.
        messageHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuessGameSelectQuestionEvent(evt: EmptyHolderD) {
        if (guessEnabled) {
            // Two events within 3 s each queue a 101, because guessEnabled is only cleared when
            // the first 101 runs.
            messageHandler.sendEmptyMessageDelayed(101, 3000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(evt: RoomCmdEvent) {
        // Only this room command code opens the gift panel, as the room fragments do on 8207.
        // All other codes are ignored.
        if (evt.code == 8207) {
            controller.sendGift(false)
        }
    }
}
