/*
 * Runs one payment attempt for the order held in the flow: start() checks the order and settles
 * its pay type, and the nested callback reports the outcome. Each outcome path (success, cancel,
 * failure or fail()) resets status to -1 and, when a listener and an order are both present,
 * notifies the listener with the order's id. The callbacks always send a report through
 * PayRequests, but fail() reports only when the listener and order are present. The session
 * handler gives the report its channel and receives a system message on failure. order must be set
 * before start(), which otherwise fails the flow.
 */
package payment;

import android.app.Activity;
import android.text.TextUtils;

import app.info.PayListener;
import app.info.PayOptionsHolder;

import app.paysdk.flow.PayHandler;
import app.paysdk.flow.PayHandler2;

import pay.PayConfigResponse;

import pay.flow2.PayHelper;

import app.util3.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayRequests;

public final class PaymentFlow {

    /**
     * Starts at -1, and every outcome path writes -1 back.
     */
    public int status = -1;
    public Activity activity;
    public final PayListener listener;
    public PayOrder order;

    public PayHandler2 session;
  public PayHandler tracker;

    public PaymentFlow(Activity pActivity, PayOptionsHolder holder) {
        this.activity = pActivity;
        this.listener = holder.listener;
    }

    /**
     * Callback for payment cancellation and failure events.
     */
    public final PaymentCallback callback = new PaymentCallbackImpl();

    /**
     * The flow's payment callback; flow is the PaymentFlow that it reports to.
     */
    public final class PaymentCallbackImpl implements PaymentCallback {
        /**
         * Explicit reference to the enclosing flow; the methods below read and write the flow's
         * fields directly.
         */
        public final PaymentFlow flow = PaymentFlow.this;

        // Reports the outcome with code 1, resets status and tells the listener of the success,
        // as PurchaseManager does when the pay server answers status 2. The listener is told only
        // when an order is set.
        public void onSuccess(String orderId) {
            PayRequests.launchPaymentWithDetails(activity, order, orderId,
                    1, null, PayRequests.PayChannel.fromPayMethod(session), session);
            status = -1;
            if (listener != null && order != null) {
                listener.onSuccess(order.getOrderId(), AppUtils.unscramble(""));
            }
        }

        /**
         * Reports code 3 with no billing result; the listener hears of the cancel only when an
         * order is set.
         */
        public void onCancel( String orderId) {
            PayRequests.launchPaymentWithDetails(activity, order, orderId,
                    3, null, PayRequests.PayChannel.fromPayMethod(session), session);
            status = -1;
            if (listener != null && order != null) {
                listener.onCancel(order.getOrderId());
            }
        }

        // Reports like onCancel but with code 2 and the billing result. The session also gets the
        // result's message.
        public void onFailure( BillingResult result, final String paymentId) {
            PayRequests.launchPaymentWithDetails(activity, order, paymentId,
                    2, result, PayRequests.PayChannel.fromPayMethod(session), session);
            status = -1;
            if (listener != null && order != null) {
                listener.onBillingResult(result, order.getOrderId());
            }
            if (session != null) {
                session.onSystemMessage(result.getDebugMessage());
            }
        }
    }

    /**
     * Builds a BillingResult with response code 6 and the given message, then reports it, notifies
     * the listener and passes the message to the session. Unlike the callback methods, it reports
     * nothing when the listener or order is missing; only status is reset.
     */
    public final void fail(String errorMessage) {
        status = -1;
        if (listener != null && order != null) {
            BillingResult error = BillingResult.newBuilder().setResponseCode(6).setDebugMessage(errorMessage).build();
            PayRequests.launchPaymentWithChannel(activity, order, error, PayRequests.PayChannel.fromPayMethod(session), session);
            listener.onBillingResult(error, order.getOrderId());
            if (session != null) {
                session.onSystemMessage(errorMessage);
            }
        }
    }

