/*
 * Runs the close path: it logs a debug line, reports a simple event, then hands the dialog from
 * dialogRef to onClose.
 */
package app.dialog5

import android.app.Dialog
import app.util3.Logger2
import app.events4.EventReporter
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

internal class OnDialogCloseAction(
    private val onClose: (Dialog) -> Unit,
    private val dialogRef: Ref.ObjectRef<Dialog?>
) : () -> Unit {
    override fun invoke() {
        Logger2.d(
            AppUtils.decodeString("DeuprAtttReoenerolcec"),
            AppUtils.decodeString("rtaleaeCeenllecPteDirDolmttrDkyeeolgpein")
        )
        EventReporter.reportSimple(AppUtils.decodeString("pnycta_irlveamtteenead"))
        // A null dialogRef ends the call here, after the event has already been reported.
        val dialog = dialogRef.element ?: return
        onClose(dialog)
    }
}
