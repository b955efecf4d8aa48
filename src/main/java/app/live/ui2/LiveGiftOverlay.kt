/*
 * Queues gift records and lucky-gift commands for a room and plays them one at a time in two
 * animation views added to the container. enqueue, drawTop, finishAction, onRoomInfo and the gift
 * coroutine all call playNext. playNext polls the queue only while the playing flag is clear, so
 * that flag serialises playback. A room event with code 4121 sets roomEnded, cancels the running
 * job and the lucky animator, and keeps enqueue, finishAction and the gift coroutine from starting
 * more items until onRoomInfo clears it.
 */
package app.live.ui2

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import animation.SlideAnimation
import app.live.features.ErrorWrapper
import app.live.model4.GiftRecord
import app.live.notify2.LuckyGiftCmd
import app.settings2.TimeoutSettings
import app.storage.UiUtils
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.GiftFloatAnimView
import com.normetra.app.live.live.view.LuckyGiftFloatAnimView
import app.events5.Subscribe as BindEventBus
import helpers.LaunchFragmentHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import java.util.LinkedList
import java.util.concurrent.CancellationException

@BindEventBus
class LiveGiftOverlay(
  private val container: FrameLayout,
  lifecycleOwner: LifecycleOwner,
) : BaseRoomPresenter(container, lifecycleOwner) {

  /**
   * Plays GiftRecord entries; the duration returned by addGiftAnimation sets how long the
   * coroutine waits.
   */
  internal val giftAnimView: GiftFloatAnimView
  private val luckyAnimView: LuckyGiftFloatAnimView

  /**
   * FIFO of pending items. Types other than LuckyGiftCmd and GiftRecord are logged and dropped
   * when polled.
   */
  internal val pending: LinkedList<Any> = LinkedList<Any>()

  /**
   * True from the moment an item is polled until its animation ends or its job is cancelled.
   */
  internal var playing = false

  private var roomEnded = false

  /**
   * Only GiftRecord playback stores a job here; lucky gifts are stopped through their animator
   * instead.
   */
  private var playJob: Job? = null

  internal val animConfig = TimeoutSettings()

  // Slide distance is the screen width
  private val slideAnimation = SlideAnimation { _: View ->
    container.context.resources.displayMetrics.widthPixels.toFloat()
  }

  /**
   * Receives clicks forwarded from giftAnimView; while it is null, clicks are ignored.
   */
  var onGiftClick: ((app.live.model4.GiftRecord) -> Unit)? = null

  override fun bindView(view: View) {
  }

  init {
    giftAnimView = GiftFloatAnimView(container.context, null)
    app.util3.Logger2.d(
      app.util3.AppUtils.unscramble("RlnnlmAtraooilteCoFmoor"),
      app.util3.AppUtils.unscramble("cettVeiaitlm AroaiFfnwGe"),
    )
    // Both views start hidden and get shown only when they play.
    giftAnimView.visibility = View.GONE
    container.addView(giftAnimView, createLayoutParams())
    giftAnimView.onGiftFloatAnimClick = { gift -> onGiftClick?.invoke(gift) }

    luckyAnimView = LuckyGiftFloatAnimView(container.context, null, 0)
    app.util3.Logger2.d(
      app.util3.AppUtils.unscramble("RlnnlmAtraooilteCoFmoor"),
      app.util3.AppUtils.unscramble("cekttVeufAe inryaaFiGwocLlmti"),
    )
    // Enter time comes from getRetryLimit; stop and exit times come from two preference keys and
    // default to 0 when a key is absent.
    luckyAnimView.enterAnimTimeMillis = animConfig.getRetryLimit().toLong()
    luckyAnimView.stopTimeMillis = animConfig.prefs
      .getInt(app.util3.AppUtils.unscramble("stoemt_ip"), 0).toLong()
    luckyAnimView.exitTimeMillis = animConfig.prefs
      .getInt(app.util3.AppUtils.unscramble("etiemx_it"), 0).toLong()
    // The lucky path resumes the queue only through this callback; without it, playing would stay
    // true after a lucky gift.
    luckyAnimView.onAnimEnd = {
      finishAction()
      luckyAnimView.visibility = View.GONE
    }
    luckyAnimView.visibility = View.GONE
    container.addView(luckyAnimView, createLayoutParams())
    luckyAnimView.onGoClickListener = { _, _ ->
    }
  }

  /**
   * Builds a fresh params object per call: full width, wrap height, 85 dp below the top and
   * centred horizontally.
   */
  private fun createLayoutParams(): FrameLayout.LayoutParams {
    val params = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.WRAP_CONTENT,
    )
    params.topMargin = UiUtils.dpToPxInt(85)
    params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    return params
  }

  internal fun finishAction() {
      // Hides the whole container, not only the lucky view, between items.
      container.visibility = View.GONE
      playing = false
      if (!roomEnded) playNext()
    }

  /** Queues a LuckyGiftCmd or GiftRecord (RoomMessageHolder hands them on) and plays it when its turn comes. */
  fun enqueue(item: Any) {
    pending.add(item)
    if (!roomEnded) playNext()
  }

  /** playNext under the name that MessageUser calls after queuing a gift broadcast's record. */
  fun drawTop() = playNext()

  private fun playNext() {
    app.util3.Logger2.d(app.util3.AppUtils.unscramble("RlnnlmAtraooilteCoFmoor"), app.util3.AppUtils.unscramble("cNhxkce et") + playing)
    // A busy or empty state leaves everything untouched; the item waits for the next finish.
    if (!playing && pending.isNotEmpty()) {
      container.visibility = View.VISIBLE
      val cmd = pending.poll()
      if (cmd != null) {
        app.util3.Logger2.d(app.util3.AppUtils.unscramble("RlnnlmAtraooilteCoFmoor"), app.util3.AppUtils.unscramble("ply a") + cmd)
        playing = true
        when (cmd) {
          is LuckyGiftCmd -> {
            // The show call runs after the view has processed its queued messages.
            luckyAnimView.post { luckyAnimView.show(cmd) }
          }

          is GiftRecord -> {
            // The timing is 1000 ms, then the animation's duration, then 1000 ms. A 3000 ms
            // duration hides the container about 5000 ms after the poll.
            val job = LaunchFragmentHelper.scopeOf(luckyAnimView).launch {
              delay(1000)
              container.visibility = View.VISIBLE
              val showDuration = giftAnimView.addGiftAnimation(cmd)
              delay(showDuration)
              delay(1000)
              container.visibility = View.GONE
              playing = false
              if (!roomEnded) playNext()
            }
            // On cancellation the tail of the coroutine never runs, so this resets the state. It
            // does not call playNext, so queued items wait for onRoomInfo.
            job.invokeOnCompletion { cause ->
              if (cause is CancellationException) {
                container.visibility = View.GONE
                playing = false
              }
            }
            playJob = job
          }

          else -> {
            app.util3.Logger2.e(
              app.util3.AppUtils.unscramble("RlnnlmAtraooilteCoFmoor"),
              app.util3.AppUtils.unscramble("Fe tmaDFaa lio: b rng tuado") + cmd + app.util3.AppUtils.unscramble(" sropno detptu"),
            )
            // Moves on at once; each unknown item is skipped recursively.
            playing = false
            playNext()
          }
        }
      }
    }
  }

  override fun onRoomInfo(info: LiveRoomInfo) {
    luckyAnimView.updateLayoutParams { createLayoutParams() }
    giftAnimView.updateLayoutParams { createLayoutParams() }
    // Clears roomEnded so the queue resumes in the new room.
    roomEnded = false
    playNext()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveRoomEvent(event: ErrorWrapper) {
    // Only the first such event acts; repeats are ignored while roomEnded is set.
    if (event.code.toLong() == 4121L && !roomEnded) {
      roomEnded = true
      // Cancelling triggers the completion handler above, which resets the playing flag and hides
      // the container.
      playJob?.cancel(null)
      luckyAnimView.animatorSet.cancel()
    }
  }
}
