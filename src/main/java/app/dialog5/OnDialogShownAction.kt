/*
 * Logs, reports an event, then passes the dialog held in dialogRef to the constructor's onDismiss
 * callback. LevelDialogConfigurator binds this action to the confirm slot.
 */
package app.dialog5

import android.app.Dialog
import app.util3.Logger2
import app.events4.EventReporter
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

internal class OnDialogShownAction(
    private val onDismiss: (Dialog) -> Unit,
    private val dialogRef: Ref.ObjectRef<Dialog?>
) : () -> Unit {
    override fun invoke() {
        Logger2.d(AppUtils.decodeString("DeuprAtttReoenerolcec"), AppUtils.decodeString("rtuaaiRiooceotrtvlvctaendcDgADcatiepee"))
        EventReporter.reportDeconfigEvent(AppUtils.decodeString("Ricateev"))
        val dialog = dialogRef.element ?: return
        onDismiss(dialog)
    }
}
