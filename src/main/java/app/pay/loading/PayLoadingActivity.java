/*
 * Screen that owns a PayLoadingPresenter and forwards its own lifecycle to it. onCreate creates
 * the presenter once as a Presenter, calls release, then refresh, then onCreated; a back press
 * runs the default handling and then start; onDestroy forwards to the presenter. getOrderId
 * reports the presenter's name, or null while no presenter exists.
 */
package app.pay.loading;

import android.os.Bundle;

import base.BasePresenter;
import app.ui4.EmptyListActivity;

import payloading.Binder2;
import payloading.PayLoadingPresenter;
import payloading.Presenter;

public class PayLoadingActivity extends EmptyListActivity implements Binder2<PayLoadingPresenter> {
    public static final int defaultIndex = 0;
    /**
     * Null until setupPresenter runs; every caller checks for null, so earlier calls do nothing or
     * return null.
     */
    public PayLoadingPresenter presenter;

    @Override
    public final String getOrderId() {
        PayLoadingPresenter payLoadingPresenter = this.presenter;
        if (payLoadingPresenter != null) {
            return payLoadingPresenter.getName();
        }
        return null;
    }

    @Override
    public final int getTitleRes() {
        return com.normetra.app.live.R.string.tpa;
    }

    @Override
    public final void initViews() {
        super.initViews();
    }

    public final void startLoading() {
        PayLoadingPresenter payLoadingPresenter = this.presenter;
        if (payLoadingPresenter != null) {
            payLoadingPresenter.refresh();
        }
    }

    public final void setupPresenter() {
        // Created only on the first call, so later calls reuse the same instance and its state.
        if (this.presenter == null) {
            this.presenter = new Presenter(this, this);
        }
        getIntent();
        this.presenter.release();
    }

    @Override
    public final void onBackPressed() {
        // The presenter's start runs only after the default back handling has run.
        super.onBackPressed();
        PayLoadingPresenter payLoadingPresenter = this.presenter;
        if (payLoadingPresenter != null) {
            payLoadingPresenter.start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: startLoading and the onCreated call below do nothing while the presenter
        // is null.
        setupPresenter();
        startLoading();
        PayLoadingPresenter payLoadingPresenter = this.presenter;
        if (payLoadingPresenter != null) {
            payLoadingPresenter.onCreated();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.onDestroy();
        }
    }
}
