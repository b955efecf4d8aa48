package com.normetra.app.live.lib_commons.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A number shown one character a view, side by side, so that each character can roll in on its
 * own. The colour, size (sp) and font (an asset path) apply to the characters set after them.
 */
class MultiScrollNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var numberColor: Int = 0xFFFFFFFF.toInt()
    var numberSize: Float = 14f
    var numberFont: String? = null

    /** The text last given to setNumber. */
    var number: String = ""
        private set

    init {
        orientation = HORIZONTAL
    }

    /**
     * Shows text, one view a character. With animate, each character rolls up from below, the
     * later ones a little after the earlier ones.
     */
    fun setNumber(text: String, animate: Boolean) {
        number = text
        removeAllViews()
        val typeface = numberFont?.let { path ->
            try {
                Typeface.createFromAsset(context.assets, path)
            } catch (e: RuntimeException) {
                null
            }
        }
        text.forEachIndexed { index, char ->
            val digit = TextView(context)
            digit.text = char.toString()
            digit.setTextColor(numberColor)
            digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, numberSize)
            if (typeface != null) digit.typeface = typeface
            addView(digit)
            if (animate) {
                digit.translationY = numberSize * resources.displayMetrics.scaledDensity
                digit.alpha = 0f
                digit.animate().translationY(0f).alpha(1f).setStartDelay(index * 50L).setDuration(200L).start()
            }
        }
    }

    /** The number shown, or 0 when the text is not a whole number. */
    fun count(): Int = number.toIntOrNull() ?: 0
}
