/*
 * Shows a mic gift animation that flies from the sender's mic to each receiving mic. Gifts come in
 * through setData into one of two queues, one for the user's own gifts and one for everyone
 * else's. processQueue takes the next gift, but only while animating is false. It checks the
 * gift's batch and then calls showGift. showGift places and scales the gift icon and posts one
 * delayed handler message for each target user. The handler reuses or creates a GiftStreamerView
 * for each message and moves it to the target mic; the combo counts and the animator map are
 * shared across all these steps.
 */
package com.normetra.app.live.live.view

import android.text.TextUtils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import app.chat.compose.ChatUtils
import app.chat.helper.ChatMessageHelper
import app.image.ImageLoader
import app.live.audit2.GiftBatchChecker
import app.live.room3.MicMagicRunnable
import app.live.ui2.ComboCountUpdater
import app.monitor.QuataTixPositionCache
import app.settings2.PrefStore
import app.ui.anim.GiftStreamerDetachAction
import app.ui.handler.WeakHandler
import app.ui2.BoundedQueue
import app.ui2.TickTimer
import app.ui2.ViewHelper
import app.util.isValidPosition
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.gift.MicMagicAnimData
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.lib_commons.model.live.MicPositionData
import com.normetra.app.live.lib_commons.widget.GiftStreamerView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * The gift icon's first layout position is kept in originX/originY, and the other fields track the
 * queues, the pool of flying views, their animators and their base translations.
 */
