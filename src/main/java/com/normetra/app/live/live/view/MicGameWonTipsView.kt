package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A seat's game-won hint: an icon and a marquee line on one strip (rootLayout), which is the view
 * that the show animation runs on.
 */
class MicGameWonTipsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val rootLayout: LinearLayout = LinearLayout(context)
    val iconView: ImageView = ImageView(context)
    val marqueeText: HorizontalMarqueeImageTextView = HorizontalMarqueeImageTextView(context, null)

    /** The animated view, the same strip as rootLayout. */
    val animView: View
        get() = rootLayout

    init {
        rootLayout.orientation = LinearLayout.HORIZONTAL
        rootLayout.gravity = Gravity.CENTER_VERTICAL
        rootLayout.addView(iconView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        rootLayout.addView(marqueeText, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(rootLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** True while the show animation has started and not yet ended. */
    fun isPlaying(): Boolean {
        val animation = rootLayout.animation ?: return false
        return animation.hasStarted() && !animation.hasEnded()
    }

    fun setTextSizeDp(size: Float) {
        marqueeText.textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, resources.displayMetrics)
    }

    fun setTextColorResource(colorRes: Int) {
        marqueeText.textPaint.color = context.getColor(colorRes)
    }
}
