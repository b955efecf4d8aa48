/*
 * Request objects that start one kind of payment and then hand it to the session's TranCallback.
 * attach links a request to the next dispatcher and ties it to a lifecycle. It then looks up the
 * MtpPaymentController for the key through TranRouter, records the option on the router and calls
 * startPayment. When the dispatcher later resumes, dispatch rechecks the key, controller and
 * session and calls the matching hook on the session's config. Lifecycle and error events are
 * forwarded to the next dispatcher when one is set.
 */
package pay.tran;

import Hashing.ListAppender;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.renvero.yapsdk.yap.model.TranOption;

import app.core3.LogUtils;
import app.core3.LogUtils.TruncatedTag;
import app.lifecycle5.ClearOnDestroyObserver;
import app.lifecycle6.MtpPaymentController;
import app.payment.TranRouter;
import app.payment2.PaymentHandler;
import app.pay7.OrderEventReporter.ReportInfo;
import app.util3.AppUtils;

import game.events.BaseGameDispatcher;

public abstract class TranRequest extends BaseGameDispatcher {

    public final TruncatedTag log = new TruncatedTag(AppUtils.unscramble("TanaTkrs"));


    /**
     * Downstream dispatcher that receives the lifecycle and error events this request gets; when
     * it is null, those events stop here.
     */
    public BaseGameDispatcher next;
    public TranOption option;
    public String orderId;
    public String tranKey;

    public TranRequest() {
        super(0);
    }

    @Override
    public final void onResume() {
        LogUtils.logDebug(log, AppUtils.unscramble("oni OirnahFrsTdn") + (next != null));
        // The next dispatcher resumes first, so its onResume has already run before dispatch
        // triggers any payment hook or error.
        if (next != null)
            next.onResume();
        dispatch();
    }


    @Override
    public final void release() {
        LogUtils.logDebug(log, AppUtils.unscramble("ortSa nt") + (next != null));
        if (next != null)
            next.release();
    }

    @Override
    public final void onDestroy() {
        LogUtils.logInfo(log, AppUtils.unscramble("oui eienqhFtsRsn") + (next != null));
        // onDestroy is followed by onReset on the same dispatcher, so it is cleared after being
        // torn down.
        if (next != null) {
            next.onDestroy();
            next.onReset();
        }
    }

    /**
     * Runs on every onResume. Each subclass checks its key and session here and reports problems
     * through onError or the session.
     */
    public abstract void dispatch();

    @Override
    public final void onError(String errorMsg) {
        final StringBuilder builder = new StringBuilder();
        // Builds the log line from a fixed prefix, the message and whether a next dispatcher
        // exists.
        ListAppender.appendPair("ooE: nrrr", builder, errorMsg, ", ");
        LogUtils.logError(log, builder.append(next != null).toString());
        // The error is passed on and the downstream dispatcher is reset, matching onDestroy;
        // without next, the error is only logged.
        if (next != null) {
            next.onError(errorMsg);
            next.onReset();
        }
    }

    /**
     * The tranKey argument is not stored here; subclasses store it after calling super. The
     * observer is added only for a non-null owner. release() runs after next is replaced, so the
     * new next dispatcher is the one that receives it.
     */
    public void attach(String tranKey, BaseGameDispatcher next, LifecycleOwner owner) {
        this.next = next;
        if (owner != null)
            owner.getLifecycle().addObserver(new ClearOnDestroyObserver(this, owner));
        release();
    }

    /**
     * Full-data request that carries its own option, token, report kind and extra, rather than
     * fixing the option as the other subclasses do.
     */
    public static final class FullTranRequest extends TranRequest {
        public final String extra;

        /**
         * Leaves option, token and listener null; extra must be assigned here because it is final.
         */
        public FullTranRequest() {
            this.extra = null;
        }

