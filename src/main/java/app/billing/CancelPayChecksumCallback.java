/*
 * Second step of the cancel report. After PurchaseUpdateListener's checksum request succeeds on a
 * user cancel, onSuccess sends a cancel notify request carrying that checksum with the app id,
 * order id and a reason, and CancelPayNotifyCallback logs its outcome. A failed checksum request
 * is only logged, so no notify follows it.
 */
package app.billing;

import android.app.Application;

import app.format.StringAppender;

import app.util3.AppUtils;

import app.identity.Logger;

import app.info.PaySdk;

import app.info.SdkEnv;

import app.loader.ProductDetails;

import app.network.HttpRequest;

import app.network.RequestParams;

import app.network.ResultCallback;

import app.request.CancelNotifyRequest;

import pay.CurrencyType;

import logging.FieldAppenders;

import java.util.TreeMap;

public final class CancelPayChecksumCallback implements ResultCallback<CurrencyType> {
    public final PurchaseManager manager;

    public CancelPayChecksumCallback(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }

    @Override
    public final void onSuccess(CurrencyType currencyType) {
        PurchaseManager purchaseManager = this.manager;
        ProductDetails userInfo = purchaseManager.userInfo;
        String orderId = null;
        // userInfo may be null, in which case the order id is logged as null instead of throwing.
        Logger.debug(PurchaseManager.logTag, "CancelPayChecksumRequest onResponseSuccess orderId = " + (userInfo != null ? userInfo.getOrderId() : null) + " result = " + currencyType);
        // A null result or an empty checksum ends the flow with nothing sent and nothing reported.
        if (currencyType != null && currencyType.getChecksum().length() > 0) {
            String checksum = currencyType.getChecksum();
            // Both host keys must be non-empty, the same check made before the checksum request;
            // if either is empty the notify is not sent.
            if (HttpRequest.keyPlatform.length() > 0 && HttpRequest.keyLanguage.length() > 0) {
                Application application = PaySdk.getApplication();
                String appId = purchaseManager.appId;
                ProductDetails userInfo2 = purchaseManager.userInfo;
                // With no userInfo the order id stays null and is put into the headers as null.
                if (userInfo2 != null) {
                    orderId = userInfo2.getOrderId();
                }
                String unscramble = AppUtils.unscramble("uclaeecs_nr");
                AppUtils.unscramble("gey_oalolpg");
                String sessionId = purchaseManager.userId;
                CancelPayNotifyCallback notifyCallback = new CancelPayNotifyCallback(purchaseManager);
                RequestParams params = new RequestParams<>();
                // The flag picks the host. The notify path is the same in both cases.
                boolean primary = SdkEnv.Flags.primary;
                String notifyTag = HttpRequest.keyVersion;
                if (primary) {
                    params.baseUrl = HttpRequest.keyPlatform;
                    params.path = notifyTag;
                } else {
                    params.baseUrl = HttpRequest.keyLanguage;
                    params.path = notifyTag;
                }
                params.callback = notifyCallback;
                // TreeMap keeps the header keys in sorted order, so their iteration order does not
                // depend on the put order below.
                TreeMap map = new TreeMap<>();
                StringBuilder builder = new StringBuilder();
                StringAppender.appendAll("beeadirr dPirmualmrd  O=", builder, appId, " or san e=", unscramble);
                String logMessage = FieldAppenders.appendTwo(" r Ir= oedd", builder, orderId, " =  idu", sessionId);
                Logger.debug(CancelNotifyRequest.logTag, logMessage);
                map.put(AppUtils.unscramble("mdi"), appId);
                map.put(AppUtils.unscramble("o_edrdri"), orderId);
                map.put(AppUtils.unscramble("rnesoa"), unscramble);
                // The checksum from the first response travels on as a header of this second
                // request.
                map.put(AppUtils.unscramble("cscekmhu"), checksum);
                params.headers = map;
                // notifyTag serves both as the request path and as the constructor's third
                // argument.
                new CancelNotifyRequest(application, params, notifyTag).send();
            }
        }
    }

    @Override
    public final void onError(Exception exc, HttpRequest httpRequest) {
        // This is only logged; the manager gets no error and nothing is retried.
        ProductDetails userInfo = this.manager.userInfo;
        Logger.debug(PurchaseManager.logTag, "CancelPayChecksumRequest onResponseFailure orderId = " + (userInfo != null ? userInfo.getOrderId() : null) + " result = " + exc);
    }
}
