/*
 * A lucky-gift win banner: bindLiveInfo fills an avatar, a styled text with a diamond span and a
 * gift icon, and a background image from a LuckyGiftCmd, then starts a slide animation. The slide
 * lives in animatorSet. onSizeChanged rebuilds it from the view's width, so binding waits for
 * layout before starting it. The bound command, room id and showing flag are shared with the
 * banner's tap handler, which uses them to decide whether to forward a tap to onGoClickListener.
 * onAnimEnd reports the end of each slide, including slides cancelled by a width change or a
 * detach.
 */
package com.normetra.app.live.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import com.bumptech.glide.Glide
import app.util3.AppUtils
import app.util3.Logger2
import app.events4.EventReporter
import app.util.LongFormatter
import app.image.ImageLoader
import app.live.ui2.GiftSpanTarget
import app.live.ui2.LuckyGiftFloatAnimListener
import app.live.model4.GameConfig2
import app.live.model4.KeyValue
import app.live.notify2.LuckyGiftCmd
import app.text.span.DrawableSpan
import app.storage.ActivityUtils
import app.storage.UiUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.MarqueeTextView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper

class LuckyGiftFloatAnimView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added with wrap_content for both width and height.
     */
    private val contentView = InflaterProvider.from(context).inflate(R.layout.m59, this, false).apply {
        addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }


    private val bannerImage = contentView.findViewById<ImageView>(R.id.k7s)
    private val avatarImage: ImageView = contentView.findViewById<ImageView>(R.id.ivAvatar)
    @JvmField
    val marqueeText = contentView.findViewById<MarqueeTextView>(R.id.jab)
    val tipText = contentView.findViewById<TextView>(R.id.j_j)

    /**
     * The command last bound. The tap handler reads it later, so it stays set after the slide
     * ends.
     */
    private var liveInfo: LuckyGiftCmd? = null
    var onAnimEnd: (() -> Unit)? = null
    private var liveId: String? = null
    private var showing: Boolean = false
    /**
     * Width the current animatorSet was built for. It starts at 0, so a view that is still 0 wide
     * keeps the initial set, which has no animators and no listener.
     */
    private var lastWidth: Int = 0

    init {
        // Each tap disables the banner at once, and it is re-enabled 600 ms later whatever the
        // outcome. A tap is forwarded only when the bound room differs from liveId and showing is
        // false. After show(), liveId is the command's own and showing is true, so the forward is
        // skipped there.
        bannerImage.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                bannerImage.isClickable = false
                liveInfo?.let {
                    if (liveInfo?.liveId != liveId && !showing) {
                        liveInfo?.anchorUid?.let { anchorUid ->
                            onGoClickListener?.invoke(
                                anchorUid,
                                KeyValue(
                                    AppUtils.unscramble("fl__tuio_fryagmlfoktc"),
                                    GameConfig2(
                                        anchorUid,
                                        liveInfo?.liveId
                                    )
                                )
                            )
                        }
                    }
                }

                // Debounce taps: re-enable the banner after a short delay
                bannerImage.postDelayed({
                    bannerImage.isClickable = true
                }, 600)
            }
        })
    }

    /**
     * These durations are copied into the animators when onSizeChanged builds them, so changing
     * them afterwards only takes effect after the next width change.
     */
    var enterAnimTimeMillis: Long = 500
    var stopTimeMillis: Long = 1000
    var exitTimeMillis: Long = 500

    /**
     * Replaced on every width change, so a reference read earlier may point to a cancelled set.
     * The private setter keeps replacement inside this class.
     */
    var animatorSet = AnimatorSet()
        private set
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        // Runs when the whole set finishes. The framework also calls it after onAnimationCancel on
        // a running set, so the cancels in onSizeChanged and onDetachedFromWindow fire onAnimEnd
        // as well.
        override fun onAnimationEnd(animation: Animator?) {
            Logger2.log(
                AppUtils.unscramble("molgm-s"),
                AppUtils.unscramble("omnAinoidnntEa")
            )
            onAnimEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator?) {
            Logger2.log(
                AppUtils.unscramble("zolgf-j"),
                AppUtils.unscramble("omneiCniloncnAtaa")
            )
        }

        override fun onAnimationRepeat(animation: Animator?) {

        }
    }

    /**
     * Receives the anchor uid and a KeyValue built from that uid and the bound room id. Only the
     * tap handler calls it.
     */
    var onGoClickListener: ((String, KeyValue) -> Unit)? = null

    /** Shows the lucky-gift banner for [liveInfo] in its own room (LiveGiftOverlay's queue). */
    fun show(liveInfo: LuckyGiftCmd) {
        // Made visible before binding so the view can be laid out and the doOnLayout callback
        // inside bindLiveInfo can fire.
        visibility = View.VISIBLE
        bindLiveInfo(liveInfo, true, liveInfo.liveId)
    }

    /**
     * Stores the three values for the tap handler, then fills the views. Each call starts the
     * slide again once layout is done.
     */
    fun bindLiveInfo(
        liveInfo: LuckyGiftCmd,
        showing: Boolean,
        liveId: String?,
    ) {

        this.liveInfo = liveInfo
        this.showing = showing
        this.liveId = liveId

        ImageLoader.loadWithOptions(
            context,
            avatarImage,
            liveInfo.userInfo?.avatarUrl,
            default = R.mipmap.mcz
        )

        val str = SpannableStringBuilder()
        str.append(AppUtils.unscramble("Caosrtt n!") + liveInfo.userInfo?.nickname + " ")
        val color = ForegroundColorSpan(resources.getColor(R.color.cw2, null))
        // The span's end grows with the nickname's length, counting 0 when nickname is null, so a
        // longer nickname extends the colored run.
        str.setSpan(color, 9, 10 + (liveInfo.userInfo?.nickname?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.append(AppUtils.unscramble("won ") + LongFormatter.format(liveInfo.luckyGiftWonMul) + AppUtils.unscramble(" se(imt") + liveInfo.displayLuckyGiftWonCoins)
        val diamondDrawable = resources.getDrawable(
            R.mipmap.mrg,
            null
        )
        // At 0.9, a 40×40 px drawable gets 36×36 bounds. toInt truncates, so a width of 45 becomes
        // 40.
        val scale = .9f
        diamondDrawable?.apply {
            setBounds(
                0,
                0,
                (intrinsicWidth * scale).toInt(),
                (intrinsicHeight * scale).toInt()
            )
            val span = DrawableSpan(this)
            str.append(AppUtils.unscramble("a"))
            // The span covers only the one character just appended and is drawn in its place.
            str.setSpan(span, str.length - 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            str.append(AppUtils.unscramble(")sn gnybei d"))
        }

        val spannableBuilder = SpannableStringBuilder(str)
        // Glide rejects loads for a destroyed activity, so both image loads are skipped in that
        // case. The text built above reaches GiftSpanTarget, together with a copy, only inside
        // this branch.
        if (!ActivityUtils.isActivityDestroyed(context)) {
            Glide.with(context).asDrawable().load(liveInfo.giftIconUrl)
                .into(
                    GiftSpanTarget(
                        str,
                        this,
                        liveInfo,
                        liveId,
                        showing,
                        spannableBuilder
                    )
                )
            // With no background URL, the banner keeps whatever image an earlier bind loaded.
            if (liveInfo.backgroundUrl?.isNotEmpty() == true) {
                ImageLoader.loadImage(
                    context,
                    bannerImage,
                    liveInfo.backgroundUrl,
                    default = R.mipmap.mm2
                )
            }
        }

        // Replays the animators last configured in onSizeChanged. Its positions come from the
        // width at that time, so it starts once the view, just made visible, is laid out.
        doOnLayout { animatorSet.start() }

        EventReporter.report(
            AppUtils.unscramble("show"),
            liveInfo.userInfo?.uid ?: AppUtils.unscramble(""),
            liveInfo.anchorUid ?: AppUtils.unscramble(""),
            AppUtils.unscramble("")
        )
        Logger2.d(
            AppUtils.unscramble("molgm-s"),
            AppUtils.unscramble("s   tlt authpdiwirya") + liveInfo.userInfo?.uid + AppUtils.unscramble(" aracdn o dhinU") + liveInfo.anchorUid
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The slide's positions come from the width alone, so a size change that keeps it keeps them.
        if (this.lastWidth == w) return
        // A new width makes the running slide use stale positions, so it is cancelled and replaced.
        animatorSet.cancel()
        animatorSet = AnimatorSet()

        Logger2.d(AppUtils.unscramble("zolgf-j"), AppUtils.unscramble("inottAsamriin"))

        // The banner takes the view's width minus 12 dp on each side. If 12 dp is 36 px, a 1080 px
        // view gives a 1008 px banner.
        bannerImage.layoutParams = (bannerImage.layoutParams as ConstraintLayout.LayoutParams).also {
            it.width = (this.measuredWidth - UiUtils.dpToPxScaled(12) * 2).toInt()
        }

        // The enter animator runs from the full width to 12 dp, the same value the exit animator
        // starts from, so the two join without a jump.
        val enterAnim = ObjectAnimator.ofFloat(contentView, AppUtils.unscramble("tlnsXtnaaori"), measuredWidth.toFloat(), UiUtils.dpToPxScaled(12)).apply {
            duration = enterAnimTimeMillis
            addListener(LuckyGiftFloatAnimListener(this@LuckyGiftFloatAnimView))
        }

        val exitAnim =
            ObjectAnimator.ofFloat(contentView, AppUtils.unscramble("tlnsXtnaaori"), UiUtils.dpToPxScaled(12), -measuredWidth.toFloat()).apply {
                duration = exitTimeMillis
            }

        // Each width has a new set, so the listener is registered on it once and onAnimEnd runs once
        // a slide.
        animatorSet.removeListener(animatorListener)
        animatorSet.addListener(animatorListener)
        animatorSet.play(enterAnim)
        // With the default 500, 1000 and 500 ms, the exit starts 1500 ms after the set starts and
        // the set ends at 2000 ms, when onAnimEnd runs.
        animatorSet.play(exitAnim).after(enterAnimTimeMillis + stopTimeMillis)


        lastWidth = w
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the animators from driving a detached view. If the set was
        // running, the listener also fires onAnimEnd.
        animatorSet.cancel()
    }

}
