package paycore

/**
 * The pay SDK flow's UI state: the action that ends the payment in progress when its pay screen
 * closes without a result (PayFlowHandler sets it when a transaction starts; its back-press action
 * clears it first).
 */
class PayUiHolder {
    @Volatile
    var uiController: (() -> Unit)? = null

    companion object {
        @JvmField
        val current = PayUiHolder()
    }
}
