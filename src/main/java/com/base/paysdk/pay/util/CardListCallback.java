package com.base.paysdk.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PayChannel;
import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.network.response.NBListResponse;

import app.identity.Logger;
import app.network.HttpRequest;
import app.network.ResultCallback;

/**
 * The checkout's restore of the last used net bank (CheckoutPresenter): once the order's bank list
 * arrives, the restored option is handed on when an enabled bank has its code, as the pay page's
 * WaltsListCallback matches a wallet; no list, no match or an error tell the listener it failed.
 */
public final class CardListCallback implements ResultCallback<NBListResponse> {
    public final Context context;
    public final PayChannel restored;
    public final PaySessionUtil.PayCallback listener;
    public final String payType;

    public CardListCallback(Context context, PayChannel restored, PaySessionUtil.PayCallback listener, String payType) {
        this.context = context;
        this.restored = restored;
        this.listener = listener;
        this.payType = payType;
    }

    @Override
    public void onSuccess(NBListResponse result) {
        if (result != null && result.getAllList() != null) {
            for (NBModel bank : result.getAllList()) {
                if (bank != null && bank.isEnable() && TextUtils.equals(restored.code, bank.getCode())) {
                    listener.onStatusReceived(restored);
                    return;
                }
            }
        }
        Logger.info(PaySessionUtil.logger, "no bank " + restored.code + " for " + payType);
        listener.onFailed();
    }

    @Override
    public void onError(Exception error, HttpRequest<NBListResponse> request) {
        listener.onFailed();
    }
}
