/*
 * Keeps the PK score bar and round countdown in step with room info and event-bus commands.
 * onAttached obtains PkRoundTimerViewModel, shows its timeText in the title, and switches the room
 * to solo when finished becomes true. onRoomInfo and events 8205, 69638 and 69637 restart or
 * cancel the countdown and recompute the bar through one shared pattern: set self, target and
 * total scores, set progress to the self share, then call updateProgress. onRelease pushes null
 * into both observed values. viewModel31 is assigned in onAttached, so onRoomInfo, the event
 * handler and onRelease rely on it having run first.
 */
package app.live.pk

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import org.greenrobot.eventbus.Subscribe
import app.feed3.MultiTask
import app.gift.send.PkRoundTimerViewModel
import app.live.event.NotifyCmdEvent
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import app.live.model4.RemainTimeInfo
import app.util3.Logger2
import app.util3.StringDecoder
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.PKPlayMaskingLayerView
import com.normetra.app.live.live.view.PKScoreProgressView
import org.greenrobot.eventbus.ThreadMode
import pk.welrolor.PkResultCmd
import pk.welrolor.PkScore
import room.presenter.BaseRoomPresenter

@BindEventBus
class PkScorePanel(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, lifecycleOwner) {

    lateinit var viewModel31: PkRoundTimerViewModel
    lateinit var titleView: TextView
    lateinit var scoreProgress: PKScoreProgressView
    lateinit var maskingLayer: PKPlayMaskingLayerView
    lateinit var placeholderView: View

    override fun bindView(view: View) {
        scoreProgress = view.findViewById(R.id.ir_)
        titleView = view.findViewById(R.id.ilm)
        maskingLayer = view.findViewById(R.id.l1p)
        val tipsLayer = view.findViewById<PKPlayMaskingLayerView?>(R.id.ils)
        val avatarView = view.findViewById<ImageView?>(R.id.ij5)
        // Posted to the progress view's queue, so MultiTask runs after the current layout pass
        // instead of inside bindView.
        scoreProgress.post(MultiTask(this, 7))
    }

    override fun onAttached() {
        viewModel31 = ViewModelProvider(host).get(PkRoundTimerViewModel::class.java)
        // Titles follow the view model's time text for as long as lifecycleOwner is active.
        viewModel31.timeText.observeNonNull(this.lifecycleOwner) { titleView.setText(it) }
        viewModel31.finished.observeNonNull(
            this.lifecycleOwner,
            fun(it: Boolean) {
                Logger2.d(StringDecoder.decode("RKeroloogneSotoPCmelrrsrcsoPr"), "cDi=oinnthFnsuwo$it")
                // Only a true value acts; false leaves the room state alone.
                if (it) {
                    EventBus.postRequest(NotifyCmdEvent(69633, 1))
                    viewModel.uiEvent.value =
                        PkRoomState(
                            LiveModel.SOLO_LIVE,
                            null,
                            null,
                            null
                        )
                }
            })

        // Resumes a countdown already known from the current room state; a missing pkTime or a
        // value of zero or less starts none.
        var remainTimeInfo = viewModel.uiEvent.value?.pkTime
        val remainSeconds = remainTimeInfo?.remainSeconds ?: 0
        if (remainSeconds > 0) {
            viewModel31.startCountdown(remainSeconds, this.isSelfRoom(), false)
        }
    }

    override fun onRelease() {
        Logger2.d(
            StringDecoder.decode("RKeroloogneSotoPCmelrrsrcsoPr"),
            StringDecoder.decode("Pmeridnrorew torVlocseyPMsooSooeesDRgK")
        )
        // Both observed values are set to null on release.
        viewModel31.timeText.update(null)
        viewModel31.finished.update(null)
        Logger2.d(StringDecoder.decode("PmeridorewKosoSgePecMooRrVls"), StringDecoder.decode("rsaeltaeaDe"))
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger2.d(
            StringDecoder.decode("RKeroloogneSotoPCmelrrsrcsoPr"),
            StringDecoder.decode("omCeoeoh ooaonomIdRRf=dngMn") + info.roomId +
                StringDecoder.decode(" Irdmoro=.oImofon") + info.pkId +
                StringDecoder.decode(" Ioom=rd") + viewModel31.label
        )

        // Non-PK rooms leave the score bar and countdown untouched.
        if (info.isPkLive) {
            // Same PK with a running countdown: nothing to refresh
            val equals =
                viewModel31.label == info.pkId && viewModel31.countdownJob?.isActive ?: false
            if (equals) {
                return
            }

            // Zero or a missing remaining time keeps whatever countdown is running; the third
            // argument is true only when pkInfo says the PK ended.
            val remainTime = info.pkInfo?.remainTime ?: 0
            if (remainTime > 0) {
                viewModel31.startCountdown(
                    remainTime,
                    isSelfRoom(),
                    info.pkInfo?.isEnded == true
                )
            }

            val mySelfScore = info.pkInfo?.selfScore ?: 0
            val targetScore = info.pkInfo?.targetScore ?: 0
            scoreProgress.selfScore = mySelfScore
            scoreProgress.targetScore = targetScore
            val total = targetScore + mySelfScore
            scoreProgress.totalScore = total
            // Example: self 30 and target 10 give total 40 and progress 0.75. Zero total falls
            // back to 0.5, a centered bar, because 0f / 0 would give NaN.
            scoreProgress.progress = if (total > 0) mySelfScore.toFloat() / total else 0.5f
            scoreProgress.updateProgress()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotifyCmdEvent) {
        Logger2.d(
            StringDecoder.decode("RKeroloogneSotoPCmelrrsrcsoPr"),
            StringDecoder.decode("ooevoPEedRtCoen Ktnvn=me") + event.code
        )
        val data = event.data
        when (event.code) {
            8205 -> {
                val remainTimeInfo = data as? RemainTimeInfo
                // Without a RemainTimeInfo payload the countdown starts at 300 seconds; the scores
                // are zeroed and the bar is centered.
                viewModel31.startCountdown(remainTimeInfo?.remainSeconds ?: 300, isSelfRoom(), false)
                scoreProgress.selfScore = 0
                scoreProgress.targetScore = 0
                scoreProgress.totalScore = 0
                scoreProgress.progress = 0.5f
                scoreProgress.updateProgress()
            }

            69638 -> {
                // The cast throws if data is not a PkScore; the bar math then matches onRoomInfo.
                val score = data as PkScore
                val meScore = score.meScore
                val targetScore = score.targetScore
                scoreProgress.selfScore = meScore
                scoreProgress.targetScore = targetScore
                val total = targetScore + meScore
                scoreProgress.totalScore = total
                scoreProgress.progress = if (total > 0) meScore.toFloat() / total else 0.5f
                scoreProgress.updateProgress()
            }

            69637 -> {
                val result = data as PkResultCmd
                when (result.result) {
                    1 -> {
                        // Result 1 restarts the countdown from the command's remainTime with the
                        // ended flag set, then posts 69633 with payload 4, which differs from the
                        // payload 1 sent when the timer finishes.
                        viewModel31.startCountdown(result.remainTime, this.isSelfRoom(), true)
                        EventBus.postRequest(NotifyCmdEvent(69633, 4))
                    }

                    2, 3 -> {
                        // Results 2 and 3 only stop the running countdown; the score bar keeps its
                        // last values.
                        viewModel31.countdownJob?.cancel(null)
                        Logger2.d(
                            StringDecoder.decode("PmeridorewKosoSgePecMooRrVls"),
                            StringDecoder.decode("clnboaeJc")
                        )
                    }
                }
            }
        }
    }
}
