package roomdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The private room's dialog that the call controls open for the room in its arguments; callback
 * runs when it is dismissed. flags are the window flags every such dialog adds (0: none).
 */
class RoomDialog : DialogFragment() {

    var callback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (flags != 0) dialog.window?.addFlags(flags)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    companion object {
        @JvmField
        var flags: Int = 0
    }
}
