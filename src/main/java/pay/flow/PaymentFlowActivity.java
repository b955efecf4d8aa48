/*
 * Hosts one purchase session. onCreate styles the window, creates or refreshes a CancellableTask
 * whose taskKey identifies the purchase, and, unless the saved state says it already ran,
 * registers a PayLauncher under that key with PayRouter and starts a deeplink payment. Results
 * come back through the PayListener callbacks; each logs, records an activity result keyed by
 * taskKey and finishes, except a billing result with code 8. The started flag and the task key
 * survive recreation through the instance-state bundle, so a restored screen does not launch a
 * second purchase.
 */
package pay.flow;

import V2.ErrorDispatcher;

import adv.ListAppender;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui4.BaseActivity;

import com.android.billingclient.api.BillingResult;
import com.normetra.app.live.R;

import app.paysdk.flow.PayHandler2;

import app.identity.Logger;

import app.info.PayLauncher;
import app.info.PayListener;
import app.info.PayOptionsHolder;
import app.info.PayRouter;

import app.task3.CancellableTask;

import app.util3.AppUtils;

public class PaymentFlowActivity extends BaseActivity implements PayListener {
    /** The request code PayProcessor starts this screen with (152, as its startActivityForResult passes). */
    public static final int PAY_REQUEST_CODE = 152;

    public final Logger.LogTag log = new Logger.LogTag(AppUtils.unscramble("DiyvePipAyaetknctli"));

    /**
     * Created in onCreate when absent. Its taskKey links this screen to the launcher registered in
     * PayRouter and is returned as the result message.
     */
    public CancellableTask session;
    /**
     * True once startPurchase has run; it is saved and restored so that recreation skips the
     * purchase.
     */
    public boolean started;

    @Override
    public final int getLayoutResId() {
        return R.layout.j0z;
    }

    @Override
    public final String getResultMessage() {
        return session.taskKey;
    }

    @Override
    public final void onBillingResult(final BillingResult result, String taskKey) {
        StringBuilder builder = new StringBuilder();
        ListAppender.append("PaoE:tnry otySrsa uarP", builder, taskKey, ", ");
        String message = builder.append(result.getDebugMessage()).append(AppUtils.unscramble(", ")).append(this).toString();
        Logger.error(log, message);

        setResultWithBillingError(result, taskKey);

        // Code 8 keeps the screen open with a loading dialog showing the debug message; any other
        // code finishes the screen after the result is set.
        if (result.getResponseCode() == 8) {
            showLoadingDialog(result.getDebugMessage());
        } else {
            finish();
        }
    }

    @Override
    public final void onError(String taskKey) {
        String message = AppUtils.unscramble("PaoSsysystPetuaaScn c u:") + taskKey + AppUtils.unscramble(", ") + this;
        Logger.info(log, message);

        setResultWithData(taskKey);
        finish();
    }

    @Override
    public final void onCancel(String taskKey) {
        String message = AppUtils.unscramble("Paoksn tBeaasPCyne:acud lsretcS") +  taskKey + AppUtils.unscramble(", ") + this;
        Logger.info(log, message);

        setResultWithMessage(taskKey);
        finish();
    }

    @Override
    public final void onSuccess(String taskKey, String developerPayload) {
        StringBuilder builder = new StringBuilder();
        ErrorDispatcher.append("Paoniaurdy e nntns:PagtTS", builder, taskKey, ", ", developerPayload);
        String message = builder.append(AppUtils.unscramble(", ")).append(this).toString();
        Logger.info(log, message);
        setResultWithError(taskKey, developerPayload);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CancellableTask t = session;
        // Results for request code 10005 go to the launcher PayRouter holds for this task key;
        // other request codes are not acted on here.
        if (requestCode == 10005) {
            PayLauncher launcher = PayRouter.getLauncher(t.taskKey);
            if (launcher != null) {
                launcher.onActivityResult(requestCode, resultCode, data);
            } else {
                // With no registered launcher, a BillingResult with code 7 is built and routed
                // through onBillingResult, which finishes the screen because 7 is not 8.
                onBillingResult(BillingResult.newBuilder().setResponseCode(7).setDebugMessage(AppUtils.unscramble("oiRtScrcy reAeaenseotvtpryir vliu")).build(), t.taskKey);
            }
        } else {
            t.getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window w = getWindow();

        // Window flags are set before super.onCreate so the content lays out full screen under a
        // transparent status bar.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int defaultFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        w.getDecorView().setSystemUiVisibility(defaultFlags);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);

        super.onCreate(savedInstanceState);

        if (this.session == null) {
            CancellableTask task = new CancellableTask();
            new Logger.LogTag(AppUtils.unscramble("DiyeekerPnlsnerPtpae"));
            this.session = task;
        }

        resultSet = true;

        if(getIntent() != null){
            session.refresh();
        }

        // Reads the same key saveState writes; a fresh launch has no bundle and leaves started
        // false.
        if (savedInstanceState != null) {
            started = savedInstanceState.getBoolean(AppUtils.unscramble("irityagaPnSts"));
        }

        String message = AppUtils.unscramble("iriSasya:gtPnt") +  started;
        Logger.info(log, message);

        // The purchase starts only on a fresh launch or when the saved flag is false.
        if (!started) {
            startPurchase();
        }
    }

    void startPurchase() {
        showLoading();

        CancellableTask t = session;

        PayOptionsHolder options = new PayOptionsHolder();
        // The listener is this activity, so purchase outcomes arrive in the callbacks above.
        options.listener = this;

        PayLauncher launcher = new PayLauncher(this, options);
        launcher.setOrder(null);

        PayRouter instance = PayRouter.INSTANCE;
        // The launcher is registered under the task key before the payment starts, which is how
        // onActivityResult later finds it through PayRouter.getLauncher.
        instance.register(t.taskKey, launcher, null, 0);

        PayHandler2.DeeplinkPayHandler executor = new PayHandler2.DeeplinkPayHandler();

        executor.startPayment(t.taskKey);
        // Set only after startPayment returns; if that call throws, the flag stays false.
        started = true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        CancellableTask t = session;
        // The session is torn down after the base class cleanup.
        t.onDestroy();
    }

    void saveState(Bundle out) {
        CancellableTask t = session;
        String message = AppUtils.unscramble("oeatSsSanetnenIctva");
        Logger.info(log, message);
        // These key strings must match the ones read in restoreState and onCreate; the task key
        // and the started flag are the only state written here.
        out.putString(AppUtils.unscramble("oIrdder"), t.taskKey);
        out.putBoolean(AppUtils.unscramble("irityagaPnSts"), started);
    }

    void restoreState(final Bundle inState) {
        String message = AppUtils.unscramble("otnctssSRItoneeeneraat");
        Logger.info(log, message);
        CancellableTask t = session;
        // In the Android lifecycle this runs after onCreate, so it overwrites the task key of the
        // session onCreate made with the saved one.
        t.taskKey = inState.getString(AppUtils.unscramble("oIrdder"));
        started = inState.getBoolean(AppUtils.unscramble("irityagaPnSts"));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }
}
