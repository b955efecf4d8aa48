/*
 * Click callback that dismisses the captured LayoutDirDialog on each click.
 */
package app.live.gift2

import android.view.View
import app.base.LayoutDirDialog

internal class DismissOnClick(private val dialog: LayoutDirDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
