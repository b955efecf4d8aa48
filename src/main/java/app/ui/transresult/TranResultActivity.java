/*
 * Starts one payment transaction for an order in a full-screen host and hands the outcome back to
 * the caller. launch puts the order and request code into the intent. onCreate reads them, builds
 * an MtpPaymentController with this activity as its listener, registers it with TranRouter under
 * the order id and attaches a SimpleTranRequest. A started flag, carried through the saved state,
 * makes a recreated instance finish instead of starting a second transaction. The outcome arrives
 * through onSuccess, onCancel or onFailure, which store a result and close the screen, except for
 * a failure with code 8.
 */
package app.ui.transresult;

import ui.base.BaseActivity;
import app.lifecycle6.MtpPaymentController;
import app.core3.LogUtils;
import app.payment2.PaymentListener;
import app.payment.TranRouter;
import pay.tran.TranRequest;
import app.util3.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Ref;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

/** *******************************************
 *     Description : Transaction activity
 *******************************************
 */
public class TranResultActivity extends BaseActivity implements PaymentListener {
    public final LogUtils.TruncatedTag logger;
    public String odrId;
    public boolean started;
    public int requestCode;
    public TranOdr tranOdr;

    /**
     * The same requestCode is stored in the intent and also used for startActivityForResult, so
     * the router session is registered with the code the caller is waiting on.
     */
    public static void launch(final Activity context, final TranOdr order, final int requestCode) {
        Intent i = new Intent(context, TranResultActivity.class);
        i.putExtra(AppUtils.unscramble("tdOranr"), order);
        i.putExtra(AppUtils.unscramble("rsetqdoeeCu"), requestCode);
        context.startActivityForResult(i, requestCode);
    }

    public TranResultActivity() {
        this.logger = new LogUtils.TruncatedTag(AppUtils.unscramble("SevmtiilytpciA"));
    }

    @Override
    public final int getLayoutId() {
        return com.normetra.app.live.R.layout.mdk;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(this.odrId)) {
            final MtpPaymentController controller = TranRouter.getHandler(this.odrId);
            if (controller != null) {
                controller.release();
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.logInfo(this.logger, AppUtils.unscramble("otnctssSRItoneeeneraat"));
        // Restores the same two keys that onSaveInstanceState writes, so the started flag survives
        // recreation.
        this.odrId = savedInstanceState.getString(AppUtils.unscramble("odIdr"));
        this.started = savedInstanceState.getBoolean(AppUtils.unscramble("irnSrsaagntTit"));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10005 is forwarded to this order's controller. If no controller is registered,
        // the result is a failure with code 7. Any other request code is also a code-7 failure,
        // with the order's SimpleTran transaction type appended to the message, or "null" when no
        // order is held.
        if (requestCode == 10005) {
            final MtpPaymentController controller = TranRouter.getHandler(this.odrId);
            if (controller != null) {
                controller.onActivityResult(requestCode, resultCode, data);
            }else {
                onFailure(new TranError(7, AppUtils.unscramble("oiRtnirAtlSeri rrvtccu yetvsnoeaer")), this.odrId);
                return;
            }
        } else {
            final String trankey = (this.tranOdr != null) ? this.tranOdr.getTranType(TranOption.SimpleTran, null) : null;
            onFailure(new TranError(7, AppUtils.unscramble("oiRtnltrAtl  enyti csfat d:rreaur,aoiav") + trankey), this.odrId);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading is shown only if it is not already visible, so returning from a child screen
        // does not show it a second time.
        if (!this.loadingVisible) {
            this.showLoading();
        }
    }

    @Override
    public final void onSuccess(final String s) {
        LogUtils.logInfo(this.logger, AppUtils.unscramble("Tt c:Soeassauncur tSsn") + s + AppUtils.unscramble(", ") + this);
        this.setSuccessResult(s);
        this.finish();
    }

    @Override
    public final void onCancel(final String s) {
        LogUtils.logInfo(this.logger, AppUtils.unscramble("Tt csa:SoPdlaBsetknnr ncaaCerseu") + s + AppUtils.unscramble(", ") + this);
        this.setPendingResult(s);
        this.finish();
    }

    @Override
    public final void onFailure(final TranError tranError, final String s) {
        LogUtils.TruncatedTag logger = this.logger;
        LogUtils.logError(logger, AppUtils.unscramble("Tt rrtE uoSra:nornsa") + s + AppUtils.unscramble(", ") + tranError.getMsg() + AppUtils.unscramble(", ") + this);
        this.setErrorResult(tranError, s);
        // When the router is ready, a stack trace of the current call is also logged, to show
        // which path reported the failure.
        if (TranRouter.instance.ready) {
            LogUtils.logError(this.logger, Log.getStackTraceString(new Throwable()));
        }

        // Code 8 keeps the screen open and shows the message in a dialog; every other code closes
        // it at once.
        if (tranError.getCode() == 8) {
            showDialog(tranError.getMsg());
        } else {
            this.finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The window is set up before super.onCreate: content is laid out under the status bar,
        // and the bar background is drawn with colour 0, which is fully transparent.
        final Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        super.onCreate(savedInstanceState);
        this.finished = true;
        final Intent intent = this.getIntent();
        LogUtils.TruncatedTag logger = this.logger;
        // An order with no id logs an error and finishes before anything starts. A null intent
        // skips this block, so odrId stays unset and requestCode stays 0.
        if (intent != null) {
            this.tranOdr = (TranOdr)intent.getParcelableExtra(AppUtils.unscramble("tdOranr"));
            if (this.tranOdr != null && !TextUtils.isEmpty(this.tranOdr.getmOdrId())) {
                this.odrId = this.tranOdr.getmOdrId();
                // Defaults to -1 when the caller did not pass a request code.
                this.requestCode = intent.getIntExtra(AppUtils.unscramble("rsetqdoeeCu"), -1);
                if (savedInstanceState != null) {
                    this.started = savedInstanceState.getBoolean(AppUtils.unscramble("irnSrsaagntTit"));
                }
            } else {
                LogUtils.logError(logger, AppUtils.unscramble("TddIn !roctradoa  ldn nnla uOrn"));
                this.finish();
                return;
            }
        }
        this.showLoading();
        LogUtils.logInfo(logger, AppUtils.unscramble("irnsTgt:aatrnSi") + this.started);
        // Only the first creation starts a transaction; an instance restored with started set to
        // true finishes instead.
        if (!this.started) {
            final Ref.ObjectRef<Object> callback = new Ref.ObjectRef<>();
            callback.element = this;
            // The controller holds this activity through an ObjectRef wrapper, which is the
            // listener that receives onSuccess, onCancel or onFailure.
            final MtpPaymentController controller = new MtpPaymentController(this, callback);
            controller.updateOrder(this.tranOdr);
            TranRouter.instance.registerSession(this.odrId, controller, this.tranOdr, this.requestCode);
            new TranRequest.SimpleTranRequest().attach(this.odrId, null, null);
            this.started = true;
        } else {
            this.finish();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.logInfo(this.logger, AppUtils.unscramble("oeatSsSanetnenIctva"));
        outState.putString(AppUtils.unscramble("odIdr"), this.odrId);
        outState.putBoolean(AppUtils.unscramble("irnSrsaagntTit"), this.started);
    }
}
