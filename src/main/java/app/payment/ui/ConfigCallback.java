/*
 * Handles the remote configuration reply that PaymentFragment requests when it has no usable
 * cached copy. A reply with more than two entries is written to DiskCache under the same key the
 * fragment reads, then reported and stored as the presenter's items. Success and error both end in
 * buildItems, which hides the loader while a view exists.
 */
package app.payment.ui;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import app.cache.disk.DiskCache;
import app.pay.channel.PayChannel;
import app.payment.SdkManager;
import app.http2.Callback2;
import app.pay7.JsonUtils;
import app.pay7.OrderEventReporter;
import app.util3.AppUtils;

public final class ConfigCallback implements Callback2<ConfigResponse> {
    public final PaymentPresenter presenter;
    public ConfigCallback(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(ConfigResponse data) {
        PaymentPresenter presenter = this.presenter;
        // check data have content
        if (data != null && data.getConfigList() != null && data.getConfigList().size() > 2) {
            TranOdr order = presenter.order;
            // check order and put into cache dir
            if (order != null) {
                String key = PayChannel.buildKey(order.getMid(), order.getCountry(), order.getChannelId());
                String json = JsonUtils.toJsonOrEmpty(data);
                DiskCache.getInstance(SdkManager.application).put(key, json);
            }
            OrderEventReporter.reportFinish(presenter.host, presenter.order, AppUtils.unscramble("go  etimrcrvnseo rfge f:") + JsonUtils.toJsonOrEmpty(data));
            presenter.items = data.getConfigList();
        }
        presenter.buildItems();
    }

    @Override
    public final void onError(Exception exception) {
        presenter.buildItems();
    }
}
