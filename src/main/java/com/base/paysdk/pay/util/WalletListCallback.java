package com.base.paysdk.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PayChannel;
import com.renvero.yapsdk.yap.model.Walts;
import com.renvero.yapsdk.yap.network.response.WaltsListResponse;

import app.identity.Logger;
import app.network.HttpRequest;
import app.network.ResultCallback;

/**
 * The checkout's restore of the last used wallet (CheckoutPresenter): once the order's wallet list
 * arrives, the restored option is handed on when an enabled wallet has its code, as the pay page's
 * WaltsListCallback matches a wallet; no list, no match or an error tell the listener it failed.
 */
public final class WalletListCallback implements ResultCallback<WaltsListResponse> {
    public final Context context;
    public final PayChannel restored;
    public final PaySessionUtil.PayCallback listener;
    public final String payType;

    public WalletListCallback(Context context, PayChannel restored, PaySessionUtil.PayCallback listener, String payType) {
        this.context = context;
        this.restored = restored;
        this.listener = listener;
        this.payType = payType;
    }

    @Override
    public void onSuccess(WaltsListResponse result) {
        if (result != null && result.getAllList() != null) {
            for (Walts walts : result.getAllList()) {
                if (walts != null && walts.isEnable() && TextUtils.equals(restored.code, walts.getCode())) {
                    listener.onStatusReceived(restored);
                    return;
                }
            }
        }
        Logger.info(PaySessionUtil.logger, "no wallet " + restored.code + " for " + payType);
        listener.onFailed();
    }

    @Override
    public void onError(Exception error, HttpRequest<WaltsListResponse> request) {
        listener.onFailed();
    }
}
