package app.tooltip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.popupwindow.PopupHolder

/**
 * Builds a popup from a layout (or a given view) shown as a drop-down below [anchor]; build()
 * may run again to remake a window that is gone.
 */
class PopupBuilder : PopupHolder() {
    var host: FragmentActivity? = null
    var customView: View? = null
    var layoutId: Int = 0
    var outsideTouchable: Boolean = false
    var dismissed: Boolean = false
    var anchor: View? = null

    /** When set, the popup follows its anchor each time the content is laid out again. */
    var followLayout: Boolean = false

    private var content: View? = null

    fun build() {
        val view = customView ?: content ?: LayoutInflater.from(host).inflate(layoutId, null)
        content = view
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = outsideTouchable
        window.isFocusable = outsideTouchable
        window.setOnDismissListener { dismissed = true }
        popupWindow = window
    }

    fun contentView(): View = content ?: popupWindow!!.contentView
}
