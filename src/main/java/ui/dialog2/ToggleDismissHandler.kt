/*
 * Reads the shared boolean when clicked, hands it to the callback if one is set, then dismisses
 * the dialog. A null callback still dismisses.
 */
package ui.dialog2

import android.view.View
import app.base.LayoutDirDialog
import kotlin.jvm.internal.Ref

/**
 * 切换解散处理程序
 *
 */
class ToggleDismissHandler(
    private val callback: ((Boolean) -> Unit)?,
    private val flag: Ref.BooleanRef,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback?.invoke(flag.element)
        dialog.dismiss()
    }
}
