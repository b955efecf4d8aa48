package app.live.dialog

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The outline of LiveChatDialogFragment's content panel: the view's bounds with corners of the given
 * radius in pixels, so that clipToOutline rounds the panel.
 */
class BaseMessage(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
