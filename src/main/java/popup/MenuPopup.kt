package popup

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow

/**
 * A drop-down menu holding one toggle. setChecked shows the current state without firing the
 * callback; a tap on the toggle hands over to onToggle and closes the menu.
 */
class MenuPopup(context: Context) : PopupWindow(context) {

    var onToggle: (() -> Unit)? = null

    private val toggle = CheckBox(context)

    init {
        contentView = toggle
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        toggle.setOnClickListener {
            dismiss()
            onToggle?.invoke()
        }
    }

    fun setChecked(checked: Boolean) {
        toggle.isChecked = checked
    }
}
