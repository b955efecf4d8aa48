package com.normetra.app.live.live.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.live.ui2.MarqueeAnimatorListener
import com.normetra.app.live.lib_commons.model.NimChatUserInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The live room's one-line marquee: the queued lines ([blockNames]) scroll up one after another,
 * each pushing the previous one out at the top. [adminNames] and [userInfos] hold the uid and the
 * user queued beside each line; a line whose user matches its uid and has level 2 or more is drawn
 * highlighted. Callers add to the queues and start [animator] once, setting [running];
 * MarqueeAnimatorListener takes the next line at each start and clears [running] when none is left.
 */
class VerticalMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField val blockNames: MutableList<String> = ArrayList()
    @JvmField val adminNames: MutableList<String> = ArrayList()
    @JvmField val userInfos: MutableList<NimChatUserInfo> = ArrayList()
    @JvmField val running = AtomicBoolean(false)

    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12f * context.resources.displayMetrics.scaledDensity
    }
    @JvmField var lastText: String = ""
    @JvmField var currentText: String = ""
    @JvmField var lastTextWidth = 0f
    @JvmField var currentTextWidth = 0f
    @JvmField var currentUid: String? = null
    @JvmField var lastUser: NimChatUserInfo? = null
    @JvmField var currentUser: NimChatUserInfo? = null
    @JvmField var lastHighLevel = false
    @JvmField var currentHighLevel = false

    /** Colour of a highlighted line. */
    private val highlightColor = Color.rgb(0xFF, 0xD5, 0x4F)

    @JvmField var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 600L
        addUpdateListener { invalidate() }
        addListener(MarqueeAnimatorListener(this@VerticalMarqueeView))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fraction = (animator?.animatedValue as? Float) ?: 1f
        val lineHeight = height.toFloat()
        val baseline = (lineHeight - paint.descent() - paint.ascent()) / 2f
        // The old line moves up and out while the new one comes up from below.
        paint.color = if (lastHighLevel) highlightColor else Color.WHITE
        canvas.drawText(lastText, 0f, baseline - fraction * lineHeight, paint)
        paint.color = if (currentHighLevel) highlightColor else Color.WHITE
        canvas.drawText(currentText, 0f, baseline + (1f - fraction) * lineHeight, paint)
    }

    override fun onDetachedFromWindow() {
        running.set(false)
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
