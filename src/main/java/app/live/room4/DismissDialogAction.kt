/*
 * Dismisses the controller's pkDialog when called, and does nothing if it is null.
 */
package app.live.room4

import kotlin.jvm.internal.Lambda

class DismissDialogAction(val presenter: LiveCallController) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(result: Unit) {
        presenter.pkDialog?.dismiss()
    }
}
