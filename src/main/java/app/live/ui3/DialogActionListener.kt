/*
 * Click handler that passes its dialog to an action and then dismisses the dialog only when
 * dismissAfter is set. The action always runs first, so it still sees the dialog open.
 */
package app.live.ui3

import android.app.Dialog
import android.view.View
import app.base.LayoutDirDialog

internal class DialogActionListener(
    private val onAction: (Dialog) -> Unit,
    private val dialog: LayoutDirDialog,
    private val dismissAfter: Boolean,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onAction(dialog)
        if (dismissAfter) {
            dialog.dismiss()
        }
    }
}
