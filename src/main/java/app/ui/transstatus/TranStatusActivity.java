/*
 * Runs a payment for an order and shows its progress and final state in this screen, instead of
 * closing when the result arrives. onCreate registers an MtpPaymentController for the order with
 * TranRouter and sends a report event. On Android 11 and later, when the cached channel config
 * matches one pattern, it attaches an IpuTranRequest directly; otherwise it shows a
 * PaymentFragment. The controller's onSuccess, onCancel and onFailure store the result and switch
 * to a PaymentPresenter view for that state. Results from child screens go back to the controller,
 * and onDestroy releases it, removes the router session and empties the shared ListCache
 * collections.
 */
package app.ui.transstatus;

import backdialog.BackDialogConfig;
import ui.base.BaseActivity;
import app.cache.disk.DiskCache;
import app.pay.channel.PayChannel;
import app.pay7.JsonUtils;
import app.pay7.ListCache;
import app.pay7.OrderEventReporter;
import app.pay7.Constants2;
import app.lifecycle6.MtpPaymentController;
import app.core3.AppSession;
import app.core3.LogUtils;
import dialog.DialogHelper;
import app.payment.PaymentCallback;
import app.payment.SdkManager;
import app.payment.TranRouter;
import app.payment.ui.NoopAction;
import app.payment.ui.PaymentFragment;
import paymentui.PaymentPresenter;
import remote.RemoteConfig;
import app.report4.ReportClient;
import pay.tran.TranRequest;
import app.util3.AppUtils;
import util.EventTracker;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Ref;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

/** *******************************************
 *     Description : Transaction activity
 *******************************************
 */
public class TranStatusActivity extends BaseActivity implements PaymentCallback {
    public final LogUtils.TruncatedTag logger;
    public static final int UNSET_FLAG = 0;
    public String odrId;
    public TranOdr tranOdr;
    /**
     * Created in onCreate; whether it is visible decides if back asks for confirmation and if
     * finish sends the close report.
     */
    public PaymentFragment fragment;
    /**
     * Created on the first call to showViewState and bound to the current order id.
     */
    public PaymentPresenter presenter;

    public TranStatusActivity() {
        this.logger = new LogUtils.TruncatedTag(AppUtils.unscramble("NevttaivyticiA"));
    }

    @Override
    public final int getLayoutId() {
        return com.normetra.app.live.R.layout.mdb;
    }

