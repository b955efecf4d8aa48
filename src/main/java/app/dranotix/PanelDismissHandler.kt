/*
 * Ignores the NetException it receives, null or not, and asks PayResultDialog to poll the payment
 * result for its dialog.
 */
package app.dranotix

import com.normetra.lib.frame.network.model.NetException

internal class PanelDismissHandler(private val dialog: PayResultDialog) : (NetException?) -> Unit {
    override fun invoke(result: NetException?) {
        PayResultDialog.pollPayResult(dialog)
    }
}