        public FullTranRequest(final String token, final String orderId,
                      final TranOption option,
                      final ReportInfo.ReportKind request,
                      final String extra) {
            this.token = token;
            this.orderId = orderId;
            this.option = option;
            this.listener = request;
            this.extra = extra;
        }

        public String token;
        public ReportInfo.ReportKind listener;

        @Override
        public final void dispatch() {
            // An empty or null key fails through onError, which also resets the next dispatcher.
            if (TextUtils.isEmpty(tranKey)) {
                onError(AppUtils.unscramble("onkI ptdsts l n ialdruooi"));
                return;
            }
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler == null) {
                onError(AppUtils.unscramble("onknisl tripaS t clr tesuvenoai"));
                return;
            }
            final PaymentHandler paymentHandler = handler.session;
            // These checks return without calling onError or reportError. A missing session or
            // order, or either validation returning true, simply stops dispatch.
            if (paymentHandler == null ||
                    paymentHandler.order == null ||
                    paymentHandler.validateTranType(this) ||
                    paymentHandler.validatePhone())
                return;
            // Without a config callback, the failure goes to the session's reportError instead of
            // to the next dispatcher.
            final TranCallback callback = paymentHandler.config;
            if (callback == null) {
                paymentHandler.reportError(AppUtils.unscramble("Tdl nOpjnameTro n rdblITIiOmmutela hsppry rl"));
                return;
            }
            callback.onFullRequest(this);
        }

