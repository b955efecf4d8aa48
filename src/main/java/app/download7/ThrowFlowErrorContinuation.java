/*
 * A suspend lambda that passes a new IllegalStateException with a fixed message to handleError on
 * the ResourceFlow held by the first FlowCallback's owner. label is 0 on the first run and 1 when
 * resuming after handleError suspended; in the resumed case it only rethrows a failed result and
 * returns Unit. create builds a fresh instance holding both callbacks, and the value given to
 * invoke is ignored.
 */
package app.download7;

import com.normetra.lib.offline_resource.flow.ResourceFlow;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThrowFlowErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FlowCallback first;
    public final FlowCallback second;

    public ThrowFlowErrorContinuation(FlowCallback callback, FlowCallback callback2, Continuation continuation) {
        super(2, continuation);
        first = callback;
        second = callback2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ThrowFlowErrorContinuation otherFun = new ThrowFlowErrorContinuation(first, second, completion);
        return (Continuation<Unit>) (Continuation) otherFun;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ThrowFlowErrorContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(args);

            FlowCallback callback = first;
            ResourceFlow flow = callback.owner.holder.flow;
            IllegalStateException exception = new IllegalStateException(AppUtils.unscramble("tnslfnk Ili usoa"));
            // Set before handleError so that a later resume takes the else branch rather than
            // creating and sending a second exception.
            label = 1;
            if (flow.handleError(exception, this) == singletons) {
                return singletons;
            }
        } else {
            // Only labels 0 and 1 exist; any other value throws.
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(args);
        }
        return Unit.INSTANCE;
    }
}
