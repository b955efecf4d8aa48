/*
 * Closes whatever dialog dialogRef holds when invoked, and does nothing while it is null.
 */
package app.dialog5

import android.app.Dialog
import kotlin.jvm.internal.Ref

internal class DismissDialogAction(
    private val dialogRef: Ref.ObjectRef<Dialog?>
) : () -> Unit {

    /**
     * 仅负责关闭弹窗，不做其它事情
     */
    override fun invoke() {
        dialogRef.element?.dismiss()
    }
}
