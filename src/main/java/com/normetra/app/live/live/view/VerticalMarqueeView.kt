package com.normetra.app.live.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.normetra.app.live.lib_commons.model.NimChatUserInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The live room's one-line marquee: the queued names (blocked users, admins, then the chat users'
 * nicknames) scroll up one after another, each line pushing the previous one out at the top.
 * Callers add to the queues and start [animator] once, setting [running]; the animator stops and
 * clears [running] when the queues are empty.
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

    @JvmField var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 600L
        startDelay = 1000L
        addUpdateListener { invalidate() }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                lastText = currentText
                currentText = nextText() ?: ""
            }

            override fun onAnimationEnd(animation: Animator) {
                if (running.get() && hasQueued()) {
                    animation.start()
                } else {
                    running.set(false)
                }
            }
        })
    }

    private fun hasQueued(): Boolean =
        blockNames.isNotEmpty() || adminNames.isNotEmpty() || userInfos.isNotEmpty()

    /** Takes the next line off the queues, in the order blocked names, admins, chat users. */
    private fun nextText(): String? = when {
        blockNames.isNotEmpty() -> blockNames.removeAt(0)
        adminNames.isNotEmpty() -> adminNames.removeAt(0)
        userInfos.isNotEmpty() -> userInfos.removeAt(0).nickName
        else -> null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fraction = (animator?.animatedValue as? Float) ?: 1f
        val lineHeight = height.toFloat()
        val baseline = (lineHeight - paint.descent() - paint.ascent()) / 2f
        // The old line moves up and out while the new one comes up from below.
        canvas.drawText(lastText, 0f, baseline - fraction * lineHeight, paint)
        canvas.drawText(currentText, 0f, baseline + (1f - fraction) * lineHeight, paint)
    }

    override fun onDetachedFromWindow() {
        running.set(false)
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
