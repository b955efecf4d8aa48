package app.pay2

import android.app.Dialog
import android.view.View
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo

/** The pay-type dialog's click on its second pay type: closes the dialog and confirms the order with it. */
class SecondTypeClickListener(
    private val listener: OrderPayListener,
    private val info: ServiceOrderInfo,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        listener.onOrderConfirmed(info)
    }
}
