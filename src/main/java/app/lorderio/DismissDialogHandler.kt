package app.lorderio

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

/**
 * Error handler that dismisses the loading dialog.
 */
class DismissDialogHandler(
    private val f: LordeRioFragment
) : (BannerLoadResult) -> Unit {

    override fun invoke(result: BannerLoadResult) {
        // Only the dialog closes, and room state stays unchanged after a failure.
        f.loadingDialog()?.dismiss()
    }
}
