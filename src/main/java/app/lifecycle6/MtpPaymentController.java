/*
 * Drives one MTP payment at a time through a PaymentHandler session whose status field acts as the
 * gate: -1 means idle, and startPayment moves it to 1. startPayment validates the order, picks a
 * TranCallback from the registered handler registries by the order's transaction type, stores it
 * as session.config, starts it and sends an order report. onActivityResult and release later act
 * on that stored callback, while updateOrder may swap the order only while the session is idle.
 * After release the session is null and every public method returns without effect.
 */
package app.lifecycle6;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import kotlin.jvm.internal.Ref;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.core3.AppSession;
import app.core3.LogUtils;
import app.payment.SdkManager;
import app.payment2.PaymentHandler;
import app.payment2.PaymentListener;
import app.pay5.BaseRegistry;
import app.pay7.Constants2;
import app.pay7.OrderEventReporter;
import app.report4.ReportClient;
import app.util3.AppUtils;

import pay.tran.DefaultTranCallback;
import pay.tran.TranCallback;
import pay.tran.TranRequest;

import java.util.ArrayList;
import java.util.HashMap;

public final class MtpPaymentController {

    public static final LogUtils.TruncatedTag TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("TeeracirSvn"));

    /**
     * Null after release; every public method tests it before use.
     */
    public PaymentHandler session;

    /**
     * The lifecycle owner is passed as a Kotlin Ref holder, not as its current value.
     */
    public MtpPaymentController(Activity activity, Ref.ObjectRef<Object> lifecycleOwner) {
        this.session = new PaymentHandler(activity, lifecycleOwner);
    }

    /**
     * Validates the order, starts the transaction callback registered for its type and reports the order.
     */
    public void startPayment(TranRequest request) {
        // Only status -1 is accepted; any other value, including the 1 set further down, turns
        // repeat calls into no-ops.
        if (session == null || session.status != -1) {
            return; // released, or a payment is already running
        }

        // Stored on the session before any check runs.
        session.errorListener = request;

        // Order validation
        if (!session.ensureOrder()) {
            // The checks run in a fixed order (mid, order id, uid, amount) and only the first
            // empty field is reported; everything after runs only when ensureOrder() returned
            // false and all four fields are non-empty.
            if (TextUtils.isEmpty(session.order.getMid())) {
                session.reportError(AppUtils.unscramble("Tin mh oeeae. pd cybttmn "));
            } else if (TextUtils.isEmpty(session.order.getmOdrId())) {
                session.reportError(AppUtils.unscramble("T_in mhdctp doto erbenm a e._y"));
            } else if (TextUtils.isEmpty(session.order.getUid())) {
                session.reportError(AppUtils.unscramble("Tin mh oeeae. pd cybttun "));
            } else if (TextUtils.isEmpty(session.order.getTranAmt())) {
                session.reportError(AppUtils.unscramble("Tmn mh oeeae. pt cybttan "));
            } else if (!session.validateTranType(request) && !session.validatePhone()) {
                // Status 1 marks the session busy, so later startPayment and updateOrder calls are
                // ignored until release resets it to -1.
                session.status = 1;

                // Pick the callback of the first registered handler for the order's type
                Activity act = session.activity;
                TranOdr ord = session.order;
                PaymentHandler.PaymentCallback errL = session.callback;

                TranCallback callback = null;
                String tranType;
                // The type is resolved from the request's option and order id; an empty type skips
                // the lookup and leads to the default callback.
                if (ord != null
                        && !TextUtils.isEmpty(tranType = ord.getTranType(request.option, request.orderId))) {
                    // Registries are scanned in the order SdkManager returns them; one is passed
                    // over when it has no entry for the type, its handler is null or
                    // createCallback returns null, and the first non-null callback ends the loop.
                    // A null activity or session callback makes every registry fail.
                    for (BaseRegistry entry : (ArrayList<BaseRegistry>) SdkManager.getHandlers()) {
                        HashMap entries = entry.entries;
                        app.pay5.PaymentHandler handler;
                        if (entries.containsKey(tranType)
                                && act != null && errL != null
                                && (handler = (app.pay5.PaymentHandler) entries.get(tranType)) != null
                                && (callback = handler.createCallback(act, errL)) != null) {
                            break;
                        }
                    }
                }
                // Fallback when no registry produced a callback, so session.config is not null
                // past this point.
                if (callback == null) {
                    callback = new DefaultTranCallback(act, errL);
                }
                session.config = callback;

                // Start the callback and report the order
                if (!session.validatePhone()) {
                    if (session.config == null) {
                        session.reportError(AppUtils.unscramble("Tdl nOpjnameTro n rdblITIiOmmutela hsppry rl"));
                    } else {
                        session.config.onOrderResult(session.order, request);
                        Activity reportActivity = session.activity;
                        TranOdr reportOrder = session.order;
                        // ReportInfo may be null, in which case the four report fields below fall
                        // back to defaults.
                        OrderEventReporter.ReportInfo info = OrderEventReporter.ReportInfo.fromPayment(request);
                        LogUtils.TruncatedTag tag = OrderEventReporter.logger;
                        // No report is sent when either the session activity or the order is
                        // missing.
                        if (reportOrder != null && reportActivity != null) {
                            String phoneNumber = reportOrder.getPhoneNumber();
                            // An empty phone number is replaced by a fixed default so the report
                            // always carries a value.
                            if (TextUtils.isEmpty(phoneNumber)) {
                                phoneNumber = AppUtils.unscramble("");
                            }
                            // The extra-info value is turned into a string with toString(); when
                            // absent a default string is used.
                            Object extObj = reportOrder.getExtInfo(AppUtils.unscramble("ory_tte_nprad"));
                            String orderTypeExp = AppUtils.unscramble("");
                            if (extObj != null) {
                                orderTypeExp = extObj.toString();
                            }
                            String reportType;
                            String paymentName;
                            String pageTitle;
                            String reportCode;
                            if (info != null) {
                                reportType = info.labelText();
                                reportCode = String.valueOf(info.kind);
                                paymentName = info.title;
                                pageTitle = info.detail;
                            } else {
                                reportType = AppUtils.unscramble("");
                                paymentName = AppUtils.unscramble("");
                                pageTitle = AppUtils.unscramble("");
                                reportCode = AppUtils.unscramble("");
                            }
                            // Arguments after the activity are key/value pairs sent as one report;
                            // transaction type and merchant group are resolved with the same
                            // option and order id used for the lookup above.
                            ReportClient.getInstance()
                                    .send(reportActivity,
                                            AppUtils.unscramble("pryreaod_"), reportOrder.getUid(),
                                            Constants2.midKey, reportOrder.getMid(),
                                            Constants2.orderIdKey, reportOrder.getmOdrId(),

                                            AppUtils.unscramble("udi"), reportOrder.getUid(),
                                            AppUtils.unscramble("atmuno"), reportOrder.getTranAmt(),
                                            AppUtils.unscramble("unit"), reportOrder.getUnit(),
                                            AppUtils.unscramble("phneo"), phoneNumber,

                                            AppUtils.unscramble("carblkllcua_"), reportOrder.getCallbackUrl(),
                                            AppUtils.unscramble("phlayenacn_"), reportOrder.getTranType(
                                                    request != null ? request.option : null,
                                                    request != null ? request.orderId : null
                                            ),

                                            AppUtils.unscramble("p_pgmuo_dri"), reportOrder.getPMidGroup(
                                                    request != null ? request.option : null,
                                                    request != null ? request.orderId : null
                                            ),
                                            AppUtils.unscramble("ceh_nnldai"), reportOrder.getChannelId(),
                                            Constants2.orderNameKey, reportOrder.getOdrName(),

                                            AppUtils.unscramble("cscekmhu"), reportOrder.getChecksum(),
                                            Constants2.extraKey, Constants2.extraValue,
                                            AppUtils.unscramble("pya_nte_emypa"), reportType,
                                            AppUtils.unscramble("prnyra_oem_ead"), paymentName,
                                            AppUtils.unscramble("prcyra_oed_eod"), pageTitle,
                                            AppUtils.unscramble("prlaeedl_o_rvye"), reportCode,
                                            AppUtils.unscramble("o_tdyr_repeayp"), orderTypeExp
                                    );
                        }
                    }
                }
            }
        }
    }

    /**
     * Main thread only; on another thread it logs and returns. The request code, result code and
     * data are not examined: any result cancels the current callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            String msg = AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
            LogUtils.logError(TAG, msg);
            return;
        }
        if (session != null) {
            TranCallback cb = session.config;
            if (cb != null) {
                cb.onCancel();
            }
        }
    }

    /**
     * Main thread only. The new order is taken only while idle (status -1); during a running
     * payment or after release the call is ignored.
     */
    public void updateOrder(TranOdr order) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            String msg = AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
            LogUtils.logError(TAG, msg);
            return;
        }
        if (session != null && session.status == -1) {
            session.order = order;
        }
    }

    /**
     * The callback is detached and the shared AppSession config cleared before the session is
     * dropped, and status is reset to -1 before the reference is nulled. A second call finds
     * session null and does nothing.
     */
    public void release() {
        if (session != null) {
            TranCallback cb = session.config;
            if (cb != null) {
                cb.detach();
            }
            AppSession.INSTANCE.config = null;
            session.activity = null;
            session.status = -1;
            session = null;
        }
    }

}
