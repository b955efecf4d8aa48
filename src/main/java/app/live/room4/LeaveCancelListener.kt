package app.live.room4

import android.content.DialogInterface

/**
 * Runs the leave dialog's cancel action when the dialog is cancelled (back key or outside touch).
 */
class LeaveCancelListener(
    private val action: () -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        action()
    }
}
