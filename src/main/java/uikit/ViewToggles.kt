package uikit

import android.view.View

/** Shows an on/off state on a switch view through its selected state. */
object ViewToggles {
    @JvmStatic
    fun applyState(view: View, on: Boolean) {
        view.isSelected = on
    }
}
