package com.normetra.app.live.internal.adapter.task

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader
import app.util3.DensityUtils

/**
 * One reward tag of a daily task row (DailyTaskAdapter puts one per SignInReward into the row's
 * flexbox): the reward's icon, then its amount text.
 */
class DailyTasksRewardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val amountView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = DensityUtils.dpToPx(context, 16f)
        addView(iconView, LayoutParams(size, size))
        addView(amountView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Loads the reward's icon; an empty url leaves the icon empty. */
    fun setRewardImageUrl(url: String) {
        ImageLoader.loadImage(context, iconView, url)
    }

    fun setAmountText(text: CharSequence?) {
        amountView.text = text
    }
}
