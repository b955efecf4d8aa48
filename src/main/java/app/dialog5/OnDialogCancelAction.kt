/*
 * Runs the cancel path: it logs a debug line, reports an event, then passes the dialog held in
 * dialogRef to onCancel.
 */
package app.dialog5

import android.app.Dialog
import app.util3.Logger2
import app.events4.EventReporter
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

internal class OnDialogCancelAction(
    private val onCancel: (Dialog) -> Unit,
    private val dialogRef: Ref.ObjectRef<Dialog?>
) : () -> Unit {
    override fun invoke() {
        Logger2.d(
            AppUtils.decodeString("DeuprAtttReoenerolcec"),
            AppUtils.decodeString("rtuaaiClAtiDapotacccleDdovneeenctgro")
        )
        EventReporter.reportDeconfigEvent(AppUtils.decodeString("Clacen"))
        // Logging and reporting happen even when no dialog was stored; only the callback is
        // skipped.
        val dialog = dialogRef.element ?: return
        onCancel(dialog)
    }
}
