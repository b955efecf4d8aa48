package com.normetra.app.live.lib_commons.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.anim.EdgeTriggerAnimatorListener
import app.ui.anim.ScaleAnimatorListener

/**
 * A horizontal list that can be pulled past its end. Once the last item shows, a further drag to the
 * left moves the list by half the finger's travel (edgeOffset). Let go beyond triggerDistance and the
 * trigger callback runs while a ripple grows and fades at the right edge (EdgeTriggerAnimatorListener);
 * either way the list springs back (ScaleAnimatorListener, type 0).
 */
class EdgeTriggerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    companion object {
        /** Read by the animator listeners before they touch a view; it holds no state. */
        const val STATIC_INIT = 0
    }

    private val density = context.resources.displayMetrics.density
    private val triggerDistance = 60 * density
    private val maxOffset = 100 * density

    /** How far the list is pulled past its end, in px; applyEdgeOffset shows it. */
    @JvmField
    var edgeOffset = 0f

    /** The ripple at the right edge: EdgeTriggerAnimatorListener animates radius, scale and alpha. */
    @JvmField
    var baseRadius = 12 * density

    @JvmField
    var rippleRadius = 0f

    @JvmField
    var rippleScale = 1f

    @JvmField
    val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 0
    }

    private var triggerCallback: (() -> Unit)? = null

    /**
     * Whether more items exist than the list shows (GameTabFragment sets it from the game wall's
     * page); the pull past the end triggers the callback only then.
     */
    var hasMore = true
    private var lastX = 0f
    private var pulling = false

    fun setTriggerCallback(callback: () -> Unit) {
        triggerCallback = callback
    }

    fun applyEdgeOffset() {
        translationX = -edgeOffset
        invalidate()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - lastX
                lastX = e.x
                // The edge is pulled only while the list cannot scroll further toward its end.
                if (pulling || (dx < 0 && !canScrollHorizontally(1))) {
                    edgeOffset = (edgeOffset - dx / 2).coerceIn(0f, maxOffset)
                    pulling = edgeOffset > 0f
                    applyEdgeOffset()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pulling) {
                pulling = false
                release(e.actionMasked == MotionEvent.ACTION_UP)
                return true
            }
        }
        return super.onTouchEvent(e)
    }

    private fun release(fire: Boolean) {
        if (fire && hasMore && edgeOffset >= triggerDistance) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 400
                addUpdateListener(EdgeTriggerAnimatorListener(this@EdgeTriggerRecyclerView, baseRadius, 1f))
                start()
            }
            triggerCallback?.invoke()
        }
        ValueAnimator.ofFloat(edgeOffset, 0f).apply {
            duration = 250
            addUpdateListener(ScaleAnimatorListener(this@EdgeTriggerRecyclerView, 0))
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (ripplePaint.alpha > 0 && rippleRadius > 0f) {
            canvas.drawCircle(width - baseRadius, height / 2f, rippleRadius * rippleScale, ripplePaint)
        }
    }
}
