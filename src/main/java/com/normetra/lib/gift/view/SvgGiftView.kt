package com.normetra.lib.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui2.BoundedQueue
import com.normetra.app.live.lib_commons.model.GiftAnimType
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.lib_commons.widget.AnimEffectView

/**
 * The full-screen gift animation view that GiftDisplay adds once per activity. Gifts wait in two
 * queues, the user's own (selfQueue) and everyone else's (otherQueue); playNext takes the head of
 * the own queue first and plays its animation through animEffectView (svga in mode 1, mp4 in
 * mode 2). When one animation stops or fails, the next one starts, until both queues are empty.
 */
class SvgGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AnimEffectView.AnimListener {

    /** The waiting lines of gifts, unbounded; callers add to and sort items directly. */
    val selfQueue = BoundedQueue<StreamerGift>()
    val otherQueue = BoundedQueue<StreamerGift>()

    /** The gift whose animation runs now, or null when idle. */
    var currentGift: StreamerGift? = null
        private set

    val animEffectView = AnimEffectView(context, attrs, defStyleAttr)

    init {
        addView(animEffectView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        animEffectView.setListener(this)
    }

    fun playNext() {
        val next = when {
            selfQueue.items.isNotEmpty() -> selfQueue.items.removeAt(baseIndex)
            otherQueue.items.isNotEmpty() -> otherQueue.items.removeAt(baseIndex)
            else -> null
        }
        currentGift = next
        val info = next?.giftInfo ?: return
        val mode = if (info.animationFileType == GiftAnimType.MP4.value) 2 else 1
        animEffectView.startPlayback(mode, info.getAnimUrl(), info.getAnimUrl(), false)
    }

    override fun onReady() {}

    override fun onLoading() {}

    override fun onStopped() {
        playNext()
    }

    override fun onError() {
        playNext()
    }

    companion object {
        /** The queues' head position, where playNext takes the next gift. */
        const val baseIndex = 0
    }
}
