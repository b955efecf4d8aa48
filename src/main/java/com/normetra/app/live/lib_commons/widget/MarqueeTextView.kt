package com.normetra.app.live.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.anim.MarqueeController

/**
 * A one-line text that scrolls when it does not fit, driven by MarqueeController: speed is in dp
 * per second, mOrientation 0 scrolls sideways and any other value upwards, and forceScroll keeps
 * it scrolling without focus or selection.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    var speed = 30f
    var mOrientation = 0
    var forceScroll = false
    private var controller: MarqueeController? = null

    init {
        setSingleLine(mOrientation == 0)
    }

    /** Starts scrolling (once laid out), or stops it and shows the text from its start. */
    fun setMarquee(marquee: Boolean) {
        forceScroll = marquee
        isSelected = marquee
        if (marquee) {
            val current = controller ?: MarqueeController(this).also { controller = it }
            post { current.setState(1) }
        } else {
            controller?.stop()
        }
    }

    override fun onDetachedFromWindow() {
        controller?.stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val current = controller
        if (current == null || current.state == 1) {
            super.onDraw(canvas)
            return
        }
        // The text is drawn at the scroll offset, and once more a wrap distance further on, so the
        // start follows the end round.
        val offset = current.currentOffset
        for (shift in floatArrayOf(-offset, current.wrapDistance - offset)) {
            canvas.save()
            if (mOrientation == 0) canvas.translate(shift, 0f) else canvas.translate(0f, shift)
            super.onDraw(canvas)
            canvas.restore()
        }
    }
}
