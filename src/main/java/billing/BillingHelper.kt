package billing

import app.util3.Logger2

/**
 * Billing stand-in (the store's billing service is not rebuilt, see the README): the recharge
 * dialog calls prepare before it starts a payment, so the store connection would be ready. There is
 * no store connection here; prepare only logs that, and every payment still answers unpaid.
 */
object BillingHelper {
    @JvmStatic
    fun prepare() {
        Logger2.d(BillingHelper::class.java.simpleName, "billing is not available in this build")
    }
}
