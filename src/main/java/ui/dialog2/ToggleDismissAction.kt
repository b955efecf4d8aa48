/*
 * A click handler that passes the current value of a shared boolean to an optional callback and
 * then dismisses the dialog. The flag is read at click time, not at construction.
 */
package ui.dialog2

import android.view.View
import app.base.LayoutDirDialog
import kotlin.jvm.internal.Ref

/**
 * 切换解散动作
 *
 */
class ToggleDismissAction(
    private val callback: ((Boolean) -> Unit)?,
    private val flag: Ref.BooleanRef,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback?.invoke(flag.element)
        dialog.dismiss()
    }
}
