package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog
import app.live.room4.EditClickAction

class RunAndDismissClick(
        private val dialog: LayoutDirDialog,
        private val onConfirm: EditClickAction
) : ( View ) -> Unit  {
    override fun invoke(p0: View) {
        // The confirm action runs before the dialog is dismissed.
        onConfirm.invoke()
        dialog.dismiss()
    }
}
