package com.normetra.app.live.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as the current progress runs toward maxProgress
 * (ProgressAnimationCoroutine steps it with elapsed time): a light track and the filled arc on it.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @JvmField
    var maxProgress = 100f

    private var currentProgress = 0f

    private val strokeWidthPx = 4f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#33FFFFFF")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFF4D7A")
    }

    private val bounds = RectF()

    /** Sets the progress, held between 0 and maxProgress, and redraws. */
    fun setCurrentProgress(progress: Float) {
        currentProgress = progress.coerceIn(0f, maxProgress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidthPx / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        if (maxProgress > 0f) {
            canvas.drawArc(bounds, -90f, 360f * currentProgress / maxProgress, false, progressPaint)
        }
    }
}
