/*
 * Turns the result of sending transaction parameters into calls on the launcher's
 * PaymentHandler.PaymentCallback, passing the order id from the launcher's stored
 * MtpNoSdkOdrResponse. A null listener makes both methods do nothing; a missing stored response
 * makes the id null.
 */
package app.mtp.handler;

import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

import app.core3.LogUtils;
import app.http2.Callback2;
import app.payment2.PaymentHandler;
import app.payment2.PaymentListener;
import app.pay7.JsonUtils;

public final class MtpResponseListener implements Callback2<SendTranParamResponse> {

    public final YapPaymentLauncher request;

    public MtpResponseListener(YapPaymentLauncher request) {
        this.request = request;
    }

    // Status 2 is success, 3 is failure, anything else is passed on as cancelled.
    @Override
    public void onSuccess(SendTranParamResponse response) {
        // The listener is read from the launcher on each call, so it is whatever is set when the
        // response arrives.
        PaymentListener errorListener = (PaymentListener) request.listener;
        if (errorListener != null) {
            if (response != null) {
                // The whole response is logged as JSON before its status is read.
                LogUtils.logInfo(YapPaymentLauncher.LOG, JsonUtils.toJsonOrEmpty(response));
                int status = response.getTranStatus();
                if (status == 2) {
                    MtpNoSdkOdrResponse odrResponse = request.getResponse();
                    ((PaymentHandler.PaymentCallback) errorListener).onSuccess(odrResponse != null ? odrResponse.getOdrId() : null);
                } else if (status != 3) {
                    MtpNoSdkOdrResponse odrResponse = request.getResponse();
                    ((PaymentHandler.PaymentCallback) errorListener).onCancel(odrResponse != null ? odrResponse.getOdrId() : null);
                } else {
                    // Failures carry error code 4 and the server's result message.
                    TranError errorInfo = new TranError(4, response.getResMsg());
                    MtpNoSdkOdrResponse odrResponse = request.getResponse();
                    ((PaymentHandler.PaymentCallback) errorListener).onFailure(errorInfo, odrResponse != null ? odrResponse.getOdrId() : null);
                }
            } else {
                // A null response is treated as a cancel, not a failure.
                MtpNoSdkOdrResponse odrResponse = request.getResponse();
                ((PaymentHandler.PaymentCallback) errorListener).onCancel(odrResponse != null ? odrResponse.getOdrId() : null);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // Transport errors are also reported as a cancel; the exception itself is neither passed
        // on nor logged.
        PaymentListener errorListener = (PaymentListener) request.listener;
        if (errorListener != null) {
            MtpNoSdkOdrResponse odrResponse = request.getResponse();
            ((PaymentHandler.PaymentCallback) errorListener).onCancel(odrResponse == null ? null : odrResponse.getOdrId());
        }
    }

}
