package com.normetra.app.live.lib_commons.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal progress bar whose track and fill are clipped to fully rounded ends. */
class RoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {
    private val clip = Path()
    private val bounds = RectF()

    /** Told the new progress and the maximum each time the progress is set. */
    fun interface OnProgressChangeListener {
        fun onProgressChanged(progress: Int, totalProgress: Int)
    }

    // Null while ProgressBar's own constructor sets the first progress.
    private var onProgressChangeListener: OnProgressChangeListener? = null

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        onProgressChangeListener = listener
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onProgressChangeListener?.onProgressChanged(getProgress(), max)
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, height / 2f, height / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
