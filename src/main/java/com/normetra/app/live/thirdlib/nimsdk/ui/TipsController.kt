package com.normetra.app.live.thirdlib.nimsdk.ui

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The banner of a chat title (ChatTitleDefaultView, ChatTitleIntimacyView): shows the items one at a
 * time in the container and, with more than one, moves to the next every few seconds in the view's
 * lifecycle scope. The listener hears each item shown and a click on the shown item.
 */
class TipsController(
    private val container: FrameLayout,
    private val getLifecycleScope: () -> CoroutineScope?,
) {
    var listener: IntimacyListener? = null

    private var items: List<ChatTitleIntimacyView.BannerItem> = emptyList()
    private var index = 0
    private var rotation: Job? = null

    private val textView = TextView(container.context).also { view ->
        view.gravity = Gravity.CENTER_VERTICAL
        view.maxLines = 2
        view.setOnClickListener { items.getOrNull(index)?.let { listener?.onIntimacyClicked(it) } }
        container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    }

    fun setItems(list: List<ChatTitleIntimacyView.BannerItem>) {
        rotation?.cancel()
        rotation = null
        items = list
        index = 0
        if (list.isEmpty()) {
            textView.text = null
            return
        }
        show(0)
        if (list.size > 1) {
            rotation = getLifecycleScope()?.launch {
                while (isActive) {
                    delay(ROTATE_MILLIS)
                    show((index + 1) % items.size)
                }
            }
        }
    }

    private fun show(position: Int) {
        index = position
        val item = items[position]
        textView.text = if (item.subtitle.isEmpty()) item.text else item.text + "\n" + item.subtitle
        listener?.onIntimacyChanged(item)
    }

    private companion object {
        const val ROTATE_MILLIS = 3000L
    }
}
