/*
 * Shows a ticket countdown in a view inflated from a stub on first use, with the ticket coin and
 * remaining seconds. The countdown is started either by a 4194 event for the current room or by
 * onRoomInfo when the saved ticket belongs to that live room. Each start cancels the previous
 * CountDownTimer, so only one updates the seconds text. The view hides when the timer finishes,
 * and onRelease stops the timer.
 */
package app.live.gift2

import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.Subscribe
import app.events5.Subscribe as RegisterEventBus
import app.live.features.ErrorWrapper
import app.util3.Logger2
import app.util3.unscramble
import app.ui2.ViewHelper
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TicketEntity
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * 门票倒计时控制器
 */
@RegisterEventBus
class TicketCountdownController(
    host: View, lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(host, lifecycleOwner) {

    var countdownView: View? = null
    var countDownTimer: CountDownTimer? = null
    var secondsView: TextView? = null

    fun showCountdown(entity: TicketEntity) {
        // For example fSec 60 and wSec 15 give 45 seconds; a negative result is logged and nothing
        // is shown, while zero still proceeds.
        val remainSec = entity.fSec - entity.wSec
        if (remainSec < 0) {
            Logger2.e(
                "xiCdolsetnecnthoC-olurntkwoTr".unscramble(),
                "cr  rdroe".unscramble() + entity.fSec + "," + entity.wSec
            )
            return
        }
        Logger2.i("xiCdolsetnecnthoC-olurntkwoTr".unscramble(), "s tntoo:u twcdd crna".unscramble() + remainSec)
        // Kept after inflation because a stub can be inflated only once, and later lookups of its
        // id return null.
        if (countdownView == null) {
            val stub = host.findViewById<ViewStub?>(R.id.vsTicketCountdown)
            if (stub == null) {
                Logger2.e("xiCdolsetnecnthoC-olurntkwoTr".unscramble(), "vre rrso".unscramble())
                return
            }
            countdownView = stub.inflate()
        }
        ViewHelper.show(countdownView)
        secondsView = countdownView?.findViewById(R.id.tvTicketCountdown)
        val coinView = countdownView?.findViewById<TextView>(R.id.tvTicketCoin)
        coinView?.text = entity.ticketCoin.toString()
        // Starts at the full fSec; CountDownTimer ticks once on start, so this is replaced by the
        // remaining seconds at once.
        secondsView?.text = "${entity.fSec}s"
        // Repeated events would otherwise leave two timers writing the same TextView and racing to
        // hide it.
        countDownTimer?.cancel()
        // 倒计时按毫秒计，每秒刷新一次剩余秒数
        val timer = object : CountDownTimer(remainSec * 1000L, 1000L) {
            override fun onFinish() {
                countDownTimer?.cancel()
                countDownTimer = null
                ViewHelper.hide(countdownView)
                Logger2.i("xiCdolsetnecnthoC-olurntkwoTr".unscramble(), "ttiknehifsc i".unscramble())
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 44980 ms shows "44s".
                secondsView?.text = "${millisUntilFinished / 1000}s"
            }
        }
        countDownTimer = timer
        timer.start()
    }

    override fun bindView(host: View) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ticketEvent(event: ErrorWrapper) {
        if (event.code == 4194) {
            val data = event.data
            // Tickets for other rooms are ignored.
            if (data is TicketEntity && data.liveId == viewModel.getRoomName()) {
                showCountdown(data)
            }
        }
    }

    override fun onRelease() {
        // Stops ticking, and a later onFinish hide, after release; the view keeps its last state.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        val ticket = viewModel.ticket
        if (ticket != null && info.liveId == ticket.liveId) {
            showCountdown(ticket)
        }
    }
}
