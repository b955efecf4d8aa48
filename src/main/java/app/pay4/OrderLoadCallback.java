/*
 * Handles the result of the pay configuration request for a CheckoutPresenter. A response with
 * more than two config entries is cached for the order, passed with its JSON to the payment SDK,
 * and stored as the presenter's options. refreshPayOptions runs in both outcomes, success and
 * error.
 */
package app.pay4;

import app.network.HttpRequest;
import app.network.ResultCallback;
import app.util3.AppUtils;
import app.prefs2.JsonUtil;
import com.base.paysdk.pay.util.PayRequests;
import pay.PayConfigResponse;
import pay.flow2.PayHelper;

public final class OrderLoadCallback implements ResultCallback<PayConfigResponse> {
    public final CheckoutPresenter presenter;

    public OrderLoadCallback(CheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(PayConfigResponse result) {
        PayConfigResponse response = result;
        CheckoutPresenter presenter = this.presenter;
        // A null response, or one with two or fewer entries (for example one), is not cached and
        // leaves the existing options in place.
        if ( response != null && response.getConfigList() != null && response.getConfigList().size() > 2) {
            PayHelper.saveCache(presenter.order, response);
            PayRequests.launchPaymentInContext(this.presenter.activity, this.presenter.order, AppUtils.unscramble("go  etimrcrvnseo rfge f:")+ JsonUtil.toJson(response));
            this.presenter.payOptions = response.getConfigList();
        }

        this.presenter.refreshPayOptions();
    }

    @Override
    public final void onError(Exception e, HttpRequest request) {
        // The error is not reported; the presenter refreshes with whatever options it already
        // holds.
        this.presenter.refreshPayOptions();

    }
}
