package com.normetra.app.live.live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The PK score bar: the own side's share (progress, 0..1) fills from the left in one colour, the
 * target's share the rest in another, each with its score drawn on its end. PkScorePanel sets the
 * scores and the share, then calls updateProgress to redraw.
 */
class PKScoreProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var selfScore: Int = 0
    var targetScore: Int = 0
    var totalScore: Int = 0
    var progress: Float = 0.5f

    private val selfPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF3C7DD9") }
    private val targetPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE0443C") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12f * resources.displayMetrics.density
    }

    /** Redraws the bar with the scores and share set last. */
    fun updateProgress() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        val split = w * progress.coerceIn(0f, 1f)
        canvas.drawRect(0f, 0f, split, h, selfPaint)
        canvas.drawRect(split, 0f, w, h, targetPaint)
        val baseline = (h - textPaint.descent() - textPaint.ascent()) / 2
        val pad = 4f * resources.displayMetrics.density
        canvas.drawText(selfScore.toString(), pad, baseline, textPaint)
        val targetText = targetScore.toString()
        canvas.drawText(targetText, w - pad - textPaint.measureText(targetText), baseline, textPaint)
    }
}
