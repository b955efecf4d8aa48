/*
 * Shows a tip banner with the task name whenever a TaskInfo2 event arrives, then hides it 8
 * seconds later through a delayed handler message. Tapping the banner opens the gift tip dialog,
 * and the close button hides it at once. Only message 100 is handled, and onRelease drops any
 * pending hide.
 */
package app.live.game

import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.setDebouncedClick
import app.events5.Subscribe as BindEventBus
import app.live.model4.TaskInfo2
import gift2.GiftDialogs
import app.ui.handler.WeakHandler
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import app.chat.compose.ChatUtils
import ui.gone
import ui.show
@BindEventBus
class PlayGameTipsView : BaseRoomPresenter {
    var tipText: TextView? = null
    var tipContainer: ConstraintLayout? = null

    /**
     * The WeakHandler is given this presenter, and message 100 is the auto-hide signal.
     */
    val tipHandler: WeakHandler<PlayGameTipsView> =
        WeakHandler({ msg ->
            when (msg.what) {
                100 -> {
                    tipContainer.gone()
                }
            }
        }, this)

    constructor(host: View, lifecycleOwner: LifecycleOwner) : super(host, lifecycleOwner, true)

    override fun bindView(view: View) {
        tipContainer = view.findViewById(R.id.ijm)
        tipText = view.findViewById(R.id.inb)
        val closeBtn: ImageView = view.findViewById(R.id.ine)
        closeBtn.setOnClickListener { tipContainer.gone() }
        tipContainer?.setDebouncedClick {
            ChatUtils.get(GiftDialogs::class.java).showGiftTip(
                host,
                viewModel.getStatusLabel(),
                viewModel.getRoomName()
            )
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayGameTaskTips(taskInfo: TaskInfo2) {
        Logger2.d(
            AppUtils.unscramble("RaassrrreitoyknomCeTotoGlpTlPam"),
            AppUtils.unscramble("oyTiPmTla enkaGssap") + taskInfo
        )
        tipContainer.show()
        tipText?.text =
            AppResources.formatString(
                R.string.s5x,
                taskInfo.taskName ?: AppUtils.unscramble("")
            )
        // Removing the pending hide first restarts the timer: a second task 5 seconds into the
        // first keeps the banner up until 8 seconds after the second.
        tipHandler.removeMessages(100)
        tipHandler.sendMessageDelayed(Message().apply { what = 100 }, 8000L)
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    override fun onRelease() {
        // Clearing all messages keeps a pending hide from touching the views after release.
        tipHandler.removeCallbacksAndMessages(null)
    }
}
