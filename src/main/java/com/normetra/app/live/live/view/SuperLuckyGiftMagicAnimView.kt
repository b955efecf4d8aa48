/*
 * Plays a lucky-gift effect. startAnimation places one of two inflated gift images at a screen
 * point and sends a MicMagicAnimData through the WeakHandler, which calls handleAddGift 166 ms
 * later. handleAddGift takes a pooled GiftStreamerView or makes a new one. It pins that view over
 * the gift image with a ConstraintSet, moves it toward the cached anchor position, then fades it
 * out. Maps keep each streamer's last animator and base translation so pooled views can be reused,
 * and onDetachedFromWindow drops pending handler messages.
 */
package com.normetra.app.live.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.ui.anim.GiftStreamerDetachAction
import app.live.ui2.LuckyGiftComboAction
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.gift.MicMagicAnimData
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.lib_commons.widget.GiftStreamerView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import app.events.CommonUtils
import app.ui.handler.WeakHandler
import app.util3.AppUtils
import app.util3.Logger2
import app.monitor.QuataTixPositionCache
import app.util.isValidPosition as isValid
import app.chat.helper.ChatMessageHelper
import app.settings2.PrefStore
import app.camera.dispatch.DeferredTask
import app.ui.dpToPxFloat
import app.ui2.TickTimer
import app.ui2.ViewHelper
import java.util.concurrent.TimeUnit

/**
 * Both constructor overloads take a non-null AttributeSet, so the view can be created by XML
 * inflation but not from a Context alone.
 */
class SuperLuckyGiftMagicAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayoutWrapper(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var streamerGift:StreamerGift?=null
    /**
     * Holds the layout position taken from the first image positioned with flag set. Both image
     * views share this one pair, and 0,0 means nothing has been captured yet.
     */
    var startY: Float = 0.0f
    var startX: Float = 0.0f

    val firstImageView: ImageView
    val secondImageView: ImageView
    /**
     * Pool of streamer views. handleAddGift appends to it and does not remove entries here.
     */
    val streamerViews: ArrayList<GiftStreamerView> = ArrayList()
    /**
     * Holds the last animator started for each pooled streamer. handleAddGift reuses a view only
     * when its entry exists, is not running and the view is visible.
     */
    val runningAnimators = HashMap<GiftStreamerView, Animator>()
    /**
     * Holds the translation each streamer view had when first used. It is restored before every
     * run so dx and dy always apply from the same base.
     */
    val viewOffsets: HashMap<View, PointF> = HashMap()
    val comboCounts: HashMap<Int, Int> = HashMap()

    /**
     * Inflating with attachToRoot true returns this layout, so findViewById returns the first ivc
     * found. The second copy is inflated detached, added, and searched within its own root, which
     * keeps the two images distinct.
     */
    init {
        firstImageView = InflaterProvider.from(context).inflate(R.layout.mcg, this, true).findViewById(R.id.ivc)
        secondImageView = InflaterProvider.from(context).inflate(R.layout.mcg, this, false).also { addView(it) }.findViewById(R.id.ivc)
    }

    /**
     * Holds this view weakly. Message 100 carries a MicMagicAnimData from startAnimation to
     * handleAddGift, and other codes are ignored.
     */
    @JvmField
    val handler = WeakHandler<SuperLuckyGiftMagicAnimView>(
        { msg ->
            when (msg.what) {
                100 -> {
                    handleAddGift(msg.obj)
                }
            }
        }, this
    )


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A null token removes every pending message and callback, so a queued message 100 cannot
        // reach handleAddGift after detach.
        handler.removeCallbacksAndMessages(null)
        Logger2.d(
            AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
            AppUtils.unscramble("reeeAsosvgMlamle")
        )
        comboCounts.clear()

        ViewHelper.release(this)
        Logger2.d(
            AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
            AppUtils.unscramble("clare")
        )
        Logger2.d(
            AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
            AppUtils.unscramble("oaFinhmwentWcoordedD")
        )
    }

    /**
     * giftIndex picks the image: DEFAULT_INDEX selects the first and any other value the second.
     * When flag is true and startPosition passes isValid, that screen point becomes the image's
     * centre. With flag false, startPosition is passed on unchanged as the start position.
     */
    fun startAnimation(
        giftIndex: Int,
        startPosition: IntArray,
        data: StreamerGift,
        flag: Boolean
    ) {
        var mLocation: IntArray = startPosition
        val selectedImageView = if (giftIndex == DEFAULT_INDEX) {
            firstImageView
        } else {
            secondImageView
        }
        selectedImageView.setImageResource(R.mipmap.n9n)

        if (flag) {
            // Captured only while the pair is still 0,0, so a real position of exactly 0,0 would
            // be captured again on the next call.
            if (startX == 0.0f && startY == 0.0f) {
                startX = selectedImageView.x
                startY = selectedImageView.y
            }
            if (!startPosition.isValid()) {
                selectedImageView.x = startX
                selectedImageView.y = startY
            } else {
                val parentLocation = intArrayOf(0, 0)
                (selectedImageView.parent as ViewGroup).getLocationOnScreen(parentLocation)
                Logger2.d(
                    AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
                    AppUtils.unscramble("sfgi na=tPoettaitoItLeorGnisnaempcio").plus(parentLocation[0]).plus('-')
                        .plus(parentLocation[1])
                )
                // Converts the screen point into parent coordinates and centres the image on it.
                // For point 500,800, parent at 0,200 and a 100x100 image, x=450 and y=550. The
                // width/2 and height/2 use integer division.
                selectedImageView.x =
                    startPosition[0].toFloat() - parentLocation[0] - selectedImageView.width / 2
                selectedImageView.y =
                    startPosition[1].toFloat() - parentLocation[1] - selectedImageView.height / 2
            }
            // mLocation is re-read from the moved view, so later steps get the image's top-left on
            // screen rather than the requested point.
            mLocation = intArrayOf(0, 0)
            selectedImageView.getLocationOnScreen(mLocation)
        }

        ViewHelper.refresh(selectedImageView)

        val comboCount = comboCounts[giftIndex] ?: 1
        val listData = MicMagicAnimData().apply {
            setGiftImageView(selectedImageView)
            setItem(data)
            setStartPos(mLocation)
        }

        Logger2.d(
            AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
            AppUtils.unscramble("trcbreo=Moemsdc Ivia").plus(data.getComboId()).plus(AppUtils.unscramble(" emuCcor=ortbn"))
                .plus(data.getCurrentCombo())
                .plus(AppUtils.unscramble(" emuCcor=ortbn")).plus(data.getComboTotal()).plus(AppUtils.unscramble(" =nm1u"))
                .plus(comboCount)
        )
        // Reaches handleAddGift 166 ms later, unless the view detaches first and the message is
        // removed.
        handler.sendMessageDelayed(Message().apply {
            what = 100
            obj = listData
        }, 166L)

        // Runs apart from the handler message and is not cancelled in onDetachedFromWindow.
        ChatMessageHelper.postDelayed(50, TimeUnit.MILLISECONDS, LuckyGiftComboAction(this, giftIndex, data, mLocation))
    }

    private fun handleAddGift(msg: Any?) {
        val data = if (msg is MicMagicAnimData) msg else null ?: return

        val cp = ConstraintSet()
        val anchorPosition = QuataTixPositionCache.anchorPosition
        if (PrefStore.isHlsEnabled()) {
            Logger2.d(
                AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
                AppUtils.unscramble("trcevixsnedMarei= ").plus(data.getIndex())
                    .plus(AppUtils.unscramble(" ud=i")).plus(data.getInfo()?.toUid)
                    .plus(AppUtils.unscramble(" odnP=es")).plus(anchorPosition)
            )
        }
        val giftImageView: View = data.getGiftImageView() ?: return
        val startPosArray = data.getStartPos()
        // Missing data aborts quietly, while present but invalid positions go to the retry below.
        if (anchorPosition == null || startPosArray == null) return
        if (!startPosArray.isValid() || !anchorPosition.isValid()) {
            // Posts DeferredTask(7, ...) on the gift image one second later and leaves pooled
            // views untouched.
            data.getGiftImageView()?.postDelayed(DeferredTask(7, this, data),1000L)
            return
        }

        val startXY = startPosArray
        val endXY = anchorPosition


        // reuse an idle streamer view whose previous animation has finished
        var targetIcs: GiftStreamerView? = null
        for (ics in streamerViews) {
            val anim = runningAnimators[ics]
            val visible = ics?.isVisible ?: false
            val isEnd = anim == null || anim.isRunning || !visible
            if (isEnd) continue
            targetIcs = ics
            if (PrefStore.isHlsEnabled()) {
                Logger2.d(
                    AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
                    AppUtils.unscramble("fdaesdmw=eiigiItVlIeln ").plus(streamerViews.size)
                )
            }

            break
        }
        // No reusable view was found, so the pool grows by one.
        if (targetIcs == null) {
            targetIcs = GiftStreamerView(context)
            streamerViews.add(targetIcs)
        }
        if (PrefStore.isHlsEnabled()) {
            Logger2.d(
                AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
                AppUtils.unscramble("fdaegricnIiiaCim owdeceIwl=magVVemNheal").plus(streamerViews.size)
            )
        }
        val lottiePhoto = targetIcs

        if (indexOfChild(lottiePhoto) == -1) {
            // A new view has id -1, and ConstraintSet needs a real id to address it.
            if (lottiePhoto.id == -1) {
                lottiePhoto.id = View.generateViewId()
            }
            addView(lottiePhoto)
        }
        lottiePhoto.alpha = 1f

        // Cloning after addView makes the set include the streamer view. applyTo then sets every
        // child's constraints from this snapshot plus the edits.
        cp.clone(this)

        cp.getConstraint(lottiePhoto.id).layout.mWidth = giftImageView.width
        cp.getConstraint(lottiePhoto.id).layout.mHeight = giftImageView.height
        // In ConstraintSet, 6 is START, 3 is TOP and 0 is PARENT_ID. The view's start and top get
        // the gift image's x and y as margins, so it covers the image at the same size.
        cp.connect(
            lottiePhoto.id, 6, 0, 6, CommonUtils.roundFloat(giftImageView.x)
        )
        val rooty = giftImageView.y + rootView.y
        cp.connect(
            lottiePhoto.id,
            3,
            0,
            3,
            CommonUtils.roundFloat(rooty)
        )
        cp.applyTo(this)

        // The first run stores the view's current translation, and later runs read it back. A
        // reused view therefore starts from its original offset, not from where its last run
        // ended.
        var point = viewOffsets[lottiePhoto]
        if (point == null) {
            point = PointF(lottiePhoto.translationX, lottiePhoto.translationY)
        }
        viewOffsets[lottiePhoto] = point

        lottiePhoto.scaleY = 1f
        lottiePhoto.scaleX = 1f
        lottiePhoto.translationX = point.x
        lottiePhoto.translationY = point.y
        lottiePhoto.alpha = 1f


        // dx aims at the anchor from the image's horizontal centre, and dy aims from its bottom
        // edge, 15 dp higher. With start 450,550, a 100x100 image, anchor 300,200 and 15 dp = 30
        // px: dx=-200 and dy=200-650-30=-480.
        val dx = endXY[0] - (startXY[0] + giftImageView.width / 2)
        val dy = endXY[1] - (startXY[1] + giftImageView.height) - 15.dpToPxFloat().toInt()
        Logger2.d(
            AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt"),
            AppUtils.unscramble("piimlMn=a MicxAcdyga").plus(dx).plus(",dy=").plus(dy).plus(AppUtils.unscramble(" tsoraP=ts"))
                .plus(startPosArray[0])
                .plus('-').plus(startPosArray[1]).plus(AppUtils.unscramble(" odnP=es"))
                .plus(endXY[0]).plus('-')
                .plus(endXY[1])
        )

        // A new move set is built only when no animator is stored under giftImageView. Either way
        // the result is wrapped with the fade below.
        val translateAnim = runningAnimators[giftImageView]
            ?: run {
                R.mipmap.n9n?.apply {
                    lottiePhoto.setImageResource(this)
                    lottiePhoto.isVisible = false
                    ViewHelper.refresh(lottiePhoto)
                    lottiePhoto.countDownTimer?.cancel()
                    // Cancels any earlier timer so each streamer view has one TickTimer, then
                    // starts a new one that drives GiftStreamerDetachAction.
                    GiftStreamerDetachAction(lottiePhoto).run {
                        lottiePhoto.countDownTimer = TickTimer(
                            300L, 1000, this,
                            null
                        ).start()
                    }

                }
                val transX = ObjectAnimator.ofFloat(
                    lottiePhoto,
                    AppUtils.unscramble("tlnsXtnaaori"),
                    lottiePhoto.translationX,
                    dx.toFloat()
                ).apply {
                    // Runs 150 ms with a linear interpolator, half the vertical time, so the
                    // horizontal move finishes first.
                    duration = 300L - 300L / 2
                    interpolator = LinearInterpolator()
                }

                val transY = ObjectAnimator.ofFloat(
                    lottiePhoto, AppUtils.unscramble("tlnsYtnaaori"), 0f, dy.toFloat()
                ).apply {
                    duration = 300L
                    // Eases in and out from translationY 0 to dy, while transX starts from the
                    // view's current translation.
                    interpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)
                }

                AnimatorSet().apply {
                    playTogether(transX, transY)
                }
            }.let { set ->
                val hideAnim = ObjectAnimator.ofFloat(lottiePhoto, AppUtils.unscramble("alhap"), 1f, 0f)
                    .apply {
                        duration = 100L
                        // after(set) starts the fade when the move ends, and then this 250 ms
                        // delay applies. With the 300 ms move, the fade runs from about 550 ms to
                        // 650 ms.
                        startDelay = 300L - duration / 2
                    }
                val animatorSet = AnimatorSet()
                animatorSet.play(hideAnim).after(set)
                animatorSet
            }

        // Keyed by the streamer view, which is the key the reuse loop reads.
        runningAnimators[lottiePhoto] = translateAnim

        translateAnim.start()

        // Posts the same deferred task as the invalid-position path, one second after the
        // animation starts.
        data.getGiftImageView()?.postDelayed(DeferredTask(7, this, data),1000L)

    }

}
