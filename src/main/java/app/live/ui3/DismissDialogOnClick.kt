/*
 * Click handler in function form that closes its LayoutDirDialog and ignores the clicked view.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

class DismissDialogOnClick(
        private val dialog: LayoutDirDialog
) : kotlin.Function1<View, Unit> {
    override fun invoke(it: View) { dialog.dismiss() }
}
