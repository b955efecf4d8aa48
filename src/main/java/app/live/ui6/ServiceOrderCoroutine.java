/*
 * Sets up a payment handler for a service order and then hands the order to the activity on the
 * main thread. At label 0 it creates a DealManager with firstRun cleared, stores the manager's
 * deal listener on the activity through setPayHandler, and runs ServiceOrderInnerCoroutine through
 * withContext on Dispatchers.Main. Label 1 is the resumption after that inner block ends; it only
 * rethrows a failure. The order matters: the inner coroutine reads back the handler that was
 * stored here, so the handler has to be set first.
 */
package app.live.ui6;

import app.deal.DealManager;
import app.home.account.bind.ui.CoinCheckoutActivity;

import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo;

import app.util3.AppUtils;

import pay4.ServiceOrderListener;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ServiceOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 before setup and 1 once withContext has been started; any other value throws.
         */
        public int label;
        public final CoinCheckoutActivity activity;
        public final ServiceOrderInfo orderInfo;

        /**
         * Arity 2 matches invoke, which receives the coroutine scope and the continuation.
         */
        public ServiceOrderCoroutine(CoinCheckoutActivity activity, ServiceOrderInfo orderInfo, Continuation<? super ServiceOrderCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = activity;
            this.orderInfo = orderInfo;
        }

        @Override
        public Continuation<Unit> create(Object arg, Continuation<?> completion) {
            // The new instance carries the same activity and order, but is bound to the completion
            // continuation it was given.
            ServiceOrderCoroutine self = new ServiceOrderCoroutine(activity, orderInfo, (Continuation<? super ServiceOrderCoroutine>) completion);
            return (Continuation<Unit>) (Continuation) self;
        }

        @Override
        public Object invoke(Object arg, Object arg2) {
            return ((ServiceOrderCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) arg, (Continuation<Object>) arg2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object rawResult) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The label is read once into a local for the switch, while state changes are written
            // to the field.
            int label = this.label;

            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(rawResult);

                    DealManager mgr = new DealManager();
                    // firstRun is cleared before getDeal is called on the same manager.
                    mgr.firstRun = false;

                    ServiceOrderListener listener = mgr.getDeal();
                    // The listener must be on the activity before the inner block runs, because
                    // that block gets it back with getPayHandler.
                    activity.setPayHandler(listener);

                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                    // The inner block is built with a null continuation; withContext supplies its
                    // own completion when it starts the block.
                    ServiceOrderInnerCoroutine inner = new ServiceOrderInnerCoroutine(activity, orderInfo, null);

                    // Setting label 1 before the call means that resumption after a suspension
                    // skips the setup and does not build a second DealManager.
                    this.label = 1;
                    Object result = kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, inner, this);

                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // The value returned by the inner block is not used; only a failure coming out
                    // of it is rethrown here.
                    ResultKt.throwOnFailure(rawResult);
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            return Unit.INSTANCE;
        }
    }
