/*
 * Resumes a purchase launch after the billing client reconnects. It holds the activity and product
 * id so that onReconnected can pass them to manager.launchBillingFlow, while a disconnect or a
 * failed connect reports error 6 instead and nothing is launched.
 */
package app.billing;

import android.app.Activity;

import app.util3.AppUtils;

import app.engine.MessageBuilder;

public final class ConnectCallback implements PurchaseManager.ReconnectCallback {
    public final Activity activity;
    public final PurchaseManager manager;
    public final String productId;

    public ConnectCallback(PurchaseManager purchaseManager, Activity activity, String str) {
        this.manager = purchaseManager;
        this.activity = activity;
        this.productId = str;
    }

    @Override
    public final void onDisconnected() {
        String unscramble = AppUtils.unscramble("bnidnellieicstg den ctilno.c");
        this.manager.notifyError(6, unscramble);
    }

    @Override
    public final void onFailed(com.android.billingclient.api.BillingResult billingResult) {
        // The failed connect's response code and debug message go into the text, since code 6
        // alone is shared with the disconnect path.
        String str = MessageBuilder.build("billing client connect fail. code: ", billingResult.getResponseCode(), " msg: ", billingResult.getDebugMessage());
        this.manager.notifyError(6, str);
    }

    @Override
    public final void onReconnected() {
        this.manager.launchBillingFlow(this.activity, this.productId);
    }
}
