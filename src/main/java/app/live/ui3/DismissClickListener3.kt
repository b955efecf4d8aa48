/*
 * Dismisses the given dialog when the view it is attached to is tapped.
 */
package app.live.ui3

import android.view.View
import app.base.LayoutDirDialog

class DismissClickListener3(private val dialog: LayoutDirDialog):(View)->Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
