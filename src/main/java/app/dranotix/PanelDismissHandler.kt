package app.dranotix

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

/**
 * Every banner result, including null, starts another poll of the payment result.
 */
internal class PanelDismissHandler(private val dialog: PayResultDialog) : (BannerLoadResult?) -> Unit {
    override fun invoke(result: BannerLoadResult?) {
        PayResultDialog.pollPayResult(dialog)
    }
}
