/*
 * Screen that lists the payment channels for one order. After the view is built, onActivityCreated
 * creates the PaymentPresenter, shows the order amount and the loader, then loads the channel
 * configuration from DiskCache or, failing that, from the server through ConfigCallback. Both
 * paths end in buildItems, which fills the adapter and hides the loader. onDestroy detaches the
 * presenter, so callbacks that arrive late skip UI work.
 */
package app.payment.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import app.ui.list2.NativeListAdapter;
import app.live3.BaseFragment;
import app.cache.disk.DiskCache;
import app.pay.channel.PayChannel;
import app.payment.SdkManager;
import app.payment.TranRouter;
import app.pay7.JsonUtils;
import app.pay7.OrderEventReporter;
import payment2.ConfigRequest;
import ui.base.BaseActivity;
import app.util3.AppUtils;

public class PaymentFragment extends BaseFragment implements PaymentView {
    public BaseActivity host;
    public PaymentPresenter presenter;
    public NativeListAdapter adapter;
    public String transactionId;
    public RecyclerView recyclerView;
    public TextView amountView;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amountView = (TextView) view.findViewById(R.id.jjc);
        recyclerView = (RecyclerView) view.findViewById(R.id.iq0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new NativeListAdapter(getContext());
        adapter.connector = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // obtain navigation context from activity interface
        if (getActivity() instanceof BaseActivity) {
            host = (BaseActivity) getActivity();
        }
        // init presenter and pass host, view
        presenter = new PaymentPresenter(host, this);

        // transactionId is only read here, so it must be set before the activity is created; an
        // empty id leaves presenter.order null.
        final String tranId = transactionId;
        if (!TextUtils.isEmpty(tranId)) {
            TranOdr tran = TranRouter.instance.getOrder(tranId);
            presenter.order = tran; // assign to order
            if (tran != null && presenter.view != null) {
                PaymentFragment view = (PaymentFragment) presenter.view;
                view.amountView.setText(view.getString(R.string.tm9, tran.getTranAmt()));
            }
        }
        // notify host we are loading
        PaymentView presenterView = presenter.view;
        if (presenterView != null) {
            BaseActivity presenterHost = ((PaymentFragment) presenterView).host;
            if (presenterHost != null) {
                presenterHost.showLoading();
            }
        }

        ConfigResponse resp = null;

        // trying fetch configuration cache
        try {
            // This is the same key ConfigCallback writes under, built from the order's mid,
            // country and channel id.
            String key = PayChannel.buildKey(presenter.order.getMid(), presenter.order.getCountry(), presenter.order.getChannelId());
            String json = DiskCache.getInstance(SdkManager.application).get(key);
            if (!TextUtils.isEmpty(json)) {
                resp = JsonUtils.GSON.fromJson(json, ConfigResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A cached list with two or fewer entries counts as missing: two entries go to the server,
        // and three are used as they are.
        if (resp == null || resp.getConfigList() == null || resp.getConfigList().size() <= 2) {
            int requestType = ConfigRequest.DEFAULT_TYPE;
            // start remote query
            ConfigRequest.ConfigRequestFactory.create(presenter.host, presenter.order, TranRouter.instance.ready, new ConfigCallback(presenter)).execute();
        } else {
            // On the cached path the cached JSON is reported and the list is stored and built at
            // once, with no network request.
            OrderEventReporter.reportFinish(presenter.host, presenter.order, AppUtils.unscramble("lc:  cdaaeoh") + JsonUtils.toJsonOrEmpty(resp));
            presenter.items = resp.getConfigList();
            presenter.buildItems();
        }
    }

    // create view and attach here
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.mdy, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clears the presenter's host and view, so callbacks that arrive later find a null
            // view and leave the UI alone.
            presenter.onFinished();
        }
    }

    /**
     * Hides the loader shown at start; buildItems and the dispatchers' onDestroy call this.
     */
    public final void notifyHost() {
        BaseActivity host = this.host;
        if (host != null) {
            host.hideLoading();
        }
    }
}
