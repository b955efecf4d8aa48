package com.normetra.app.live.internal.widget.bag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.DensityUtils
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.widget.AnimEffectView

/**
 * The bag's preview of an entry message: the chosen item's art, still (imageView) or animated
 * (animView), under the line that announces the user, with the user's level and rank badges.
 */
class BagEnterMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The item shown now; its URL tells whether a newly chosen item needs a new animation. */
    var currentItem: BagResItem? = null
    val imageView = ImageView(context)
    val animView = AnimEffectView(context, null)
    val levelView = ImageView(context)
    val badgeIconView = ImageView(context)
    val badgeFrameView = ImageView(context)
    val contentView = TextView(context)

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(animView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val line = LinearLayout(context)
        line.orientation = LinearLayout.HORIZONTAL
        line.gravity = Gravity.CENTER_VERTICAL
        val pad = dp(12)
        line.setPadding(pad, dp(6), pad, dp(6))
        line.addView(levelView, LinearLayout.LayoutParams(dp(36), dp(16)))
        line.addView(badgeIconView, LinearLayout.LayoutParams(dp(16), dp(16)))
        line.addView(badgeFrameView, LinearLayout.LayoutParams(dp(16), dp(16)))
        contentView.setTextColor(0xFFFFFFFF.toInt())
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        contentView.setPadding(dp(4), 0, 0, 0)
        line.addView(contentView)
        addView(line, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun dp(value: Int): Int = DensityUtils.dpToPx(context, value.toFloat())
}