    /**
     * Validates the order and resolves its pay type; returns true when the flow was stopped with an error.
     */
    public final boolean start( final PayHandler2 method) {
        String cachedConfigResult;
        PayConfigResponse resolved;
        PayHandler2 pMethod = method;
        // Records only whether the order check failed; a true return from start() means the flow
        // has already been failed.
        boolean ok = true;
        String payType = null;
        String mid;
        String countryCode;
        String channelId;
        String resolvedPayType;

        if (this.order == null) {
            fail(AppUtils.unscramble("Pdphyr uyItOo am esO:rireb.Pnlj l dlrae"));
            ok = false;
        }
        if (!ok) {
            return true;
        }
        PayOrder order2 = this.order;
        if (order2 != null) {
            mid = order2.getMid();
            countryCode = this.order.getCountry();
            channelId = this.order.getChannelId();
            // The handler must be non-null, since its pay method and order id are read here.
            resolvedPayType = this.order.resolvePayType(pMethod.payMethod, pMethod.orderId);
        } else {
            mid = null;
            countryCode = null;
            channelId = null;
            resolvedPayType = null;
        }
        // No usable pay type on the order: try the cached config, then a default by country and handler type
        if (!PayHelper.hasHandler(resolvedPayType)) {
            resolved = PayHelper.readCachedResult(mid, countryCode, channelId);
            cachedConfigResult = AppUtils.unscramble("");
            if (resolved != null && resolved.defaultPMidGroup() != null) {
                cachedConfigResult = resolved.defaultPMidGroup();
            }
            if (PayHelper.hasHandler(cachedConfigResult)) {
                payType = cachedConfigResult;
            } else {
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = AppUtils.unscramble("in");
                }

                // Each case checks the hash first and then equals against one unscrambled code,
                // setting i to 0, 2 or 1; a code that matches no case leaves i at -1.
                int hash = countryCode.hashCode();
                int i = -1;
                switch (hash) {
                    case 3355:
                        if (countryCode.equals(AppUtils.unscramble("id"))) {
                            i = 0;
                        }
                        break;
                    case 3365:
                        if (countryCode.equals(AppUtils.unscramble("in"))) {
                            i = 2;
                        }
                        break;
                    case 96673:
                        if (countryCode.equals(AppUtils.unscramble("all"))) {
                            i = 1;
                        }
                        break;
                }
                // i of 0 or 1 tries one fixed pay type, used only if a handler is registered for
                // it; 2 and -1 pick by handler class. For example, i = 2 with a WebPayHandler
                // gives the web-pay type, while a Hosted, Embedded, InApp, other or null handler
                // gives the same default type.
                if (i != 0 && i != 1) {
                    if (pMethod != null) {
                        if (pMethod instanceof PayHandler2.Hosted || pMethod instanceof PayHandler2.Embedded
                                || pMethod instanceof PayHandler2.InApp) {
                            payType = AppUtils.unscramble("crhsfeae");
                        } else if (pMethod instanceof PayHandler2.WebPayHandler) {
                            payType = AppUtils.unscramble("wyepab");
                        } else {
                            payType = AppUtils.unscramble("crhsfeae");
                        }
                    } else {
                        payType = AppUtils.unscramble("crhsfeae");
                    }
                } else if (PayHelper.findHandler(AppUtils.unscramble("pmeyrxaa")) != null) {
                    payType = AppUtils.unscramble("pmeyrxaa");
                }
            }

            if (!PayHelper.hasHandler(payType)) {
                // The message carries the chosen type, which is null when no default applied.
                fail(AppUtils.unscramble("Pdphy ir:e:pesrOlabry y ato.mjrT pIoer  e") + payType);
                return true;
            }
            // The pay type is written back only on this fallback path; a type the order already
            // resolved to a known handler is left unchanged.
            if (this.order != null) {
                this.order.setPayType(payType);
            }

        }

        // false means the order's pay type has a registered handler and the caller may continue.
        return false;
    }
}
