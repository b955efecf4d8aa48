/*
 * Base listener whose handlers all do nothing, so a subclass overrides only the pay events it
 * needs; tag is a plain public field.
 */
package app.billing;

import java.util.List;

public class PayListener {
    public String tag;

    public void onInit() {
    }

    public void onOrderStatus(BillingStatus billingStatus, String str, boolean z) {
    }

    public void onPayError(BillingStatus billingStatus, int i, boolean z) {
    }

    public void onPayResult(String str, String str2, boolean z) {
    }

    public void onPurchasesChanged(String str, List<com.android.billingclient.api.ProductDetails> list, boolean z) {
    }
}
