package com.normetra.app.live.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A frame that shows every touch that reaches it to a listener before its children get it. */
class TouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var touchListener: ((MotionEvent) -> Unit)? = null

    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
