/*
 * Click callback that dismisses the given LayoutDirDialog, whichever view is passed in.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

class DismissDialogAction2(private val dialog: LayoutDirDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
