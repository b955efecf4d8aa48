package click

import android.app.Dialog
import android.view.View
import app.pay2.OrderPayListener

/**
 * The pay-type dialog's click on its first pay type (kind 2, PayFlowHandler.startPay): closes the
 * dialog and goes on with the first pay type, the order the dialog was built for.
 */
class ClickDispatcher(private val kind: Int, private val dialog: Dialog, private val listener: OrderPayListener) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) {
            dialog.dismiss()
            listener.onPayCancelled()
        }
    }
}
