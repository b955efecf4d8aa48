package lambdas

import app.pay2.PayFlowHandler

/**
 * The pay flow's actions, by kind. Kind 7 (PayFlowHandler.startTransaction's UI controller) ends
 * the handler's payment as cancelled, for the order it holds.
 */
class PayActions(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 7) {
            val handler = target as PayFlowHandler
            handler.callback.onPayCancel(handler.orderInfo?.mOderId)
        }
    }
}
