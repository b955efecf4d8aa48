/*
 * Click action that dismisses the given dialog.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

class DismissDialogAction(private val dialog: LayoutDirDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
