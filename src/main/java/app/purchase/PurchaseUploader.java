/*
 * Declares three operations on a purchase: a boolean check, a suspending upload taking a
 * BillingClient and an order id, and a record step keyed by token, order and product.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PurchaseUploader {
    boolean checkPurchase(Purchase purchase, String orderId, String productId, String purchaseToken, boolean isSubscription);
    Object uploadSuspend(BillingClient orderInfo, String orderId, Continuation<? super Unit> continuation);
    void recordPurchase(String purchaseToken, String orderId, String productId, boolean isSubscription);
}
