/*
 * Shows an order's price and a list of payment options, taking the options from a cache or from a
 * network request. onActivityCreated builds a CheckoutPresenter, looks up the PayOrder for orderId
 * through PayRouter, shows its amount and the host activity's loading indicator, then reads cached
 * pay configuration for the order's mid, country and channel. A cached config with more than two
 * entries is used at once; otherwise a PayRequest runs and OrderLoadCallback fills the options
 * later. The views must be bound in onViewCreated, which Android calls before onActivityCreated
 * reads them.
 */
package app.pay4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderAdapter;
import app.info.PayRouter;
import app.ui4.BaseActivity;
import app.util3.AppUtils;
import com.base.paysdk.pay.model.PayOrder;
import app.prefs2.JsonUtil;
import com.base.paysdk.pay.util.PayRequests;
import com.normetra.app.live.R;
import fragments.PageFragment;
import pay.PayConfigResponse;
import pay.flow2.PayHelper;
import pay.request.PayRequest;

public class OrderFragment extends PageFragment implements OrderAdapter.Listener, PresenterHolder<Object> {
    public RecyclerView recyclerView;
    public OrderAdapter adapter;
    public TextView priceView;
    /**
     * Created in onActivityCreated, so it stays null if the fragment is destroyed before that
     * runs.
     */
    public CheckoutPresenter presenter;
    /**
     * Set only when the host is a BaseActivity; otherwise it stays null and every loading call on
     * it is skipped.
     */
    public BaseActivity listener;
    /**
     *
     * 支付订单号
     */
    public String orderId;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m91, container, false); // 加载 XML 布局文件
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.priceView = (TextView)view.findViewById(R.id.ima);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.iq0);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        this.adapter = new OrderAdapter(this.getContext());
        // Registering this fragment as the adapter's listener routes OrderAdapter callbacks back
        // here.
        this.adapter.listener = this;
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(manager);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CheckoutPresenter presenter = this.presenter;
        // Guards the case where onActivityCreated never ran and no presenter was built.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if ( this.getActivity() instanceof BaseActivity) {
            this.listener = (BaseActivity)this.getActivity();
        }
        // The presenter receives the host activity, which may be null, together with this
        // fragment.
        this.presenter = new CheckoutPresenter(this.listener, this);
        String orderId = this.orderId;
        // With an empty orderId no order is looked up; if presenter.order is then null, the cache
        // read below throws, the catch sets config to null, and the network path runs.
        if (!TextUtils.isEmpty(orderId)) {
            PayOrder order = PayRouter.INSTANCE.getOrder(orderId);
            presenter.order = order;
            if (order != null && presenter.view != null) {
                OrderFragment fragment = (OrderFragment)presenter.view;
                // The order's pay amount is the single format argument of string tqq.
                fragment.priceView.setText(fragment.getString(R.string.tqq, new Object[]{order.getPayAmount()}));
            }
        }
        if (presenter.view != null) {
            BaseActivity activity = ((OrderFragment)presenter.view).listener;
            if (activity != null) {
                activity.showLoading();
            }
        }

        PayConfigResponse config;
        try {
            config
                    = PayHelper.readCachedResult(presenter.order.getMid(),
                    presenter.order.getCountry(), presenter.order.getChannelId());
        } catch (Exception exception) {
            exception.printStackTrace();
            config = null;
        }
        // Only more than two config entries count as a usable cache; for example, a cached list of
        // 2 entries still triggers a fresh request.
        if (null == config || config.getConfigList() == null || config.getConfigList().size() <= 2) {
            int requestType = PayRequest.DEFAULT_TYPE;
            // The callback updates the presenter once the request ends, on success or on error.
            PayRequest.Builder.create(
                    presenter.activity,
                    presenter.order,
                    PayRouter.INSTANCE.showToast,
                    new OrderLoadCallback(presenter)
            ).execute();
        } else {
            // The order and a scrambled prefix joined to the config's JSON are passed to the
            // payment SDK.
            PayRequests.launchPaymentInContext(
                    presenter.activity,
                    presenter.order,
                    AppUtils.unscramble("lc:  cdaaeoh")  +  JsonUtil.toJson(config));
            // The options are stored before refreshPayOptions so that the refresh sees them.
            presenter.payOptions = config.getConfigList();
            presenter.refreshPayOptions();
        }

    }
}
