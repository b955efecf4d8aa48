/*
 * Final step of the cancel report chain: logs how the notify request sent by
 * CancelPayChecksumCallback ended, tagged with the current order id, or with null when the manager
 * has no userInfo. Neither path changes any state or reports an error to the manager.
 */
package app.billing;

import app.identity.Logger;

import app.loader.ProductDetails;

import app.network.ResultCallback;

import app.network.HttpRequest;

import pay.BaseProvider;

public final class CancelPayNotifyCallback implements ResultCallback<BaseProvider> {
    public final PurchaseManager manager;

    public CancelPayNotifyCallback(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }

    @Override
    public final void onSuccess(BaseProvider baseProvider) {
        ProductDetails userInfo = this.manager.userInfo;
        Logger.debug(PurchaseManager.logTag, "cancelPayNotifyServer onResponseSuccess orderId = " + (userInfo != null ? userInfo.getOrderId() : null) + " result = " + baseProvider);
    }

    @Override
    public final void onError(Exception exc, HttpRequest httpRequest) {
        ProductDetails userInfo = this.manager.userInfo;
        Logger.debug(PurchaseManager.logTag, "cancelPayNotifyServer onResponseFailure orderId = " + (userInfo != null ? userInfo.getOrderId() : null) + " reason = " + exc);
    }
}
