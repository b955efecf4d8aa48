/*
 * Runs the confirm path: it logs, reports a simple event, and passes the stored dialog to
 * onConfirm.
 */
package app.dialog5

import android.app.Dialog
import app.util3.Logger2
import app.events4.EventReporter
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

internal class OnDialogConfirmAction(
    private val onConfirm: (Dialog) -> Unit,
    private val dialogRef: Ref.ObjectRef<Dialog?>
) : () -> Unit {
    override fun invoke() {
        Logger2.d(
            AppUtils.decodeString("DeuprAtttReoenerolcec"),
            AppUtils.decodeString("rtaleaoeicrnDDCrCpmelinoneslelnieoatdPgrgitAeyk")
        )
        EventReporter.reportSimple(AppUtils.decodeString("cdgn_oainisrae"))
        // The event counts every click, including clicks made before dialogRef is filled.
        val dialog = dialogRef.element ?: return
        onConfirm(dialog)
    }
}
