/*
 * Screen that owns a PayPendingLifecycle, built as a LifecycleBinder, and passes its lifecycle on
 * to it. onCreate builds it on first use, calls release, then refresh, then onCreated; back
 * presses call start after the default handling; onDestroy is forwarded. getOrderId returns the
 * presenter's name, or null before it exists.
 */
package app.pay.pending;

import android.os.Bundle;

import base.BasePresenter;
import app.ui4.EmptyListActivity;

import paypending.Binder2;
import app.lifecycle3.LifecycleBinder;
import paypending.PayPendingLifecycle;

public class PayPendingActivity extends EmptyListActivity implements Binder2<PayPendingLifecycle> {
    public static final int defaultIndex = 0;
    /**
     * Stays null until onCreate calls setupPresenter; every use guards against null.
     */
    public PayPendingLifecycle presenter;

    @Override
    public final String getOrderId() {
        PayPendingLifecycle payPendingLifecycle = this.presenter;
        if (payPendingLifecycle != null) {
            return payPendingLifecycle.getName();
        }
        return null;
    }

    @Override
    public final int getTitleRes() {
        return com.normetra.app.live.R.string.tpd;
    }

    public final void startLoading() {
        PayPendingLifecycle payPendingLifecycle = this.presenter;
        if (payPendingLifecycle != null) {
            payPendingLifecycle.refresh();
        }
    }

    public final void setupPresenter() {
        // Built once; repeated calls keep the existing instance.
        if (this.presenter == null) {
            this.presenter = new LifecycleBinder(this, this);
        }
        getIntent();
        this.presenter.release();
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs before the presenter is told to start.
        super.onBackPressed();
        PayPendingLifecycle payPendingLifecycle = this.presenter;
        if (payPendingLifecycle != null) {
            payPendingLifecycle.start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: without a presenter, startLoading and onCreated are skipped.
        setupPresenter();
        startLoading();
        PayPendingLifecycle payPendingLifecycle = this.presenter;
        if (payPendingLifecycle != null) {
            payPendingLifecycle.onCreated();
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
