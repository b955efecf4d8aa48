package app.dranotix

import app.banner.BannerLoadResult

/**
 * Every banner result, including null, starts another poll of the payment result.
 */
internal class PanelDismissHandler(private val dialog: PayResultDialog) : (BannerLoadResult?) -> Unit {
    override fun invoke(result: BannerLoadResult?) {
        PayResultDialog.pollPayResult(dialog)
    }
}