    /**
     * The screen stays open on every failure. The FAILED view is shown before the error result is
     * stored, and code 8 also opens a dialog on top of that view. When the router is ready, the
     * caller's stack trace is logged as well.
     */
    @Override
    public final void onFailure(final TranError tranError, final String s) {
        LogUtils.logError(this.logger, AppUtils.unscramble("Tt aoaurrSnranrTnrosE t:") + s + AppUtils.unscramble(", ") + tranError.getMsg() + AppUtils.unscramble(", ") + this.toString());
        this.showViewState(PaymentPresenter.ViewState.FAILED);
        this.setErrorResult(tranError, s);
        if (tranError.getCode() == 8) {
            showDialog(tranError.getMsg());
        }

        if (TranRouter.instance.ready) {
            LogUtils.logError(this.logger, Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Hides loading, creates the presenter on first use, and reads this order's session from the
     * router while holding the router's lock, the same lock onDestroy takes to remove the session.
     * If no session is found, for example after it was removed, the option falls back to
     * TranOption.NULL.
     */
    public final void showViewState(final PaymentPresenter.ViewState viewState) {
        this.hideLoading();
        if (this.presenter == null) {
            String odrId = this.odrId;
            PaymentPresenter presenter = new PaymentPresenter();
            presenter.orderId = odrId;
            this.presenter = presenter;
        }
        final TranRouter instance = TranRouter.instance;
        final String currentOdrId = this.odrId;
        final TranRouter.Session transaction;
        synchronized (instance) {
            transaction = instance.sessions.get(currentOdrId);
        }
        TranOption tranOption;
        if (transaction != null) {
            tranOption = transaction.option;
        } else {
            tranOption = TranOption.NULL;
        }
        // The option's name fills the format argument of the status string, so the label shows
        // either the session's option or NULL.
        final String string = this.getString(com.normetra.app.live.R.string.nwr, new Object[] { tranOption.name() });
        if (this.statusText != null) {
            this.statusText.setText((CharSequence)string);
        }
        // presenter2 is the same object as this.presenter. The state is set before render, so the
        // view is drawn for the new state, and the presenter is then shown as the current
        // fragment.
        final PaymentPresenter presenter2 = this.presenter;
        presenter2.state = viewState;
        presenter2.render(this.presenter.getView());
        this.showFragment(this.presenter);
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.odrId = savedInstanceState.getString(AppUtils.unscramble("odIdr"));
    }

    @Override
    public final void finish() {
        // The activity is finished first. The report event is sent only when the payment fragment
        // is still visible and an order is held, and only from the main thread; off the main
        // thread, just an error is logged.
        super.finish();
        if (this.fragment != null) {
            if (this.fragment.isVisible()) {
                if (this.tranOdr != null) {
                    if (OrderEventReporter.isOffMainThread()) {
                        LogUtils.logError(OrderEventReporter.logger, AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  "));
                    } else {
                        ReportClient reportClient = ReportClient.getInstance();
                        String uid = this.tranOdr.getUid();
                        Object[] params = {Constants2.midKey, this.tranOdr.getMid(), Constants2.orderIdKey, this.tranOdr.getmOdrId(),
                                AppUtils.unscramble("udi"), this.tranOdr.getUid(), AppUtils.unscramble("phlayenacn_"),
                                TranOdr.TRAN_TYPE.FC, Constants2.extraKey, Constants2.extraValue};
                        reportClient.send(this, AppUtils.unscramble("pa_aictken_vayb"), uid, params);
                    }
                } else {
                    LogUtils.TruncatedTag reporterLogger = OrderEventReporter.logger;
                }
            }
        }
        boolean debug = LogUtils.DEBUG;
        // When the router is ready, a stack trace of the call to finish is logged.
        if (TranRouter.instance.ready) {
            LogUtils.logInfo(this.logger, AppUtils.unscramble("fhi: iivsytctnai") + Log.getStackTraceString(new Throwable()));
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For requests 10001 to 10004, result code 0 (RESULT_CANCELED) only hides loading, and the
        // controller is not told.
        if ((requestCode == 10001 || requestCode == 10002 || requestCode == 10003 || requestCode == 10004) && resultCode == 0) {
            this.hideLoading();
            return;
        }
        // Every other result for these codes, and every result for 10005, goes to the controller,
        // always under request code 10005. For example, request 10002 with RESULT_OK (-1) becomes
        // onActivityResult(10005, -1, data). With no controller registered, nothing changes.
        if (requestCode == 10001 || requestCode == 10002 || requestCode == 10003 || requestCode == 10004 || requestCode == 10005) {
            final MtpPaymentController controller = TranRouter.getHandler(this.odrId);
            if (controller != null) {
                this.showLoading();
                controller.onActivityResult(10005, resultCode, data);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back asks for confirmation only when a remote config is loaded and the payment fragment
        // is visible; that press is then consumed after a tracking event. In every other case,
        // back behaves as usual.
        RemoteConfig remoteConfig = AppSession.INSTANCE.remoteConfig;
        if (remoteConfig != null) {
            Fragment fragment = this.fragment;
            if (fragment != null && fragment.isVisible()) {
                BackDialogConfig backDialog = remoteConfig.backDialog;
                EventTracker tracker = EventTracker.INSTANCE;
                EventTracker.track(AppUtils.unscramble("NoPuMydeal"), AppUtils.unscramble("ceaDgPclterConaaieyla"));
                // Ask before leaving while the payment page is showing.
                DialogHelper.show(this, backDialog.dialogData, new BackDialogConfig.BackCallback(this));
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no started flag here, so each creation, including recreation, builds and
        // registers a new controller for the order.
        this.finished = true;
        final Intent intent = this.getIntent();
        LogUtils.TruncatedTag logger = this.logger;
        if (intent != null) {
            tranOdr = intent.getParcelableExtra(AppUtils.unscramble("TdOranr"));
            if (this.tranOdr != null && !TextUtils.isEmpty(this.tranOdr.getmOdrId())) {
                odrId = this.tranOdr.getmOdrId();
                final int requestCode = intent.getIntExtra(AppUtils.unscramble("rsetqdoeeCu"), -1);
                final Ref.ObjectRef<Object> callback = new Ref.ObjectRef<>();
                callback.element = this;
                final MtpPaymentController controller = new MtpPaymentController(this, callback);
                controller.updateOrder(this.tranOdr);
                TranRouter.instance.registerSession(this.odrId, controller, this.tranOdr, requestCode);
            } else {
                // finish does not return, so the rest of onCreate still runs. With no order, the
                // report is skipped, the config lookup below fails inside its try block and leaves
                // configResponse null, and no fragment is shown.
                LogUtils.logError(logger, AppUtils.unscramble("TddIn !roctradoa  ldn nnla uOrn"));
                this.finish();
            }
        }
        if (this.tranOdr != null) {
            if (OrderEventReporter.isOffMainThread()) {
                LogUtils.logError(OrderEventReporter.logger, AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  "));
            } else {
                ReportClient reportClient = ReportClient.getInstance();
                String uid = this.tranOdr.getUid();
                Object[] params = {Constants2.midKey, this.tranOdr.getMid(), Constants2.orderIdKey, this.tranOdr.getmOdrId(),
                        AppUtils.unscramble("udi"), this.tranOdr.getUid(), AppUtils.unscramble("phlayenacn_"),
                        TranOdr.TRAN_TYPE.FC, Constants2.extraKey, Constants2.extraValue};
                reportClient.send(this, AppUtils.unscramble("pa_cnlavhe_nuyiat"), uid, params);
            }
        } else {
            LogUtils.TruncatedTag reporterLogger = OrderEventReporter.logger;
        }
        // Only on Android 11 and later. The cached config JSON is read from disk under a key built
        // from the order's mid, country and channel id. Any exception while building the key,
        // reading or parsing leaves configResponse null, which makes every flag below false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ConfigResponse configResponse = null;
            try {
                String key = PayChannel.buildKey(tranOdr.getMid(), this.tranOdr.getCountry(), tranOdr.getChannelId());
                String res = DiskCache.getInstance(SdkManager.application).get(key);
                if (!TextUtils.isEmpty(res)) {
                    configResponse = JsonUtils.GSON.fromJson(res, ConfigResponse.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each flag is true when some config entry with that viewType has enable equal to 1.
            boolean googlePay = isConfigEnabled(configResponse, 8);
            boolean payConfig = isConfigEnabled(configResponse, 4);
            boolean momo = isConfigEnabled(configResponse, 9);
            boolean momoPay = false;
            if (configResponse != null && configResponse.getConfigList() != null) {
                for (NativeListData nativeListData : configResponse.getConfigList()) {
                    // The fourth check matches an entry by its code string rather than its
                    // viewType.
                    if (AppUtils.unscramble("1006").equals(nativeListData.code) && nativeListData.enable == 1) {
                        momoPay = true;
                        break;
                    }
                }
            }

            // The direct request is used only when viewType 4 is enabled and none of the other
            // three checks passed. For example, entries {viewType 4, enable 1} and {viewType 8,
            // enable 0} lead here. Changing the second entry to enable 1 sends the flow to the
            // fragment path instead.
            if (payConfig && !googlePay && !momo && !momoPay) {
                LogUtils.logDebug(logger, AppUtils.unscramble("s tdtr iyp trculnitaear"));
                if (!TextUtils.isEmpty(this.odrId)) {
                    this.showLoading();
                    // This activity is the callback, and loading stays up until a result arrives.
                    // The return means no payment fragment is shown on this path.
                    new TranRequest.IpuTranRequest(AppUtils.unscramble("all"), OrderEventReporter.ReportInfo.ReportKind.SINGLE)
                            .attach(this.odrId, new NoopAction(), this);
                } else {
                    LogUtils.logError(logger, AppUtils.unscramble("mde. prmIy stdiO"));
                    // A missing order id on this path closes the screen instead of sending a
                    // request.
                    this.finish();
                }
                return;
            }
        }

        if (this.statusText != null) {
            this.statusText.setText(com.normetra.app.live.R.string.tm8);
        }
        if (this.tranOdr != null) {
            // The fragment is created once per instance with the order id as its transactionId; if
            // it already exists, it is shown again.
            if (this.fragment == null) {
                final PaymentFragment fragment = new PaymentFragment();
                fragment.transactionId = this.tranOdr.getmOdrId();
                this.fragment = fragment;
            }
            this.showFragment(this.fragment);
        }
    }

    /**
     * Returns true at the first entry whose viewType equals flag and whose enable is 1. A null
     * response, a null list or no match returns false. For example, flag 8 with entries [{8,
     * enable 0}, {8, enable 1}] returns true at the second entry.
     */
    public static boolean isConfigEnabled(ConfigResponse configResponse, int flag) {
        if (configResponse != null && configResponse.getConfigList()!= null) {
            for (NativeListData nativeListData : configResponse.getConfigList()) {
                if (nativeListData.viewType == flag && nativeListData.enable == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The router session is removed only when a controller was found and released, and the
        // removal happens under the router's lock, like the lookup in showViewState.
        if (!android.text.TextUtils.isEmpty(this.odrId)) {
            MtpPaymentController controller = TranRouter.getHandler(this.odrId);
            if (controller != null) {
                controller.release();
                TranRouter instance = TranRouter.instance;
                String odrId = this.odrId;
                synchronized (instance) {
                    instance.sessions.remove(odrId);
                }
            }
        }

        // The four shared ListCache collections are emptied under the class lock on every destroy,
        // whether or not an order id was held.
        synchronized (ListCache.class) {
            ListCache.waltsCache.clear();
            ListCache.allListsByKey.clear();
            ListCache.popularListsByKey.clear();
            ListCache.pendingWalts.clear();
        }

    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the order id is saved; a recreated instance repeats the full setup in onCreate.
        outState.putString(AppUtils.unscramble("odIdr"), this.odrId);
    }

    @Override
    public final void onSuccess(final String s) {
        LogUtils.logInfo(this.logger, AppUtils.unscramble("Tt c:Soeassauncur tSsn") + s + AppUtils.unscramble(", ") + this.toString());
        // Unlike TranResultActivity, success does not finish the screen: the SUCCESS view is shown
        // first, then the result is stored.
        this.showViewState(PaymentPresenter.ViewState.SUCCESS);
        this.setSuccessResult(s);
    }

    @Override
    public final void onCancel(final String s) {
        LogUtils.logInfo(this.logger, AppUtils.unscramble("Tt csa:SoPdlaBsetknnr ncaaCerseu") + s + AppUtils.unscramble(", ") + this.toString());
        // Cancel also keeps the screen open: the CANCELLED view is shown and the result is stored
        // as pending.
        this.showViewState(PaymentPresenter.ViewState.CANCELLED);
        this.setPendingResult(s);
    }

}
