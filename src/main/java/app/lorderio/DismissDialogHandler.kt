package app.lorderio

import com.normetra.lib.frame.network.model.NetException

/**
 * Error handler that dismisses the loading dialog.
 */
class DismissDialogHandler(
    private val f: LordeRioFragment
) : (NetException) -> Unit {

    override fun invoke(result: NetException) {
        // Only the dialog closes, and room state stays unchanged after a failure.
        f.loadingDialog()?.dismiss()
    }
}
