package app.ui.actions

import android.app.Dialog

/** Dismisses the dialog when its countdown ends, whether it ran out or failed. */
class DialogDismisser(private val dialog: Dialog) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
