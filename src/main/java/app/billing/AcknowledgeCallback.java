/*
 * Carries one purchase across a billing-client reconnect so that its acknowledgement can resume.
 * PurchaseUpdateListener builds it when the client is not ready and passes it to
 * manager.reconnect, which then calls back one of its methods.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import app.util3.AppUtils;

import app.engine.MessageBuilder;

/**
 * Acknowledges a purchase after a reconnect. A disconnect or connect failure reports error 6 and
 * leaves the purchase unacknowledged. Only onReconnected acknowledges.
 */
public final class AcknowledgeCallback implements PurchaseManager.ReconnectCallback {
    public final PurchaseManager manager;
    public final Purchase purchase;

    public AcknowledgeCallback(PurchaseManager purchaseManager, Purchase purchase) {
        this.manager = purchaseManager;
        this.purchase = purchase;
    }

    @Override
    public final void onDisconnected() {
        String unscramble = AppUtils.unscramble("bnidnefaweiescecellcdellterd oogn o  gbcntnkii.");
        // Both failure paths report the same code 6, so only the message text tells a disconnect
        // apart from a failed connect.
        this.manager.notifyError(6, unscramble);
    }

    @Override
    public final void onFailed(com.android.billingclient.api.BillingResult billingResult) {
        String str = MessageBuilder.build("billing client connect fail before acknowledge. code: ", billingResult.getResponseCode(), " msg: ", billingResult.getDebugMessage());
        this.manager.notifyError(6, str);
    }

    @Override
    public final void onReconnected() {
        this.manager.acknowledgePurchase(this.purchase);
    }
}
