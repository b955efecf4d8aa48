/*
 * A Glide target that, once the gift image loads, appends it as a 24 dp square span to the
 * prepared text. It shows that text in the view with marquee off and decides whether the tip text
 * is visible. A cleared or failed load shows fallbackText instead.
 */
package app.live.ui2

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import app.data.UserSession
import app.live.notify2.LuckyGiftCmd
import app.storage.UiUtils
import app.text.span.AlignedDrawableSpan
import app.util3.AppUtils
import com.normetra.app.live.live.view.LuckyGiftFloatAnimView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
internal class GiftSpanTarget(
    val text: SpannableStringBuilder,
    val view: LuckyGiftFloatAnimView,
    val giftInfo: LuckyGiftCmd,
    val liveId: String?,
    val compact: Boolean,
    val fallbackText: SpannableStringBuilder
) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        drawable: Drawable,
        transition: Transition<in Drawable>?
    ) {

        val width: Int = UiUtils.dpToPxScaled(24).toInt()
        val height: Int = UiUtils.dpToPxScaled(24).toInt()
        drawable.setBounds(0, 0, width, height)

        val span = AlignedDrawableSpan(drawable)

        text.append(AppUtils.unscramble("a"))
        // The span covers only the final character of text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside it.
        text.setSpan(
            span,
            text.length - 1,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        with(view.marqueeText) {
            setMarquee(false)
            setText(this@GiftSpanTarget.text)
        }
        val isClosed = giftInfo.liveId == liveId
        val tipView: TextView = view.tipText
        // The tip is hidden when the gift's liveId equals this target's liveId or compact is set.
        // Otherwise it shows for users who are neither party anchor nor party leader; for those
        // who are, it shows only when roomType is 2.
        if (isClosed || compact) {
            UiUtils.setVisibleIfTrue(tipView, false)
        } else if (!UserSession.isPartyAnchor() && !UserSession.isPartyLeader()) {
            UiUtils.setVisibleIfTrue(tipView, true)
        } else {
            UiUtils.setVisibleIfTrue(tipView, giftInfo.roomType == 2)
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {
        with(view.marqueeText) {
            setMarquee(false)
            setText(fallbackText)
        }
    }

    override fun onLoadFailed(drawable: Drawable?) {
        with(view.marqueeText) {
            setMarquee(false)
            setText(fallbackText)
        }
    }

}
