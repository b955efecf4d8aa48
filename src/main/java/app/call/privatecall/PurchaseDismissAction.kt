/*
 * Confirm handler for the purchase dialog: it always dismisses the dialog, and only when products
 * are loaded does it forward them to onEvent and log the confirm step with the opening event name
 * as source.
 */
package app.call.privatecall

import android.app.Dialog
import app.util3.StringCodec

internal class PurchaseDismissAction(
    private val fragment: CallCoinPromptFragment,
    private val eventName: String
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()

        fragment.coinProductsData?.let { data ->
            fragment.onEvent(StringCodec.decode("pya"), StringCodec.decode("poaurPdtyc"), data)
            fragment.logPurchaseEvent(
                eventName = StringCodec.decode("fv___dgias_aefykcpolidaoltaa_le"),
                action = StringCodec.decode("ceetroae_drr"),
                source = eventName
            )
        }
    }
}
