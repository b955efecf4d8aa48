package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The hint shown to the anchor when the current user wins a seat's game: a pointer icon above the
 * hint text.
 */
class MicGameWonAnchorTipsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val iconView: ImageView = ImageView(context)
    val text: TextView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.START
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
