/*
 * Drives one payment through a handler chosen by pay method. A subclass takes a payment URL, looks
 * up its PayLauncher through PayRouter, tags the router session with a PayMethod and asks the
 * launcher to start with itself. The BaseGameDispatcher callbacks log and then forward to
 * nextHandler when one is set, and onStart also calls dispatchPayment. dispatchPayment looks the
 * launcher up again from paymentUrl and starts its PaymentFlow. If that flow has an order but
 * start returns false, the flow's tracker gets a callback that differs per handler kind, or the
 * flow fails when it has no tracker.
 */
package app.paysdk.flow;

import adv.ListAppender;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.info.PayLauncher;
import app.info.PayRouter;

import app.identity.Logger;

import app.util3.AppUtils;

import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.util.PayRequests.PayChannel.ChannelKind;

import game.events.BaseGameDispatcher;

import payment.PaymentFlow;

public abstract class PayHandler2 extends BaseGameDispatcher {
    /**
     * Tag used for every log line of this handler; its text comes from AppUtils.unscramble.
     */
    public final Logger.LogTag logger = new Logger.LogTag(AppUtils.unscramble("PsakyTa"));
    /**
     * paymentUrl is the key for every PayRouter lookup; the start overrides assign it, but the
     * base start does not.
     */
    public String paymentUrl, orderId;
    public PayMethod payMethod;

    /**
     * Receives the forwarded callbacks. PayStateObserver sets it to null on ON_DESTROY, which is
     * why every forward checks it first.
     */
    public BaseGameDispatcher nextHandler;

    public PayHandler2() {
        super(0);
    }

    /**
     * Binds the downstream handler and the lifecycle, then fires onStop. The url argument is not
     * stored here, so subclasses that need it assign paymentUrl after calling super.start.
     */
    public void start(String url, BaseGameDispatcher handler, LifecycleOwner lifecycleOwner) {
        nextHandler = handler;
        // A null owner skips observation, so nextHandler stays until it is replaced. Each call
        // adds a new PayStateObserver, so starting twice with one owner registers two observers.
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().addObserver(new PayStateObserver(this, lifecycleOwner));
        // Runs after nextHandler is assigned, so the new handler is the one notified.
        onStop();
    }
    @Override public final void onSystemMessage(String message) {
        StringBuilder builder = new StringBuilder();
        ListAppender.appendParts("ooE: nrrr", builder, message, ", ");
        // The logged line ends with true or false for whether a next handler exists.
        Logger.error(logger, builder.append(nextHandler != null).toString());
        if (nextHandler != null) {
            nextHandler.onSystemMessage(message);
        }
    }
    @Override public final void onStart() {
        Logger.debug(logger, new StringBuilder().append(AppUtils.unscramble("oOFhyine rasiPdnr")).append(nextHandler != null).toString());
        if (nextHandler != null) nextHandler.onStart();
        // Dispatch happens after forwarding, even when there is no next handler.
        dispatchPayment();
    }
    @Override public final void onStop() {
        Logger.debug(logger, new StringBuilder().append(AppUtils.unscramble("ortSa nt")).append(nextHandler != null).toString());
        if (nextHandler != null) nextHandler.onStop();
    }
    @Override public final void onPause() {
        Logger.info(logger, new StringBuilder().append(AppUtils.unscramble("oui eienqhFtsRsn")).append(nextHandler != null).toString());
        if (nextHandler != null) {
            nextHandler.onPause();
        }
    }
    /**
     * Called from onStart. Each subclass resolves its launcher from paymentUrl and reports an
     * empty URL or a missing launcher through onSystemMessage with its own message.
     */
    public abstract void dispatchPayment();

    /**
     * The handler kinds that PaymentFlow.start sends to the checkout pay type when the country
     * names none; a handler marks its kind by implementing one of these.
     */
    public interface Hosted {
    }

    public interface Embedded {
    }

    public interface InApp {
    }

