/*
 * Tracks one payment session for an activity: the order, the request that receives error text, and
 * an outside PaymentListener taken from a holder. The inner callback reports each outcome through
 * OrderEventReporter with code 1 for success, 2 for failure or 3 for cancel. It then sets status
 * to -1 and forwards the order ID to the listener. The check methods return true when a check
 * fails, after reportError has reported code 6. Callers should stop on true. order and
 * errorListener must be assigned before use, or the listener is not notified.
 */
package app.payment2;

import android.app.Activity;
import android.text.TextUtils;

import kotlin.jvm.internal.Ref;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.util3.AppUtils;
import app.pay.channel.PayChannel;
import app.pay5.BaseRegistry;
import app.pay7.OrderEventReporter;
import app.payment2.PaymentListener;
import app.payment.SdkManager;
import pay.tran.TranCallback;
import pay.tran.TranRequest;

import java.util.Iterator;

public final class PaymentHandler
{
    /**
     * The session's outcome callback, as handed to each payment method (app.pay5.PaymentHandler's
     * createCallback) and read back by TranCallback.reportError through handler.
     */
    public static abstract class PaymentCallback implements PaymentListener
    {
        /**
         * Set to the enclosing handler, so code that holds only the callback can reach the session
         * state.
         */
        public final PaymentHandler handler;

        public PaymentCallback( PaymentHandler handler )
        {
            this.handler = handler;
        }
    }

    public final PaymentCallback callback;
    public TranRequest errorListener;
    public Activity activity;
    public TranOdr order;
    public TranCallback config;
    /**
     * -1 means idle. Every outcome and reportError set it back to -1, and no other value is
     * assigned here.
     */
    public int status = -1;
    public final PaymentListener listener;

    public PaymentHandler( Activity activity, Ref.ObjectRef<Object> holder )
    {
        // The callback is built before activity and listener are assigned, but it reads them only
        // when an outcome arrives.
        this.callback = new PaymentCallback( this )
        {
            public final void onSuccess( String result )
            {
                // report result
                OrderEventReporter.reportPaymentResult(
                        PaymentHandler.this.activity, order, result, 1,
                        null, OrderEventReporter.ReportInfo.fromPayment( errorListener ), errorListener );
                // Reset before the listener runs, so the listener already sees status -1.
                status = -1;
                // transfer result
                PaymentListener listener = PaymentHandler.this.listener;
                // Without an order there is no ID to forward, so the outside listener is not told.
                if ( listener != null && order != null )
                    listener.onSuccess( order.getmOdrId() );
            }

            public final void onCancel( String result )
            {
                // report result
                OrderEventReporter.reportPaymentResult(
                        PaymentHandler.this.activity, order, result, 3,
                        null, OrderEventReporter.ReportInfo.fromPayment( errorListener ), errorListener );
                status = -1;
                // transfer result
                PaymentListener listener = PaymentHandler.this.listener;
                if ( listener != null && order != null )
                    listener.onCancel( order.getmOdrId() );
            }

            public final void onFailure( TranError error, String result )
            {
                // report result
                OrderEventReporter.reportPaymentResult(
                        PaymentHandler.this.activity, order, result, 2,
                        error, OrderEventReporter.ReportInfo.fromPayment( errorListener ), errorListener );
                status = -1;
                // transfer result
                PaymentListener listener = PaymentHandler.this.listener;
                if ( listener != null && order != null )
                    listener.onFailure( error, order.getmOdrId() );
                // Only failures pass their message to the request. error must be non-null here
                // because its message is read.
                if ( errorListener != null )
                    errorListener.onError( error.getMsg() );
            }
        };
        this.activity = activity;
        // Unchecked cast: a holder.element of another type throws ClassCastException while constructing.
        this.listener = ( PaymentListener ) holder.element;
    }

    public final boolean ensureOrder()
    {
        // check order
        if ( order == null )
        {
            reportError( AppUtils.unscramble("TdlenoslO:Tri.Ihd a Onrr m ranj tblpu") );
            // true means the check failed and the error has already been reported.
            return true;
        }
        return false;
    }

    public final boolean validatePhone()
    {
        // A missing order returns true right away, and ensureOrder has already reported it.
        if ( ensureOrder() )
            return true;
        // look up the registry matching the order's country
        String countryCode = order.getCountry();
        if ( !TextUtils.isEmpty( countryCode ) )
        {
            Iterator iterator = SdkManager.getHandlers().iterator();
            while ( iterator.hasNext()
                    && !TextUtils.equals( ( ( BaseRegistry ) iterator.next() ).getName(), countryCode ) )
            {
            }
        }
        // A null or empty phone number fails the check and reports an error.
        if ( TextUtils.isEmpty( order.getPhoneNumber() ) )
        {
            // if phone number required, report error
            reportError( AppUtils.unscramble("Tdldnl bpamOectmn:h  yIPa Ornt p.oememprIorn") );
            return true;
        }

        return false;
    }

    public final boolean validateTranType( TranRequest listener )
    {
        if ( ensureOrder() )
            return true;
        // check transaction type
        String type = null;
        if( order != null ) {
            // listener must be non-null, because its option and orderId fields are read directly.
            type = order.getTranType( listener.option, listener.orderId );
        }
        // Fails when the order yields no type or PayChannel has no channel for it. The type,
        // possibly null, is appended to the reported message.
        if ( TextUtils.isEmpty( type ) || PayChannel.findChannel( type ) == null )
        {
            reportError( AppUtils.unscramble("Tdlen ir:r resrn:abraty rho.pjOT pmoeIt  ") + type );
            return true;
        }

        return false;
    }

    public final void reportError( String errInfo )
    {
        // status resets even when nothing else can be done.
        status = -1;
        // Without a listener or an order, the error is dropped after the reset: nothing is
        // reported or forwarded.
        if ( listener == null || order == null )
            return;

        // Every error raised by these local checks carries code 6 and the given text.
        TranError error = new TranError( 6, errInfo );

        OrderEventReporter.reportPaymentFailure(
                activity, order, error,
                OrderEventReporter.ReportInfo.fromPayment( errorListener ), errorListener );
        // The failure is reported first, then the listener is told, then the request's onError
        // gets the raw text.
        listener.onFailure( error, order.getmOdrId() );
        if ( errorListener != null )
            errorListener.onError( errInfo );
    }

}
