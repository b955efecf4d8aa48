/*
 * Runs on the main dispatcher for ServiceOrderCoroutine. It fetches the pay handler stored on the
 * activity, registers the activity as that handler's callback when a handler exists, and then
 * passes the order info to handleOrderResponse. The body has no suspension point, so invokeSuspend
 * finishes in a single call and keeps no label.
 */
package app.live.ui6;

import app.home.account.bind.ui.CoinCheckoutActivity;

import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo;

import pay4.ServiceOrderListener;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ServiceOrderInnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public final CoinCheckoutActivity activity;
        public final ServiceOrderInfo orderInfo;

        /**
         * Arity 2 fits withContext starting the block with a scope and a completion continuation.
         */
        public ServiceOrderInnerCoroutine(CoinCheckoutActivity activity, ServiceOrderInfo orderInfo, Continuation<? super ServiceOrderInnerCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = activity;
            this.orderInfo = orderInfo;
        }

        @Override
        public Continuation<Unit> create(Object arg, Continuation<?> completion) {
            // create copies the activity and the order into a new instance that is bound to the
            // completion it receives.
            ServiceOrderInnerCoroutine self = new ServiceOrderInnerCoroutine(activity, orderInfo, (Continuation<? super ServiceOrderInnerCoroutine>) completion);
            return (Continuation<Unit>) (Continuation) self;
        }

        @Override
        public Object invoke(Object arg, Object arg2) {
            return ((ServiceOrderInnerCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) arg, (Continuation<Object>) arg2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object rawResult) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed incoming result is rethrown before the activity is touched.
            ResultKt.throwOnFailure(rawResult);

            CoinCheckoutActivity a = activity;
            ServiceOrderListener listener = a.getPayHandler();
            // With no handler stored, the callback registration is skipped, but the order is still
            // handed to the activity.
            if (listener != null) {
                listener.setCallback(a);
            }
            // This runs after setCallback, so when a handler exists it already points at the
            // activity while the order is processed.
            a.handleOrderResponse(orderInfo);
            return Unit.INSTANCE;
        }
    }