    /**
     * Keeps the base start, which never sets paymentUrl, so paymentUrl has to be assigned before
     * onStart or dispatch reports the URL as missing. Its constructor leaves payMethod unset.
     */
    public final static class DefaultPayHandler extends PayHandler2 {
        @Override public final void dispatchPayment() {
            if (!TextUtils.isEmpty(paymentUrl)) {
                PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
                if (launcher != null) {
                    PaymentFlow task = launcher.task;
                    // The checks short-circuit, so start(this) runs only when the launcher has a
                    // flow with an order; a missing flow or order ends dispatch with no report.
                    // When start returns false, a flow with no tracker fails, and otherwise the
                    // tracker is notified, here through onPause.
                    if (task != null && task.order != null && !task.start(this)) {
                        PayHandler tracker = task.tracker;
                        if (tracker == null) task.fail(AppUtils.unscramble("PdpeyOIosle PemjurtTeblImd yhriry mrapOla pnl "));
                        else                 tracker.onPause();
                    }
                } else onSystemMessage(AppUtils.unscramble("ctpr ud vsakinaelais S ryelc"));
            } else onSystemMessage(AppUtils.unscramble("ctoI asesr  lrnaikldru dd"));
        }
        public DefaultPayHandler() { }
    }
    public final static class DeeplinkPayHandler extends PayHandler2 {
        @Override public final void dispatchPayment() {
            if (!TextUtils.isEmpty(paymentUrl)) {
                PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
                if (launcher != null) {
                    PaymentFlow task = launcher.task;
                    // Same checks as the default handler; a refused flow goes to the tracker's
                    // onStart.
                    if (task != null && task.order != null && !task.start(this)) {
                        PayHandler tracker = task.tracker;
                        if (tracker == null) task.fail(AppUtils.unscramble("Pdpeyr ilrlmdlsaI eburPm eaoyhjmIOptln r O"));
                        else                 tracker.onStart();
                    }
                } else onSystemMessage(AppUtils.unscramble("DiykSc ekayeulteie rnPals aspnp ilv"));
            } else onSystemMessage(AppUtils.unscramble("Diykeill odunarnk sprlt se IeadP"));
        }
        /**
         * Starts with no next handler and no lifecycle owner, so callbacks only log and no
         * observer is registered. When a session exists for the URL, it is tagged DeeplinkPay
         * before launcher.startPay receives this handler.
         */
        public final void startPayment(String url) {
            super.start(url, null, null);
            paymentUrl = url;
            PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
            if (launcher != null) {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(paymentUrl);
                if (session != null) session.method = PayMethod.DeeplinkPay;
                launcher.startPay(this);
            } else onSystemMessage(AppUtils.unscramble("DiykSc ekayeulteie rnPals aspnp ilv"));
        }

        public DeeplinkPayHandler() { payMethod = PayMethod.DeeplinkPay; }
    }
    public final static class WebPayHandler extends PayHandler2 {
        @Override public final void dispatchPayment() {
            if (!TextUtils.isEmpty(paymentUrl)) {
                PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
                if (launcher != null) {
                    PaymentFlow task = launcher.task;
                    // A refused flow goes to the tracker's onCancel.
                    if (task != null && task.order != null && !task.start(this)) {
                        PayHandler tracker = task.tracker;
                        if (tracker == null) task.fail(AppUtils.unscramble("Pdpeyr ilrlmdlsaI eburPm eaoyhjmIOptln r O"));
                        else                 tracker.onCancel();
                    }
                } else onSystemMessage(AppUtils.unscramble("wykSc etainP vu esaebraiyp lsl"));
            } else onSystemMessage(AppUtils.unscramble("wykeila InPo ess rbdalutd r"));
        }
        /**
         * Same sequence as DeeplinkPayHandler.startPayment, except that the session is tagged
         * WebPay.
         */
        public final void startPayment(String url) {
            super.start(url, null, null);
            paymentUrl = url;
            PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
            if (launcher != null) {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(paymentUrl);
                if (session != null) session.method = PayMethod.WebPay;
                launcher.startPay(this);
            } else onSystemMessage(AppUtils.unscramble("wykSc etainP vu esaebraiyp lsl"));
        }

        public WebPayHandler() { payMethod = PayMethod.WebPay; }
    }
    public final static class SimplePayHandler extends PayHandler2 {
        @Override public final void dispatchPayment() {
            if (!TextUtils.isEmpty(paymentUrl)) {
                PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
                if (launcher != null) {
                    PaymentFlow task = launcher.task;
                    // A refused flow calls the tracker's onResult and passes this handler as its
                    // argument.
                    if (task != null && task.order != null && !task.start(this)) {
                        PayHandler tracker = task.tracker;
                        if (tracker == null) task.fail(AppUtils.unscramble("Pdpeyr ilrlmdlsaI eburPm eaoyhjmIOptln r O"));
                        else                 tracker.onResult(this);
                    }
                } else onSystemMessage(AppUtils.unscramble("sekSc itainp vu esaemrliyp lsl"));
            } else onSystemMessage(AppUtils.unscramble("sekeill Inpo iss rmdalutd r"));
        }
        /**
         * Unlike the deeplink and web variants, keeps the caller's next handler and lifecycle
         * owner, so callbacks are forwarded and are detached on destroy. The session is tagged
         * SimplePay.
         */
        @Override public final void start(String url, BaseGameDispatcher handler,
                                    LifecycleOwner lifecycleOwner) {
            super.start(url, handler, lifecycleOwner);
            paymentUrl = url;
            // When no launcher is found, onSystemMessage reports it and no session is tagged.
            PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
            if (launcher != null) {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(paymentUrl);
                if (session != null) session.method = PayMethod.SimplePay;
                launcher.startPay(this);
            } else onSystemMessage(AppUtils.unscramble("sekSc itainp vu esaemrliyp lsl"));
        }
        public SimplePayHandler() { payMethod = PayMethod.SimplePay; }
    }
    public final static class UpiPayHandler extends PayHandler2 {
        @Override public final void dispatchPayment() {
            if (!TextUtils.isEmpty(paymentUrl)) {
                PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
                if (launcher != null) {
                    PaymentFlow task = launcher.task;
                    // A refused flow goes to the tracker's onResume.
                    if (task != null && task.order != null && !task.start(this)) {
                        PayHandler tracker = task.tracker;
                        if (tracker == null) task.fail(AppUtils.unscramble("Pdpeyr ilrlmdlsaI eburPm eaoyhjmIOptln r O"));
                        else                 tracker.onResume();
                    }
                } else onSystemMessage(AppUtils.unscramble("uaaviltycn S ppssiie lukr e"));
            } else onSystemMessage(AppUtils.unscramble("uardni Iute s pr sdoilkl"));
        }
        /**
         * Tags the session UPI even for an instance made with the no-arg constructor, whose
         * payMethod stays null.
         */
        @Override public final void start(String url, BaseGameDispatcher handler,
                                    LifecycleOwner lifecycleOwner) {
            super.start(url, handler, lifecycleOwner);
            paymentUrl = url;
            PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
            if (launcher != null) {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(paymentUrl);
                if (session != null) session.method = PayMethod.UPI;
                launcher.startPay(this);
            } else onSystemMessage(AppUtils.unscramble("uaaviltycn S ppssiie lukr e"));
        }

