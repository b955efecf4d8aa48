package app.deal

import app.billing.sync.PayManager
import app.pay2.PayFlowHandler
import pay4.ServiceOrderListener

/**
 * Picks the payment handler for an order. Google Play orders (firstRun clear) go to the store's
 * PayManager, every other channel (firstRun set) to the pay SDK's handler, app.pay2.PayFlowHandler.
 * Each is kept for the whole process, so what one screen registers on it the next one finds.
 */
class DealManager {
    @JvmField
    var enabled: Boolean = true

    @JvmField
    var firstRun: Boolean = false

    @JvmField
    var debugMode: Boolean = false

    /** What the order request sends of this choice: the first-run flag and the checks that are on. */
    val status: Pair<String, String>
        get() = Pair(firstRun.toString(), listOf(enabled, debugMode).joinToString(",") { if (it) "1" else "0" })

    fun getDeal(): ServiceOrderListener = if (firstRun) payFlowHandler else payManager

    private companion object {
        val payManager: PayManager by lazy { PayManager() }
        val payFlowHandler: PayFlowHandler by lazy { PayFlowHandler() }
    }
}
