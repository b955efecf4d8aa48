package com.normetra.app.live.internal.widget.swipecard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.LinkedList
import kotlin.math.abs

/**
 * The match wall's card stack (MatchWallFragment, SwipeCardListener). The adapter's queued items
 * come up one card at a time: the current card on top (child 1) and the next one beneath it
 * (child 0, shown only with drawBottom). The top card follows the finger, and the listener hears
 * onSwipe(1, card) while it lies left of its place, 2 right of it and 3 when it is let go back.
 * Dragged past a third of the width it flies out: onCardEvent(1, item) to the left, 2 to the
 * right; the next card comes up, and onCardEvent(5, null) tells that none is left.
 */
class SwipeCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The cards' source: dataList is the queue still to show, currentData the card on top. */
    abstract class Adapter<T> {
        @JvmField
        val dataList: LinkedList<T> = CardQueue()
        var currentData: T? = null
        internal var onQueued: (() -> Unit)? = null

        abstract fun createView(parent: ViewGroup): View
        abstract fun bindView(view: View, item: T)

        /** Items added while the stack is short bring their cards up at once. */
        private inner class CardQueue : LinkedList<T>() {
            override fun addAll(elements: Collection<T>): Boolean =
                super.addAll(elements).also { onQueued?.invoke() }
        }
    }

    interface SwipeListener {
        fun onSwipe(position: Int, view: View?)
        fun onCardEvent(action: Int, item: Any?)
    }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.onQueued = null
            field = value
            value?.onQueued = { fillCards() }
            fillCards()
        }

    private var listener: SwipeListener? = null
    private var drawBottom = false
    private var topCard: View? = null
    private var bottomCard: View? = null
    private var bottomItem: Any? = null
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnSwipeListener(listener: SwipeListener?) {
        this.listener = listener
    }

    fun setDrawBottom(draw: Boolean) {
        drawBottom = draw
        bottomCard?.visibility = if (draw) View.VISIBLE else View.INVISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    private fun source(): Adapter<Any?>? = adapter as Adapter<Any?>?

    /** Brings the beneath card up when the top is gone, and queues the next one beneath it. */
    private fun fillCards() {
        val source = source() ?: return
        if (topCard == null) {
            if (bottomCard != null) {
                topCard = bottomCard
                source.currentData = bottomItem
                bottomCard = null
                bottomItem = null
                topCard?.visibility = View.VISIBLE
            } else if (source.dataList.isNotEmpty()) {
                val item = source.dataList.removeFirst()
                topCard = newCard(source, item)
                source.currentData = item
                addView(topCard)
            }
        }
        if (topCard != null && bottomCard == null && source.dataList.isNotEmpty()) {
            val item = source.dataList.removeFirst()
            bottomCard = newCard(source, item).also {
                it.visibility = if (drawBottom) View.VISIBLE else View.INVISIBLE
            }
            bottomItem = item
            addView(bottomCard, 0)
        }
    }

    private fun newCard(source: Adapter<Any?>, item: Any?): View =
        source.createView(this).also { source.bindView(it, item) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.rawX - downX)
                return topCard != null && dx > touchSlop && dx > abs(ev.rawY - downY)
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val card = topCard ?: return false
        val dx = ev.rawX - downX
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                card.translationX = dx
                card.rotation = if (width > 0) dx / width * 15f else 0f
                listener?.onSwipe(if (dx < 0) 1 else 2, card)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (abs(dx) > width / 3f) {
                    flyOut(card, if (dx < 0) 1 else 2)
                } else {
                    card.animate().translationX(0f).rotation(0f).start()
                    listener?.onSwipe(3, card)
                }
            }
        }
        return true
    }

    private fun flyOut(card: View, action: Int) {
        val source = source()
        val item = source?.currentData
        topCard = null
        source?.currentData = null
        val distance = width * 1.5f
        card.animate().translationX(if (action == 1) -distance else distance).withEndAction {
            removeView(card)
            fillCards()
            listener?.onCardEvent(action, item)
            if (topCard == null) listener?.onCardEvent(5, null)
        }.start()
    }
}