        @Override
        public final void attach(String tranKey, BaseGameDispatcher next, LifecycleOwner owner) {
            // tranKey is stored only after super.attach. The router lookup is the same one
            // dispatch repeats later, so a key with no controller fails at once.
            super.attach(tranKey, next, owner);
            this.tranKey = tranKey;
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler != null) {
                // 完整資料
                TranRouter.instance.setOption(option, tranKey);
                handler.startPayment(this);
            } else {
                onError(AppUtils.unscramble("onknisl tripaS t clr tesuvenoai"));
            }
        }
    }

    /**
     * Card request. Its option is CARD only when it is built with the card-details constructor,
     * though attach always records CARD on the router.
     */
    public static final class CardTranRequest extends TranRequest {
        public final String cardNumber;
        public final String expiry;
        public final String cvv;
        public final String holderName;
        public final String phone;
        /**
         * Not final and null after both constructors, so it can be filled in after construction.
         */
        public String pin;


        public CardTranRequest() {
            this.cardNumber = null;
            this.expiry = null;
            this.cvv = null;
            this.holderName = null;
            this.phone = null;
            this.pin = null;
        }

        public CardTranRequest(String cardNumber, String expiry, String cvv, String holderName, String phone) {
            this.cardNumber = cardNumber;
            this.expiry = expiry;
            this.cvv = cvv;
            this.holderName = holderName;
            this.phone = phone;
            this.pin = null;
            this.option = TranOption.CARD;
        }

        @Override
        public final void dispatch() {
            if (TextUtils.isEmpty(tranKey)) {
                onError(AppUtils.unscramble("cto ud ilsdadnklIa r rs"));
                return;
            }
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler == null) {
                onError(AppUtils.unscramble("ctteenrkS laniarcdruali sv  s"));
                return;
            }
            final PaymentHandler paymentHandler = handler.session;
            if (paymentHandler == null ||
                    paymentHandler.order == null ||
                    paymentHandler.validateTranType(this) ||
                    paymentHandler.validatePhone())
                return;
            final TranCallback callback = paymentHandler.config;
            if (callback == null) {
                paymentHandler.reportError(AppUtils.unscramble("Tdl nOpjnameTro n rdblITIiOmmutela hsppry rl"));
                return;
            }
            // Reached only after the same checks, in the same order, as FullTranRequest.dispatch.
            callback.onCardRequest(this);
        }

        @Override
        public final void attach(String tranKey, BaseGameDispatcher next, LifecycleOwner owner) {
            super.attach(tranKey, next, owner);
            this.tranKey = tranKey;
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler != null) {
                // CARD
                final TranRouter instance = TranRouter.instance;
                instance.setOption(TranOption.CARD, tranKey);
                handler.startPayment(this);
            } else {
                onError(AppUtils.unscramble("ctteenrkS laniarcdruali sv  s"));
            }
        }
    }

    /**
     * IPU request carrying an order id and a report kind; the no-argument form leaves both fields
     * and the option unset.
     */
    public static final class IpuTranRequest extends TranRequest {
        public ReportInfo.ReportKind callback;

        public IpuTranRequest() {
        }

        public IpuTranRequest(final String orderId,
                       final ReportInfo.ReportKind callback) {
            this.orderId = orderId;
            this.callback = callback;
            this.option = TranOption.IPU;
        }

        @Override
        public final void dispatch() {
            if (TextUtils.isEmpty(tranKey)) {
                onError(AppUtils.unscramble("iadiltr uons  s plkduI"));
                return;
            }
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler == null) {
                onError(AppUtils.unscramble("iarr u tvsp inselaik Stunelc"));
                return;
            }
            final PaymentHandler paymentHandler = handler.session;
            if (paymentHandler == null ||
                    paymentHandler.order == null ||
                    paymentHandler.validateTranType(this) ||
                    paymentHandler.validatePhone())
                return;
            final TranCallback callback = paymentHandler.config;
            if (callback == null) {
                // Ipu and Simple pass a different fixed message here than Full and Card do.
                paymentHandler.reportError(AppUtils.unscramble("Tdl nmb rIhap lredoumTlnpOiOrlmsrnj atI "));
                return;
            }
            callback.onIpuRequest(this);
        }

        @Override
        public final void attach(String tranKey, BaseGameDispatcher next, LifecycleOwner owner) {
            super.attach(tranKey, next, owner);
            this.tranKey = tranKey;
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler != null) {
                // IPU
                final TranRouter instance = TranRouter.instance;
                // The router gets IPU whichever constructor built this request.
                instance.setOption(TranOption.IPU, tranKey);
                handler.startPayment(this);
            } else {
                onError(AppUtils.unscramble("iarr u tvsp inselaik Stunelc"));
            }
        }
    }

    /**
     * Request with no payload; its only constructor sets the option, so every instance starts with
     * SimpleTran.
     */
    public static final class SimpleTranRequest extends TranRequest {

        public SimpleTranRequest() {
            this.option = TranOption.SimpleTran;
        }

        @Override
        public final void dispatch() {
            if (TextUtils.isEmpty(tranKey)) {
                onError(AppUtils.unscramble("sekI itdsms l n ialdrulop"));
                return;
            }
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler == null) {
                onError(AppUtils.unscramble("seknisl triiaS m clr tesuvenlap"));
                return;
            }
            final PaymentHandler paymentHandler = handler.session;
            if (paymentHandler == null ||
                    paymentHandler.order == null ||
                    paymentHandler.validateTranType(this) ||
                    paymentHandler.validatePhone())
                return;
            final TranCallback callback = paymentHandler.config;
            if (callback == null) {
                paymentHandler.reportError(AppUtils.unscramble("Tdl nmb rIhap lredoumTlnpOiOrlmsrnj atI "));
                return;
            }
            callback.onSimpleRequest(this);
        }

        @Override
        public final void attach(String tranKey, BaseGameDispatcher next, LifecycleOwner owner) {
            super.attach(tranKey, next, owner);
            this.tranKey = tranKey;
            final MtpPaymentController handler = TranRouter.getHandler(tranKey);
            if (handler != null) {
                // Simple
                final TranRouter instance = TranRouter.instance;
                instance.setOption(TranOption.SimpleTran, tranKey);
                handler.startPayment(this);
            } else
                onError(AppUtils.unscramble("seknisl triiaS m clr tesuvenlap"));
        }
    }

}
