package app.func;

import app.core3.LogUtils;
import app.http2.Callback2;
import app.pay7.JsonUtils;
import app.payment2.PaymentHandler;
import app.payment2.PaymentListener;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

import yap.webtran.WebTranSession;

/**
 * The answer to a web transaction's cancel (WebTranHandler.onCancel sends it): the session's
 * listener hears how the transaction stands, as MtpResponseListener tells an MTP one. State 2 is
 * paid, 3 failed, anything else, a missing answer or an error counts as cancelled.
 */
public final class ErrorCodeMapper implements Callback2<SendTranParamResponse> {
    public final WebTranSession session;

    public ErrorCodeMapper(WebTranSession session) {
        this.session = session;
    }

    @Override
    public void onSuccess(SendTranParamResponse response) {
        PaymentListener listener = (PaymentListener) session.listener;
        if (listener == null) {
            return;
        }
        String odrId = orderId();
        if (response == null) {
            ((PaymentHandler.PaymentCallback) listener).onCancel(odrId);
            return;
        }
        LogUtils.logInfo(WebTranSession.LOG_TAG, JsonUtils.toJsonOrEmpty(response));
        int status = response.getTranStatus();
        if (status == 2) {
            ((PaymentHandler.PaymentCallback) listener).onSuccess(odrId);
        } else if (status == 3) {
            ((PaymentHandler.PaymentCallback) listener).onFailure(new TranError(4, response.getResMsg()), odrId);
        } else {
            ((PaymentHandler.PaymentCallback) listener).onCancel(odrId);
        }
    }

    @Override
    public void onError(Exception error) {
        PaymentListener listener = (PaymentListener) session.listener;
        if (listener != null) {
            ((PaymentHandler.PaymentCallback) listener).onCancel(orderId());
        }
    }

    private String orderId() {
        WebOdrResponse response = session.response;
        return response == null ? null : response.getOdrId();
    }
}
