/*
 * Shows the outcome of a PK round as two result badges, then moves the left badge onto an anchor
 * view while shrinking it. It is driven by room-info refreshes and by event-bus commands delivered
 * on the main thread. Both paths first call resetViews, so an earlier presentation is cleared
 * before a new one starts. It shares a PkRoundTimerViewModel whose label and enabled fields decide
 * whether an ended PK has already been handled. The views are lateinit and are set only in
 * bindView, so every other method relies on bindView having run first.
 */
package app.live.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ext.dpFloat
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import org.greenrobot.eventbus.Subscribe
import app.gift.send.PkRoundTimerViewModel
import app.live.dispatch.CallbackTask2
import app.live.event.NotifyCmdEvent
import app.live.model4.LiveModel
import app.live.model4.PkRoomState
import app.monitor.Analytics2
import app.monitor.MatchMode
import app.settings2.PrefStore
import app.ui2.gone
import app.ui2.invisible
import app.ui2.show
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode
import pk.welrolor.PkResultCmd
import room.presenter.BaseRoomPresenter

@BindEventBus
class PkResultPanel(
    view: View,
    lifecycleOwner: LifecycleOwner,
) : BaseRoomPresenter(view, lifecycleOwner) {

    /**
     * Read and written by onRoomInfo: label holds the previous pkId, and enabled is always reset
     * to false there.
     */
    lateinit var viewModel30: PkRoundTimerViewModel
    lateinit var crownView: ImageView
    lateinit var leftBadge: ImageView
    lateinit var anchorView: View
    lateinit var rightBadge: ImageView

    /**
     * 10 dp converted to pixels and truncated to Int; it is added to the final dx of the badge
     * flight, so the badge lands slightly right of the computed spot.
     */
    val xOffset = 10.dpFloat.toInt()
    val yOffset = 10.dpFloat.toInt()

    override fun bindView(view: View) {
        viewModel30 = ViewModelProvider(host).get(PkRoundTimerViewModel::class.java)
        crownView = view.findViewById(R.id.ij8)
        leftBadge = view.findViewById(R.id.ij9)
        anchorView = view.findViewById(R.id.iaq)
        rightBadge = view.findViewById(R.id.ipu)
    }

    /**
     * Logs the state, clears the badges, and for a live PK that has ended schedules a delayed
     * CallbackTask2 unless the skip rule matches; it then records the new pkId.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        Logger2.log(
            StringDecoder.decode("RKltePtooulRnmrsoreolC"),
            StringDecoder.decode("omCeoeoh ooaonomIdRRf=dngMn") + info.roomId +
                StringDecoder.decode(" uatt=ss") + info.pkInfo?.status +
                StringDecoder.decode(" Irdmoro=.oImofon") + info.pkId +
                StringDecoder.decode(" Ioom=rd") + viewModel30.label +
                " roogsRfeiInsCinFamoh=td" + viewModel30.enabled
        )
        resetViews()
        if (info.isPkLive) {
            // A missing pkInfo counts as not ended, so nothing is scheduled.
            val finished = info.pkInfo?.isEnded ?: false
            if (finished) {
                val title = info.pkId ?: StringDecoder.decode("")
                // In the owner's room, skip follows enabled alone. Elsewhere it skips only a
                // repeat of the same PK: first call with pkId "A" and label null gives skip false;
                // after label becomes "A" and enabled false, a second call gives true && true, so
                // it skips.
                val skip = if (isSelfRoom()) {
                    viewModel30.enabled
                } else {
                    !viewModel30.enabled && viewModel30.label == title
                }

                if (!skip) {
                    // Runs 500 ms later on crownView's handler, passing this panel and the same
                    // info.
                    crownView.postDelayed(CallbackTask2(4, this, info), 500L)
                }
            }
        }
        // Must come after the skip test, which compares the old label with the new pkId; updating
        // it first would make every non-owner call skip.
        viewModel30.label = info.pkId
        viewModel30.enabled = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotifyCmdEvent) {
        when (event.code) {
            8205 -> {
                resetViews()
            }

            // The cast throws ClassCastException if this code ever arrives with other data.
            69637 -> {
                val data = event.data as PkResultCmd
                resetViews()
                // A null or blank error message shows no toast.
                data.errMsg?.let {
                    if (!it.isBlank()) {
                        ToastUtils.showShort(data.errMsg)
                    }
                }

                // Result 1 animates the badges, 2 and 3 return to solo mode, and any other value
                // only reaches the analytics call below.
                when (data.result) {
                    1 -> showResult(data.getMeWin(), data.getTargetWin())
                    2, 3 -> returnToSolo()
                }

                // Sent for every 69637 event whatever the result; the target anchor uid is null
                // when any link in cInfo is missing.
                Analytics2.sendEvent(
                    isSelfRoom(),
                    MatchMode.PK_RESULT,
                    1,
                    data.result.toString(),
                    data.cInfo?.pkResult?.target?.anchorUid,
                    data.errMsg
                )
            }
        }
    }

    /**
     * A null own result returns before anything is shown; a null target result still gets an icon
     * through pkIcon's fallback.
     */
    fun showResult(result1: Int?, result2: Int?) {
        if (result1 == null) {
            return
        }

        val icon = pkIcon(result1)
        leftBadge.show()
        leftBadge.setImageResource(icon)
        rightBadge.setImageResource(pkIcon(result2))

        // The anchor's screen position is captured now and reused in the delayed flight two
        // seconds later, so anchor movement in between is not picked up.
        val anchorLocation = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(anchorLocation)
        if (PrefStore.isHlsEnabled()) {
            Logger2.d(
                StringDecoder.decode("RKltePtooulRnmrsoreolC"),
                StringDecoder.decode("pKlmPasioPAdR lnyntue=es") + anchorLocation[0] + '-' + anchorLocation[1]
            )
        }

        // The 500 ms duration set on the AnimatorSet applies to both child animators; each
        // animates from 0 up to 1.3 and settles at 1.
        val animSet = AnimatorSet()
        animSet.duration = 500L
        val objectAnimator1 = ObjectAnimator.ofFloat(leftBadge, StringDecoder.decode("sXclea"),
            0.0f,
            1.3f,
            1.0f
        )

        val objectAnimator2 = ObjectAnimator.ofFloat(leftBadge, StringDecoder.decode("sYclea"),
            0.0f,
            1.3f,
            1.0f
        )

        animSet.playTogether(objectAnimator1, objectAnimator2)
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The crown appears only for result 1.
                if (result1 == 1) {
                    crownView.show()
                }

                // Read once the pop-in ends and before the 2 s delay, so this is where the flight
                // starts measuring from.
                val badgeLocation = intArrayOf(0, 0)
                leftBadge.getLocationOnScreen(badgeLocation)

                // Move the badge from its current position onto the anchor view while shrinking it
                leftBadge.postDelayed({
                    if (PrefStore.isHlsEnabled()) {
                        Logger2.d(
                            StringDecoder.decode("RKltePtooulRnmrsoreolC"),
                            StringDecoder.decode("pKlmnidr=RAnt PytAnaanmslioouEPisastteon ") +
                                badgeLocation[0] + '-' + badgeLocation[1]
                        )
                    }

                    // Example: anchor x 300, width 100, badge x 50, xOffset 30 px gives 300 - (100
                    // + 50) + 30 = 180. The vertical offset uses the same form with height and
                    // yOffset.
                    val dx = anchorLocation[0] - (anchorView.width + badgeLocation[0]) + xOffset
                    val dy = anchorLocation[1] - (anchorView.height + badgeLocation[1]) + yOffset
                    if (PrefStore.isHlsEnabled()) {
                        Logger2.d(
                            StringDecoder.decode("RKltePtooulRnmrsoreolC"),
                            "panxMilc=Ayd aimg" + dx + " dy=" + dy + StringDecoder.decode(" =szei") +
                                anchorView.width + '-' + anchorView.height +
                                StringDecoder.decode(" ef=Yostf") + yOffset
                        )
                    }

                    // Four animators share a 666 ms run: the two translations go from the current
                    // translation to dx/dy, and the other two go from 1.0 to 0.4.
                    val animSet = AnimatorSet()
                    animSet.duration = 666L
                    val objectAnimator1 = ObjectAnimator.ofFloat(leftBadge, StringDecoder.decode("tlnsXtnaaori"),
                        leftBadge.translationX,
                        dx.toFloat()
                    )

                    val objectAnimator2 = ObjectAnimator.ofFloat(leftBadge, StringDecoder.decode("tlnsYtnaaori"),
                        leftBadge.translationY,
                        dy.toFloat()
                    )

                    val objectAnimator3 = ObjectAnimator.ofFloat(leftBadge, StringDecoder.decode("sXclea"),
                        1.0f,
                        0.4f
                    )

                    val objectAnimator4 = ObjectAnimator.ofFloat(leftBadge, StringDecoder.decode("sYclea"),
                        1.0f,
                        0.4f
                    )

                    animSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
                    animSet.addListener(ImageFadeAnimatorListener(this@PkResultPanel))
                    animSet.start()
                }, 2000L)


            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
        animSet.start()
    }

    /**
     * Posts command 69633 with payload 1, then switches the room state to SOLO_LIVE with every
     * other field null; PkScorePanel takes the same two steps when its timer finishes.
     */
    fun returnToSolo() {
        EventBus.postRequest(NotifyCmdEvent(69633, 1))
        viewModel.uiEvent.value = PkRoomState(LiveModel.SOLO_LIVE, null, null, null)
    }

    override fun onRelease() {}

    /**
     * The left badge is gone, so it leaves the layout; the right badge stays invisible but keeps
     * its space. Translations return to zero because the flight animators start from the current
     * translation.
     */
    fun resetViews() {
        leftBadge.gone()
        rightBadge.invisible()
        leftBadge.translationX = 0.0f
        leftBadge.translationY = 0.0f
    }

    companion object {
        @JvmStatic
        fun pkIcon(result: Int?): Int = when (result) {
            1 -> R.mipmap.ncn
            2 -> R.mipmap.ncp
            else -> R.mipmap.ncq
        }
    }
}
