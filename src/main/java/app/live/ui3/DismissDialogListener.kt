/*
 * Click handler that dismisses the given dialog, ignoring which view was clicked.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

internal class DismissDialogListener(private val dialog: LayoutDirDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
