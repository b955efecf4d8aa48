/*
 * Click handler that runs an optional callback and then dismisses the dialog; with a null callback
 * it only dismisses.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

internal class DismissWithActionListener(
    private val dialog: LayoutDirDialog,
    private val onDismiss: (() -> Unit)?,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onDismiss?.invoke()
        dialog.dismiss()
    }
}
