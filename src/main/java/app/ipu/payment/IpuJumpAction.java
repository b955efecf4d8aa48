/*
 * Opens the payment page for an IPU order using the odr and jumpResponse fields, which must be set
 * before launchJump is called. When no jump URL is available, it reports error code 6 to the
 * listener and the request. Otherwise it starts WebPayActivity with that URL and closes the
 * request.
 */
package app.ipu.payment;

import app.pay.webpay.WebPayActivity;

import android.text.TextUtils;

import com.renvero.ipu.network.IPUOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.util3.AppUtils;

import app.core3.LogUtils;

import app.payment.PaymentCallback;

import base.AbstractReporter;

import pay.tran.TranRequest;

public final class IpuJumpAction extends AbstractReporter {
    public static final LogUtils.TruncatedTag TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("IrIUcPeelpSimv"));
    public TranOdr odr;
    public IPUOdrResponse jumpResponse;

    /**
     *  打开链接地址
     */
    public final void launchJump(final TranRequest.IpuTranRequest request) {
     
        // A null response and a null or empty URL take the same failure path.
        if(TextUtils.isEmpty(jumpResponse == null ? null: jumpResponse.getJumpUrl())){
            final String message = AppUtils.unscramble("IrI ilSeu Pcruv:lmsinleUp .l");
            // The listener is cast to PaymentCallback, so any listener set here must implement
            // that interface.
            if (listener != null) {
                ((PaymentCallback) listener).onFailure(
                        new TranError(
                                6,
                                message
                        ),
                        jumpResponse == null ? null : jumpResponse.getOdrId()
                );
            }
            if (request != null) {
                request.onError(AppUtils.unscramble("IrI ilSeu Pcruv:lmsinleUp .l"));
            }
        } else {
            // The null guard repeats the earlier one, but this branch only runs when jumpResponse
            // is non-null.
            WebPayActivity.start(activity, odr, jumpResponse == null ? null : jumpResponse.getJumpUrl());
            if (request != null) {
                // The request is closed right after start is called. A null request is skipped on
                // both paths.
                request.onDestroy();
            }
        }
    }
}
