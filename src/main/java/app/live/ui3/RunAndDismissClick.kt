/*
 * Click handler that runs onConfirm first and only then dismisses the dialog, so the callback runs
 * while the dialog is still showing.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

class RunAndDismissClick(
        private val dialog: LayoutDirDialog,
        private val onConfirm: () -> Unit
) : ( View ) -> Unit  {
    override fun invoke(p0: View) {
        onConfirm.invoke()
        dialog.dismiss()
    }
}
