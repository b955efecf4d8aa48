package listeners

import android.view.View
import android.widget.TextView
import app.base.LayoutDirDialog

/** The confirm button of a two-button dialog: dismisses it, then runs the caller's action. */
class ConfirmClickListener(
    private val view: TextView,
    private val dialog: LayoutDirDialog,
    private val onConfirm: kotlin.jvm.functions.Function0<Any?>?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        onConfirm?.invoke()
    }
}