class MicMagicAnimView : ConstraintLayoutWrapper {
    private val giftImageView: ImageView
    private var originX = 0F
    private var originY = 0F
    /**
     * When true, processQueue skips the queue of the user's own gifts but still serves other
     * users' gifts.
     */
    var selfPaused: Boolean = false
    /**
     * Both queues are built with 99, and processQueue always drains selfGiftQueue before
     * otherGiftQueue.
     */
    private val otherGiftQueue: BoundedQueue<StreamerGift> = BoundedQueue(99)
    private val selfGiftQueue: BoundedQueue<StreamerGift> = BoundedQueue(99)
    /**
     * showGift sets this to true, and processQueue starts nothing new while it stays true.
     */
    var animating = false
    /**
     * Holds every GiftStreamerView created so far; the handler searches it for an idle view before
     * creating another.
     */
    private val streamerViews = ArrayList<GiftStreamerView>()
    /**
     * Maps each streamer view to the animator last started on it, and views that have no entry are
     * never picked as idle.
     */
    private val runningAnimators = HashMap<GiftStreamerView, Animator>()
    /**
     * Keeps the translation each streamer view had the first time it was used, so a reused view
     * starts again from that offset.
     */
    private val viewOffsets = HashMap<View, PointF>()
    /**
     * Maps a comboId to the gift's magicAnimCount; code that finds no entry treats the count as 1.
     */
    val comboCounts = HashMap<String, Int>()

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        // Inflates the layout into this view and keeps the icon that every animation starts from.
        val view = InflaterProvider.from(context).inflate(R.layout.mcc, this, true)
        giftImageView = view.findViewById(R.id.knq) as ImageView
    }

    /**
     * Clears both queues and the combo counts and hides the view. Streamer views, their animators
     * and any handler messages already posted are left in place.
     */
    fun reset() {
        otherGiftQueue.clear()
        selfGiftQueue.clear()
        comboCounts.clear()
        ViewHelper.hide(this)
        Logger2.d(unscramble("MgiamcMciniA"), unscramble("clare"))
    }

    /**
     * Must run after processQueue has stored comboCounts for this gift, because it reads that
     * count to mark the last animation.
     */
    fun showGift(gift: StreamerGift) {
        animating = true
        val giftImageView = this.giftImageView
        ImageLoader.loadImage(
            context,
            giftImageView, gift.giftInfo?.iconUrl ?: unscramble(""), R.mipmap.mso
        )
        // Records the icon's layout position only the first time, so that gifts sent from off-mic
        // can move the icon back to it. A position of exactly (0,0) is read again on each call.
        if (originX == 0f && originY == 0f) {
            originX = giftImageView.x
            originY = giftImageView.y
        }
        // The sender's mic position decides where the icon starts; if no valid position is found,
        // the icon stays at its original spot.
        val micPosition: MicPositionData? = QuataTixPositionCache.findMicPosition(gift.senderUid)
        val onMicStart: Boolean = if (micPosition?.position.isValidPosition()) {

            // gift animation starts on mic
            applyLocationOnMicBasedOnWindow1(giftImageView, micPosition!!)
            true
        } else {
            // restore the original position of the gift icon
            applyLocationOnMicBasedOnWindow2(giftImageView)
            false
        }
        // Takes the icon's on-screen location after it has been moved, and every streamer message
        // uses this location as its start point.
        val startLocation = intArrayOf(0, 0)
        giftImageView.getLocationOnScreen(startLocation)
        // A 60 ms scale from 0.8 to 1.0 runs on X and Y together, making the icon pop in.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    giftImageView,
                    unscramble("sXclea"),
                    0.8f,
                    1.0f
                ).apply { duration = 60 },
                ObjectAnimator.ofFloat(
                    giftImageView, unscramble("sYclea"), 0.8f,
                    1.0f
                ).apply { duration = 60 }
            )
            start()
        }
        giftImageView.visibility = View.VISIBLE

        val streamerCount = gift.targetUserList?.size ?: 0
        // A missing combo entry counts as 1.
        val combo = comboCounts.get(gift.comboId) ?: 1
        gift.targetUserList?.forEachIndexed { index, batchGiftDetails ->

            val data = MicMagicAnimData()
            data.index = index
            data.giftImageView = giftImageView
            data.item = gift
            data.info = batchGiftDetails
            data.startPos = startLocation
            data.isOnMicStart = onMicStart
            // Only the final target of a gift whose combo count is 1 is flagged. For example, with
            // 3 targets and combo 1, only index 2 is last.
            data.isLastAnim = index == streamerCount - 1 && combo == 1

            Logger2.d(
                unscramble("MgiamcMciniA"), unscramble("trcbreo=Moemsdc Ivia") + gift.comboId
                        + unscramble(" emuCcor=ortbn")
                        + gift.currentCombo + unscramble(" olb=omoTact") + gift.comboTotal
                        + unscramble(" =nm1u") + combo + unscramble(" sma=ALstiin")
                        + (index == streamerCount - 1) + unscramble(" xe=ndi")
                        + index + unscramble(" =szei") + streamerCount
            )

            val msg = Message()
            msg.what = MSG_MIC_MAGIC_ANIM
            msg.obj = data
            // Messages are staggered by 166 ms per target, so with 3 targets they fire at 0, 166
            // and 332 ms.
            handler.sendMessageDelayed(msg, index * 166L)
        }
        // A combo count update for this gift is posted to run 208 ms from now.
        ChatMessageHelper.postDelayed(208L, TimeUnit.MILLISECONDS, ComboCountUpdater(this, gift))
    }

    /**
     * Converts the mic's screen point into parent coordinates and centres the icon on it. For
     * example, with the mic at (500,800), the parent on screen at (0,100) and a 60x60 icon, the
     * result is x = 500-0-30 = 470 and y = 800-100-30 = 670.
     */
    private fun applyLocationOnMicBasedOnWindow1(
        giftImageView: ImageView,
        micPosition: MicPositionData
    ) {

        // Center the gift icon on the mic position, relative to the icon's parent on screen
        val viewParentLocation = intArrayOf(0, 0)
        (giftImageView.parent as ViewGroup).getLocationOnScreen(viewParentLocation)
        Logger2.d(
            unscramble("MgiamcMciniA"), unscramble("sfgi na=tPoettaitoItLeorGnisnaempcio")
                    + viewParentLocation[0] + "-" + viewParentLocation[1]
        )
        val origin = micPosition.position!!
        // width/2 and height/2 use integer division, so an odd size drops half a pixel.
        giftImageView.x = origin[0].toFloat() - viewParentLocation[0] -
                giftImageView.width / 2
        giftImageView.y = origin[1].toFloat() - viewParentLocation[1] -
                giftImageView.height / 2
    }

    private fun applyLocationOnMicBasedOnWindow2(giftImageView: ImageView) {
        giftImageView.x = originX
        giftImageView.y = originY
    }

    /**
     * Handles one MicMagicAnimData per message, and onDetachedFromWindow removes all pending
     * messages.
     */
    private val handler: WeakHandler<MicMagicAnimView> =
        WeakHandler({ message ->
            when (message.what) {
                MSG_MIC_MAGIC_ANIM -> {
                    val anim = message.obj as? MicMagicAnimData
                    if (anim != null) {
                        // Looks up the receiver's mic, which is the destination of this streamer
                        // view.
                        val micPosition: MicPositionData? =
                            QuataTixPositionCache.findMicPosition(anim.info?.toUid)

                        if (PrefStore.isHlsEnabled()) {
                            Logger2.d(
                                unscramble("MgiamcMciniA"),
                                unscramble("trcevixsnedMarei= ") + anim.index +
                                        unscramble(" =szei") + anim.item?.targetUserList?.size +
                                        unscramble(" ud=i") + anim.info?.toUid +
                                        unscramble(" odnP=es") + micPosition?.position
                            )
                        }
                        val giftImageView = anim.giftImageView
                        val gift = anim.item
                        val startLocation = anim.startPos
                        // When any of the icon, the gift or the start point is missing, the
                        // message is dropped without running the combo check.
                        if (giftImageView != null && gift != null && startLocation != null) {
                            val onMicStart = anim.isOnMicStart
                            // The flight runs only when both the start and the destination are
                            // valid positions. Otherwise only the last-animation combo check below
                            // runs.
                            if (micPosition != null && startLocation.isValidPosition() &&
                                micPosition.position.isValidPosition()
                            ) {
                                val destLocation = micPosition.position!!

                                // reuse a streamer view whose previous animation has finished
                                var startIdleView: GiftStreamerView? = null
                                // Takes the first view that has a stored animator that is no
                                // longer running and whose idle flag is set.
                                for (streamerView in streamerViews) {
                                    val animator = runningAnimators[streamerView]
                                    val isIdle = streamerView.idle
                                    if (animator != null && !animator.isRunning && isIdle) {
                                        startIdleView = streamerView

                                        if (PrefStore.isHlsEnabled()) {
                                            Logger2.d(
                                                unscramble("MgiamcMciniA"),
                                                unscramble("fdaesdmw=eiigiItVlIeln ") + streamerViews.size
                                            )
                                        }
                                        break
                                    }
                                }
                                // When no view is free, a new one is created and added to the pool
                                // for good.
                                if (startIdleView == null) {
                                    startIdleView = GiftStreamerView(context)
                                    streamerViews.add(startIdleView)
                                }
                                if (PrefStore.isHlsEnabled()) {

                                    Logger2.d(
                                        unscramble("MgiamcMciniA"),
                                        unscramble("fdaegricnIiiaCim owdeceIwl=magVVemNheal") +
                                                streamerViews.size
                                    )
                                }
                                // ConstraintSet works with view ids, so a new view gets a
                                // generated id before it is added as a child.
                                if (indexOfChild(startIdleView) == -1) {
                                    if (startIdleView.id == View.NO_ID) {
                                        startIdleView.id = View.generateViewId()
                                    }
                                    addView(startIdleView)
                                }
                                Logger2.d(
                                    unscramble("MgiamcMciniA"),
                                    unscramble("piimlnyg ClacucitcdMonMaAi=h") + childCount
                                )

                                // The view is hidden while its constraints move it onto the icon,
                                // and shown again once its position and scale are reset.
                                startIdleView.alpha = 0f
                                val constraintSet = ConstraintSet()
                                // Copies the current constraints, sizes the streamer view to match
                                // the icon, and pins it by start and top margins to the icon's x
                                // and y. The top margin also adds rootView.y.
                                constraintSet.clone(this)
                                constraintSet.constrainWidth(startIdleView.id, giftImageView.width)
                                constraintSet.constrainHeight(startIdleView.id, giftImageView.height)
                                constraintSet.connect(
                                    startIdleView.id,
                                    ConstraintSet.START,
                                    0,
                                    ConstraintSet.START,
                                    (giftImageView.x).roundToInt()
                                )
                                constraintSet.connect(
                                    startIdleView.id,
                                    ConstraintSet.TOP,
                                    0,
                                    ConstraintSet.TOP,
                                    (giftImageView.y + rootView.y).roundToInt()
                                )

                                constraintSet.applyTo(this)

                                val defaultOffset = PointF(
                                    startIdleView.translationX,
                                    startIdleView.translationY
                                )
                                // The first translation seen for a view is stored and then
                                // reapplied each time, so the view is not left at the end point of
                                // its last flight.
                                val offset = viewOffsets.getOrDefault(startIdleView, defaultOffset)
                                viewOffsets[startIdleView] = offset

                                startIdleView.scaleY = 1.0f
                                startIdleView.scaleX = 1.0f
                                startIdleView.translationX = offset.x
                                startIdleView.translationY = offset.y
                                startIdleView.alpha = 1.0f

                                val targetLocation = intArrayOf(destLocation[0], destLocation[1])
                                val endLoc = IntArray(2)
                                // The travel is measured from the icon's centre to the mic point.
                                // For example, a start of (100,200) with a 40x40 icon gives a
                                // centre of (120,220), and a mic at (300,500) gives dx 180 and dy
                                // 280.
                                endLoc[0] = startLocation[0] + giftImageView.width / 2
                                endLoc[1] = startLocation[1] + giftImageView.height / 2
                                val dx = targetLocation[0] - endLoc[0]
                                val dy = targetLocation[1] - endLoc[1]
                                Logger2.d(
                                    unscramble("MgiamcMciniA"), unscramble("piimlMn=a MicxAcdyga")
                                            + dx + ",dy=" + dy
                                            + unscramble(" tsoraP=ts") + startLocation[0] + '-'
                                            + startLocation[1] + unscramble(" odnP=es") + destLocation[0] + '-'
                                            + destLocation[1]
                                )
                                // If an animator is already stored for the gift icon, it is
                                // reused. Otherwise a new one is built that flies and then fades
                                // this view.
                                val secondAnimator = runningAnimators[giftImageView]
                                    ?: run {
                                        val url1 = gift.giftInfo?.iconUrl
                                        val iconUrl =
                                            url1 ?: unscramble("")
                                        // The image load, the idle flag and the timer are set up
                                        // only when the icon URL is not empty; the animation is
                                        // built either way.
                                        if (!TextUtils.isEmpty(iconUrl)) {

                                            startIdleView.idle = false
                                            ViewHelper.show(startIdleView)
                                            ImageLoader.loadImage(
                                                startIdleView.context, startIdleView, iconUrl
                                            )

                                            // Cancels any earlier countdown on this view and
                                            // starts a new 2000 ms timer with a 1000 ms tick,
                                            // which runs a GiftStreamerDetachAction for this view.
                                            startIdleView.countDownTimer?.cancel()
                                            startIdleView.countDownTimer = TickTimer(
                                                2000L, 1000L,
                                                GiftStreamerDetachAction(startIdleView), null
                                            ).start()
                                        }
                                        // Flights that start on a mic are slower. On a mic the
                                        // main duration is 1332 ms and the X move takes 1000 ms;
                                        // off a mic they are 666 ms and 500 ms.
                                        val baseLatency = if (onMicStart) 1332L else 666L
                                        val latency2 = baseLatency - if (onMicStart) 332L else 166L

                                        val set = AnimatorSet()

                                        // Scale, alpha and Y run from time 0. X starts after 180
                                        // ms, so off a mic the set lasts 680 ms (180+500) instead
                                        // of 666 ms.
                                        set.playTogether(
                                            listOf(
                                                ObjectAnimator.ofFloat(
                                                    startIdleView, unscramble("sXclea"), 0.8f,
                                                    1.0f
                                                ).apply { duration = baseLatency },
                                                ObjectAnimator.ofFloat(
                                                    startIdleView,
                                                    unscramble("sYclea"), 0.8f, 1.0f
                                                ).apply { duration = baseLatency },
                                                ObjectAnimator.ofFloat(
                                                    startIdleView,
                                                    unscramble("alhap"), 0.7f, 1.0f
                                                ).apply { duration = baseLatency },
                                                ObjectAnimator.ofFloat(
                                                    startIdleView, unscramble("tlnsXtnaaori"),
                                                    startIdleView.translationX,
                                                    (dx).toFloat()
                                                ).apply {
                                                    duration = latency2; startDelay = 180
                                                },
                                                ObjectAnimator.ofFloat(
                                                    startIdleView,
                                                    unscramble("tlnsYtnaaori"),
                                                    (dy).toFloat()
                                                ).apply {
                                                    duration = baseLatency
                                                }
                                            )
                                        )

                                        val fadeLatency = 500L
                                        val set2 = AnimatorSet()

                                        set2.playTogether(
                                            listOf(
                                                ObjectAnimator.ofFloat(
                                                    startIdleView,
                                                    unscramble("alhap"), 1.0f, 0.0f
                                                ).apply {
                                                    // After the flight set ends, the fade waits 916 ms
                                                    // and then takes alpha from 1 to 0 over 500 ms.
                                                    duration = fadeLatency; startDelay = 916L
                                                }
                                            )
                                        )

                                        // Plays the fade after the flight; this combined set is
                                        // the value the run block returns.
                                        AnimatorSet().apply { play(set2).after(set) }

                                    }

                                // Storing the animator is what later lets the idle search pick
                                // this view again.
                                runningAnimators[startIdleView] = secondAnimator
                                secondAnimator.start()
                            }

                            // Reads the combo count again at the moment the message is handled, so
                            // a count changed after showGift is taken into account here.
                            val combo = comboCounts.get(gift.comboId) ?: 1
                            if (anim.isLastAnim && combo == 1) {
                                Logger2.d(
                                    unscramble("MgiamcMciniA"), unscramble("cNnodkibeAoeccmth=x Im") +
                                            anim.item?.comboId + unscramble(" nm=u") + combo
                                )
                                // For the last animation of a single combo, a MicMagicRunnable
                                // built from this data is posted on the icon to run 2000 ms later.
                                anim.giftImageView?.postDelayed(
                                    MicMagicRunnable(anim, combo, 1, this), 2000
                                )
                            }
                        }
                    }
                }
            }
        }, this)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the staggered animation messages so that none fire on a view that is no longer
        // attached.
        handler.removeCallbacksAndMessages(null)
        Logger2.d(unscramble("MgiamcMciniA"), unscramble("reeeAsosvgMlamle"))
        reset()
        Logger2.d(unscramble("MgiamcMciniA"), unscramble("oaFinhmwentWcoordedD"))
    }

    /**
     * Gifts with no targets are dropped before the view is shown or anything is queued.
     */
    @Synchronized
    fun setData(gift: StreamerGift) {
        if (gift.targetUserList.isNullOrEmpty()) {
            Logger2.d(unscramble("MgiamcMciniA"), unscramble("stNryalpalestuDmEtiO "))
            return
        }

        ViewHelper.show(this)
        // isSelf picks the queue, so the user's own gifts are served first unless selfPaused is
        // set.
        if (gift.isSelf) {
            selfGiftQueue.push(gift)
        } else {
            otherGiftQueue.push(gift)
        }
        if (PrefStore.isHlsEnabled()) {
            Logger2.d(
                unscramble("MgiamcMciniA"),
                unscramble("stPnDsgayaiite a=l") + animating + unscramble(" ruspte=yio ieueziQr") +
                        selfGiftQueue.items.size + unscramble(" ateemQsofilur in=Gezu") +
                        otherGiftQueue.items.size
            )
        }
        processQueue()
    }

    fun processQueue() {
        if (PrefStore.isHlsEnabled()) {
            Logger2.d(
                unscramble("MgiamcMciniA"), unscramble("cAaPncll=dshyiPgink yea") + animating
                        + unscramble(" ruspte=yio ieueziQr")
                        + selfGiftQueue.items.size + unscramble(" ateemQsofilur in=Gezu")
                        + otherGiftQueue.items.size
            )
        }
        // Starts work only when no animation is running and a queue has an item that may be
        // served.
        if (((selfGiftQueue.hasItems() && !selfPaused) || otherGiftQueue.hasItems()) && !animating) {
            var gift: StreamerGift?
            synchronized(this) {
                // The same conditions are checked again inside the lock before polling, so a queue
                // emptied in the meantime gives null rather than an error.
                gift = if (selfGiftQueue.hasItems() && !selfPaused) {
                    selfGiftQueue.items.poll()
                } else if (otherGiftQueue.items.isEmpty()) {
                    null
                } else {
                    otherGiftQueue.items.poll()
                }
            }
            gift?.let {
                if (PrefStore.isHlsEnabled()) {
                    Logger2.d(
                        unscramble("MgiamcMciniA"), unscramble("peim=x INclndmyobaAot")
                                + it.comboId + unscramble(" emuCcor=ortbn")
                                + it.currentCombo + unscramble(" olb=omoTact") + it.comboTotal
                                + unscramble(" lbtlgooimtefnTos=CiaG") + it.singleComboGiftTotal
                    )
                }

                val checker = ChatUtils.getJointService(GiftBatchChecker::class.java)
                // A missing sender uid is passed as an empty string.
                val batchValid = checker.isBatchValid(it.senderUid ?: unscramble(""), it.targetUserList)
                if (!batchValid) {
                    Logger2.w(unscramble("MgiamcMciniA"), unscramble("cAabocn yido kohymncn eldP"))
                    // A gift that fails the check is discarded, and the method calls itself to try
                    // the next queued gift.
                    processQueue()
                    return
                }

                // The count must be stored before showGift, which reads it to set isLastAnim.
                comboCounts[it.comboId] = it.magicAnimCount
                if (!it.targetUserList.isNullOrEmpty()) {
                    ChatUtils.getJointService(GiftBatchChecker::class.java).bindView(this)
                }
                showGift(it)
            }
        }
    }

    companion object {
        /**
         * The only message type the handler acts on.
         */
        private const val MSG_MIC_MAGIC_ANIM = 100
    }
}
