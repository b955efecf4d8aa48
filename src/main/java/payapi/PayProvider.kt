package payapi

import androidx.appcompat.app.AppCompatActivity
import com.base.paysdk.pay.model.PayOrder

/**
 * The pay SDK's entry, looked up through RalraTia.ServiceLocator: it starts the payment of an
 * order from an activity (pay2.PayProcessor implements it; app.billing.sync.PayManager calls it).
 */
interface PayProvider {
    fun pay(context: AppCompatActivity, payOrder: PayOrder)

    /** Cancels the payment that pay started, where the provider can. */
    fun onCancel()
}