        public UpiPayHandler() { }
        // Used by the builder
        public UpiPayHandler(int ignored) { }
        /**
         * Copies orderId and the channel request onto a new handler and fixes payMethod to UPI;
         * fields left unset stay null.
         */
        public static final class Builder {
            public String orderId = null;
            public ChannelKind request;
            public final UpiPayHandler build() {
                final String orderId = this.orderId;
                final ChannelKind request = this.request;
                UpiPayHandler handler = new UpiPayHandler(0);
                handler.orderId = orderId;
                handler.upiRequest = request;
                handler.payMethod = PayMethod.UPI;
                return handler;
            }
        }
        /**
         * Set only through the builder.
         */
        public ChannelKind upiRequest;
    }
    public final static class GenericPayHandler extends PayHandler2 {
        @Override public final void dispatchPayment() {
            if (!TextUtils.isEmpty(paymentUrl)) {
                PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
                if (launcher != null) {
                    PaymentFlow task = launcher.task;
                    // A refused flow goes to the tracker's onError; the message used when there is
                    // no tracker is the same one DefaultPayHandler uses.
                    if (task != null && task.order != null && !task.start(this)) {
                        PayHandler tracker = task.tracker;
                        if (tracker == null) task.fail(AppUtils.unscramble("PdpeyOIosle PemjurtTeblImd yhriry mrapOla pnl "));
                        else                 tracker.onError();
                    }
                } else onSystemMessage(AppUtils.unscramble("onkSc ptaini vu esaetroiyp lsl"));
            } else onSystemMessage(AppUtils.unscramble("onkeilo Inio pss rtdalutd r"));
        }
        /**
         * Tags the session with this handler's own payMethod rather than a fixed value, so the tag
         * is null for an instance from the no-arg constructor unless payMethod is assigned.
         */
        @Override public final void start(String url, BaseGameDispatcher handler, LifecycleOwner lifecycleOwner) {
            super.start(url, handler, lifecycleOwner);
            paymentUrl = url;
            PayLauncher launcher = PayRouter.getLauncher(paymentUrl);
            if (launcher != null) {
                PayRouter.Session session = PayRouter.INSTANCE.getSession(paymentUrl);
                if (session != null) session.method = payMethod;
                launcher.startPay(this);
            } else onSystemMessage(AppUtils.unscramble("onkSc ptaini vu esaetroiyp lsl"));
        }

        /**
         * orderIdText receives the builder's orderId, while the inherited orderId field receives
         * the builder's accountId.
         */
        public String orderIdText, extraData = null;
        public GenericPayHandler() { }
        // Used by the builder
        public GenericPayHandler(int ignored) { }
        public static final class Builder {
            public String orderId = null, accountId = null, extraData = null;
            public PayMethod payMethod;
            public ChannelKind request;
            /**
             * Example: orderId "A" and accountId "B" give orderIdText "A" and orderId "B".
             * payMethod is copied as given, so a builder without one produces a handler that tags
             * sessions with null.
             */
            public final GenericPayHandler build() {
                final String orderId = this.orderId;
                final String accountId = this.accountId;
                final PayMethod payMethod = this.payMethod;
                final ChannelKind request = this.request;
                final String extraData = this.extraData;
                GenericPayHandler handler = new GenericPayHandler(0);
                handler.orderIdText = orderId;
                handler.orderId = accountId;
                handler.payMethod = payMethod;
                handler.paymentRequest = request;
                handler.extraData = extraData;
                return handler;
            }
        }
        public ChannelKind paymentRequest;
    }
}
