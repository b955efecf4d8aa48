/*
 * Runs one payment for a PayOrder passed in the intent and returns its outcome to the caller.
 * onCreate validates the order, then on first start registers a PayLauncher, with this activity as
 * its listener, in PayRouter under the order id, and starts a web payment for that id. The
 * PayListener callbacks set a result and finish, except a billing result with response code 8,
 * which keeps the screen open with a loading dialog. hasStarted and orderId survive recreation
 * through the saved state, and onDestroy releases the launcher registered under orderId.
 */
package app.pay.process;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import app.ui4.BaseActivity;

import com.android.billingclient.api.BillingResult;
import com.base.paysdk.pay.model.PayOrder;

import V2.ErrorDispatcher;

import app.paysdk.flow.PayHandler2;

import app.identity.Logger;

import app.info.PayLauncher;
import app.info.PayListener;
import app.info.PayOptionsHolder;
import app.info.PayRouter;

import adv.ListAppender;

import util.StringDecoder;

public class PayProcessActivity extends BaseActivity implements PayListener {
    public static final Logger.LogTag LOG_TAG = new Logger.LogTag(StringDecoder.unscramble("WyvbteiaytPciA"));
    /**
     * Set once the payment has been launched and kept in saved state, so a recreated activity
     * finishes instead of launching a second payment.
     */
    public boolean hasStarted;
    public String orderId;
    public PayOrder payOrder;
    /**
     * Read from the intent, -1 when the extra is absent; passed to PayRouter at registration.
     */
    public int payType;

    @Override
    public final int getLayoutResId() {
        return com.normetra.app.live.R.layout.m9k;
    }

    @Override
    public final String getResultMessage() {
        // The order id is what this activity reports as its result message.
        return this.orderId;
    }

    @Override
    public final void onError(String message) {
        String log = StringDecoder.unscramble("PaoSsysystPetuaaScn c u:") + message + StringDecoder.unscramble(", ") + this;
        Logger.info(LOG_TAG, log);
        setResultWithData(message);
        finish();
    }

    @Override
    public final void onBillingResult(BillingResult result, String message) {
        StringBuilder sb = new StringBuilder();
        ListAppender.appendParts("PaoE:tnry otySrsa uarP", sb, message, ", ");
        String log = sb.append(result.getDebugMessage()).append(StringDecoder.unscramble(", ")).append(this).toString();
        Logger.error(LOG_TAG, log);
        setResultWithBillingError(result, message);
        // Response code 8 keeps the activity open with a loading dialog showing the debug message;
        // every other code finishes right after the billing error result is set.
        if (result.getResponseCode() == 8) {
            showLoadingDialog(result.getDebugMessage());
        } else {
            finish();
        }
    }

    @Override
    public final void onCancel(String message) {
        String log = StringDecoder.unscramble("Paoksn tBeaasPCyne:acud lsretcS") + message + StringDecoder.unscramble(", ") + this;
        Logger.info(LOG_TAG, log);
        setResultWithMessage(message);
        finish();
    }

    @Override
    public final void onSuccess(String errorMsg, String orderId) {
        StringBuilder sb = new StringBuilder();
        ErrorDispatcher.appendParts("Paoniaurdy e nntns:PagtTS", sb, errorMsg, ", ", orderId);
        String log = sb.append(StringDecoder.unscramble(", ")).append(this).toString();
        Logger.info(LOG_TAG, log);
        setResultWithError(errorMsg, orderId);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resultSet = true;
        Intent intent = getIntent();
        Logger.LogTag logTag = LOG_TAG;
        if (intent != null) {
            this.payOrder = (PayOrder) intent.getParcelableExtra(StringDecoder.unscramble("pdOyrrae"));
            PayOrder payOrder = this.payOrder;
            // TextUtils.isEmpty covers both a null and an empty id; either one finishes before
            // anything is registered.
            if (payOrder == null || TextUtils.isEmpty(payOrder.getOrderId())) {
                Logger.error(logTag, StringDecoder.unscramble("Pdnd nuOaea ydIoa cl nrrldrnter o"));
                finish();
                return;
            } else {
                this.orderId = this.payOrder.getOrderId();
                this.payType = intent.getIntExtra(StringDecoder.unscramble("rsetqdoeeCu"), -1);
                if (savedInstanceState != null) {
                    // Read from the creation bundle here because onRestoreInstanceState runs only
                    // after onCreate, too late for the launch decision below.
                    this.hasStarted = savedInstanceState.getBoolean(StringDecoder.unscramble("irityagaPnSts"));
                }
            }
        }
        FrameLayout container = (FrameLayout) findViewById(com.normetra.app.live.R.id.kkj);
        Logger.info(logTag, StringDecoder.unscramble("iriSasya:gtPnt") + this.hasStarted);
        // On first creation hasStarted is false, so the payment is launched and the flag set; on
        // recreation with a saved true value the activity skips launching and finishes.
        if (!this.hasStarted) {
            PayOptionsHolder optionsHolder = new PayOptionsHolder();
            optionsHolder.listener = this;
            PayLauncher launcher = new PayLauncher(this, optionsHolder);
            launcher.setOrder(this.payOrder);
            // Registered under orderId so onDestroy can look the same launcher up by that key.
            PayRouter.INSTANCE.register(this.orderId, launcher, this.payOrder, this.payType);
            PayHandler2.WebPayHandler payHandle = new PayHandler2.WebPayHandler();
            payHandle.startPayment(this.orderId);
            this.hasStarted = true;
            return;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If onCreate finished early, orderId is null and nothing is looked up or released.
        if (!TextUtils.isEmpty(this.orderId)) {
            PayLauncher payLauncher = PayRouter.getLauncher(this.orderId);
            if (payLauncher != null) {
                payLauncher.release();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String log = StringDecoder.unscramble("otnctssSRItoneeeneraat");
        Logger.info(LOG_TAG, log);
        // Only orderId and hasStarted are restored; payOrder and payType come solely from the
        // intent in onCreate.
        this.orderId = savedInstanceState.getString(StringDecoder.unscramble("oIrdder"));
        this.hasStarted = savedInstanceState.getBoolean(StringDecoder.unscramble("irityagaPnSts"));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String log = StringDecoder.unscramble("oeatSsSanetnenIctva");
        Logger.info(LOG_TAG, log);
        outState.putString(StringDecoder.unscramble("oIrdder"), this.orderId);
        outState.putBoolean(StringDecoder.unscramble("irityagaPnSts"), this.hasStarted);
    }
}
