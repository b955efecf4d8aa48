package app.pay.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.base.paysdk.pay.model.PayOrder;

import app.identity.Logger;
import app.info.PayLauncher;
import app.info.PayListener;
import app.info.PayOptionsHolder;
import app.info.PayRouter;
import app.paysdk.flow.PayHandler2;
import app.ui4.BaseActivity;

import util.StringDecoder;

/**
 * The "simple" pay screen (PayRouter's simple UI type, and PayProcessor for an order whose pay type
 * has a handler): runs one order through PayHandler2.SimplePayHandler, as PayProcessActivity runs a
 * web order through WebPayHandler, and returns the result to the caller under its request code.
 */
public class PayOrderActivity extends BaseActivity implements PayListener {
    public static final Logger.LogTag LOG_TAG = new Logger.LogTag(PayOrderActivity.class.getSimpleName());

    public String orderId;
    public boolean hasStarted;
    public PayOrder payOrder;
    public int payType;

    /** Opens the screen for order; the result comes back to activity under requestCode. */
    public static void startPay(Activity activity, PayOrder order, int requestCode) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra(StringDecoder.unscramble("pdOyrrae"), order);
        intent.putExtra(StringDecoder.unscramble("rsetqdoeeCu"), requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutResId() {
        return com.normetra.app.live.R.layout.m9k;
    }

    @Override
    public final String getResultMessage() {
        return this.orderId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the web pay screen: a back press sends the result this screen set.
        this.resultSet = true;
        Intent intent = getIntent();
        this.payOrder = intent == null ? null : (PayOrder) intent.getParcelableExtra(StringDecoder.unscramble("pdOyrrae"));
        // Without an order or its id there is nothing to pay.
        if (this.payOrder == null || TextUtils.isEmpty(this.payOrder.getOrderId())) {
            finish();
            return;
        }
        this.orderId = this.payOrder.getOrderId();
        this.payType = intent.getIntExtra(StringDecoder.unscramble("rsetqdoeeCu"), -1);
        if (savedInstanceState != null) {
            this.hasStarted = savedInstanceState.getBoolean(StringDecoder.unscramble("irityagaPnSts"));
        }
        // A recreated screen whose payment already started only closes.
        if (this.hasStarted) {
            finish();
            return;
        }
        PayOptionsHolder optionsHolder = new PayOptionsHolder();
        optionsHolder.listener = this;
        PayLauncher launcher = new PayLauncher(this, optionsHolder);
        launcher.setOrder(this.payOrder);
        PayRouter.INSTANCE.register(this.orderId, launcher, this.payOrder, this.payType);
        new PayHandler2.SimplePayHandler().start(this.orderId, null, this);
        this.hasStarted = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(StringDecoder.unscramble("oIrdder"), this.orderId);
        outState.putBoolean(StringDecoder.unscramble("irityagaPnSts"), this.hasStarted);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.orderId = savedInstanceState.getString(StringDecoder.unscramble("oIrdder"));
        this.hasStarted = savedInstanceState.getBoolean(StringDecoder.unscramble("irityagaPnSts"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(this.orderId)) {
            PayLauncher payLauncher = PayRouter.getLauncher(this.orderId);
            if (payLauncher != null) {
                payLauncher.release();
            }
        }
    }

    @Override
    public final void onSuccess(String message, String orderId) {
        Logger.info(LOG_TAG, message + ", " + orderId);
        setResultWithError(message, orderId);
        finish();
    }

    @Override
    public final void onCancel(String message) {
        Logger.info(LOG_TAG, message);
        setResultWithMessage(message);
        finish();
    }

    @Override
    public final void onError(String message) {
        Logger.info(LOG_TAG, message);
        setResultWithData(message);
        finish();
    }

    @Override
    public final void onBillingResult(BillingResult result, String message) {
        Logger.error(LOG_TAG, message + ", " + result.getDebugMessage());
        setResultWithBillingError(result, message);
        // Code 8 keeps the screen open with the failure message, as on the web pay screen.
        if (result.getResponseCode() == 8) {
            showLoadingDialog(result.getDebugMessage());
        } else {
            finish();
        }
    }
}
