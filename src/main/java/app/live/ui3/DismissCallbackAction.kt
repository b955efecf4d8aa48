/*
 * Click handler that runs the callback first, then dismisses the given sheet.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

class DismissCallbackAction(private val sheet: LayoutDirDialog, private val callback: () -> Unit) : (View) -> Unit {
    override fun invoke(unused: View) {
        callback()
        sheet.dismiss()
    }
}
