package com.normetra.app.live.design.component.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.normetra.app.live.design.component.text.DtTextView

/**
 * The design system's main button: centred white text on a left-to-right gradient pill, shown
 * faded while disabled. The gradient colours are placeholders.
 */
open class DtGradientButton(context: Context, attrs: AttributeSet?) : DtTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FF7A45"), Color.parseColor("#FF3D7F"))
        ).apply { cornerRadius = 999f }
        isClickable = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.4f
    }
}
