package com.normetra.app.live.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The page dots under a paged grid: one dot a page, in a row. app.ui.anim.DeferredViewAction sets
 * pageCount and asks for a new layout, so the row is measured again for the new count.
 */
class PagerGridIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** How many pages the grid has; 0 shows no dots. */
    @JvmField
    var pageCount: Int = 0

    private val dotSize = 6f * resources.displayMetrics.density
    private val gap = 4f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageCount > 0) pageCount * dotSize + (pageCount - 1) * gap else 0f
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2
        for (i in 0 until pageCount) {
            canvas.drawCircle(paddingLeft + radius + i * (dotSize + gap), paddingTop + radius, radius, paint)
        }
    }
}
