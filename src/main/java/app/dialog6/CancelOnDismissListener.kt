/*
 * Reports a cancel through the callback when the dialog is dismissed, unless the shared flag shows
 * that a confirm click happened first.
 */
package app.dialog6

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class CancelOnDismissListener(
    val confirmed: Ref.BooleanRef,
    val callback: ResultCallback,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        if (!confirmed.element) {
            callback.onCancel()
        }
    }
}
