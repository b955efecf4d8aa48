package com.base.paysdk.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PayMethod;

import pay.base.PayCallback;
import pay.flow2.PayHelper;

/**
 * Hands a pay flow's completion callback to the pay handler registered for the order's pay type,
 * which calls it when it is done. The handler is found the way PayHelper.findHandler finds it; a
 * flow without a channel or method, or without a handler, is done at once.
 */
public final class PaymentDispatcher {

    /** Told once the handler of a dispatched pay flow is done. */
    public interface DoneCallback {
        void onDone();
    }

    public static void dispatch(Context context, String payType, PayMethod method, String channelCode, DoneCallback callback) {
        PayCallback handler = null;
        if (method != null && !TextUtils.isEmpty(channelCode)) {
            handler = PayHelper.findHandler(payType);
        }
        if (handler != null) {
            handler.setCallback(callback);
        } else if (callback != null) {
            callback.onDone();
        }
    }
}
