package com.normetra.app.live.lib_commons.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.anim.DanmakuAnimatorListener
import app.ui.anim.WinGameDanmakuStateReference

/**
 * Win-game danmaku: items wait in pendingItems and play one at a time as a line of text that slides
 * across the view in duration ms. When a line's animation ends or is cancelled, its TextView is
 * recycled and the next item plays; a tap on a line runs its item's click.
 */
class WinGameDanmakuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    class Item(val text: CharSequence, val click: (Item) -> Unit)

    var duration: Long = 5000L
    val pendingItems = ArrayDeque<Item>()
    private val content by lazy(WinGameDanmakuStateReference(this))
    private val recycled = ArrayList<TextView>()
    private val running = HashMap<TextView, ObjectAnimator>()

    fun createContent(): FrameLayout {
        val layout = FrameLayout(context)
        addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return layout
    }

    /** Starts the next pending item unless a line is already playing. */
    fun showNext() {
        if (running.isEmpty()) {
            playNext()
        }
    }

    fun playNext() {
        val item = pendingItems.removeFirstOrNull() ?: return
        val textView = recycled.removeLastOrNull() ?: TextView(context)
        textView.text = item.text
        textView.setOnClickListener { item.click(item) }
        (content as FrameLayout).addView(textView)
        val animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, width.toFloat(), -width.toFloat())
        animator.duration = duration
        animator.addListener(DanmakuAnimatorListener(this, textView))
        running[textView] = animator
        animator.start()
    }

    /** Takes a finished line off the view and keeps its TextView for the next item; a second call does nothing. */
    fun recycleTextView(textView: TextView) {
        if (running.remove(textView) == null) {
            return
        }
        (content as FrameLayout).removeView(textView)
        textView.setOnClickListener(null)
        recycled.add(textView)
    }

    /** Drops the pending items and stops the line on screen. */
    fun clear() {
        pendingItems.clear()
        running.values.toList().forEach { it.cancel() }
    }

    companion object {
        /** Read by DanmakuAnimatorListener before it calls into the view. */
        const val STATIC_INIT = 0
    }
}
