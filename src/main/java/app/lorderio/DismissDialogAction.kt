package app.lorderio

import app.live.result.ActionResult

class DismissDialogAction(val dialog: LordeRioFragment) : (ActionResult) -> Unit {
    override fun invoke(result: ActionResult) {
        // This does nothing when dialogInstance is null.
        dialog.dialogInstance?.dismiss()
    }
}
