/*
 * Draws a text string repeatedly in a grid over the view, tilted about the view's centre.
 * setWatermark stores the text and the optional grid counts and requests a redraw. onDraw reads
 * them, using 8 and 4 when the counts are unset.
 */
package com.normetra.app.live.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import app.util3.DensityUtils
import com.normetra.lib.images.wrapper.ViewWrapper

/**
 * 水印
 */
class WaterMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : ViewWrapper(context, attrs, defStyle) {
    private var watermark: String? = null
    private var xCount: Int?= null
    private var yCount: Int?= null
    /**
     * Black at alpha 26 of 255 makes the text faint; the 15 dp size is converted to pixels.
     */
    private val paint by lazy {
        Paint().apply {
            color = Color.argb(26, 0, 0, 0)
            textSize = DensityUtils.dipToPx(this@WaterMarkView.context, 15f).toFloat()
            style = Paint.Style.FILL
        }
    }

    public fun setWatermark(text: String, xCount: Int?= null, yCount: Int?= null) {
        this.watermark = text
        this.xCount = xCount
        this.yCount = yCount
        // 计算每个文本的宽度
        val textWidth = paint.measureText(text)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // 逆时针旋转 20 度
        canvas.rotate(-20f, width / 2f, height / 2f)

        val s = watermark
        if( s != null) {
            val xCount = xCount ?: 8
            val yCount = yCount ?: 4
            // xCount splits the height into rows and yCount splits the width into columns. With
            // the defaults on an 800 by 1600 px view, each cell is 200 px, baselines run from 200
            // to 1600, and x runs from -200 to 800.
            val cellHeight = height.toFloat() / xCount
            val cellWidth = width.toFloat() / yCount
            for (i in 1..xCount) {
                for (j in -1..yCount) {
                    canvas.drawText(s, j * cellWidth, i * cellHeight, paint)
                }
            }
        }

        super.onDraw(canvas)
        // Undoes the rotation, so later drawing on this canvas is not tilted.
        canvas.restore()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

}
