package app.tooltip

import android.view.ViewTreeObserver

/** Moves the builder's showing popup back below its anchor after each layout pass. */
class PopupLayoutListener(private val builder: PopupBuilder) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val window = builder.popupWindow ?: return
        val anchor = builder.anchor ?: return
        if (window.isShowing) {
            window.update(anchor, -1, -1)
        }
    }
}
