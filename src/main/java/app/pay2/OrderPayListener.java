/*
 * Callback pair for a confirmed order or a cancelled payment.
 */
package app.pay2;

import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo;

public interface OrderPayListener {
    void onOrderConfirmed(ServiceOrderInfo serviceOrderInfo);

    void onPayCancelled();
}
