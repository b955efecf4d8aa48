package app.lorderio

import com.normetra.lib.frame.network.model.NetException as ActionResult

class DismissDialogAction(val dialog: LordeRioFragment) : (ActionResult) -> Unit {
    override fun invoke(result: ActionResult) {
        // This does nothing when dialogInstance is null.
        dialog.dialogInstance?.dismiss()
    }
}
