/*
 * Click handler that runs the supplied action first and only afterwards dismisses the dialog.
 */
package app.live.gift2

import android.view.View
import app.base.LayoutDirDialog

class DismissOnClickListener(
    val dialog: LayoutDirDialog,
    val action: () -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        action.invoke()
        dialog.dismiss()
    }
}
