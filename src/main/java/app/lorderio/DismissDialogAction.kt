/*
 * Error callback that closes the fragment's dialog, if one exists, and ignores the exception.
 */
package app.lorderio

import com.normetra.lib.frame.network.model.NetException

class DismissDialogAction(val dialog: LordeRioFragment) : (NetException) -> Unit {
    override fun invoke(result: NetException) {
        dialog.dialogInstance?.dismiss()
    }
}
