/*
 * Receives connection outcomes for the billing client; both outcomes clear the manager's
 * reconnecting flag, and otherwise it only logs.
 */
package app.billing;

import app.util3.AppUtils;

import app.identity.Logger;

public final class BillingStateListener implements com.android.billingclient.api.BillingClientStateListener {
    public final PurchaseManager manager;

    public BillingStateListener(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("bnr otlsendgcnivcldei.se icie"));
        // Clearing the flag lets a later not-ready purchase in PurchaseUpdateListener start
        // manager.reconnect again, since that listener skips reconnecting while the flag is true.
        this.manager.reconnecting = false;
        Logger.error(PurchaseManager.logTag, AppUtils.unscramble("iccl nitellfitntn clni i.gna oieb"));
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        this.manager.reconnecting = false;
        int i = billingResult.getResponseCode();
        // Response code 0 is the library's OK; any other code is logged with its debug message,
        // and no retry starts here.
        if (i == 0) {
            Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("bnispi.gn niceile dts fleuthi l"));
        } else {
            Logger.error(PurchaseManager.logTag, "init connect billing client fail. code: " + i + " msg: " + billingResult.getDebugMessage());
        }
    }
}
