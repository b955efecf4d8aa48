/*
 * A two-argument suspend lambda that starts the ResourceFlow held by the FlowCallback's owner and
 * completes with Unit once that start call has finished. label tracks progress: 0 means start has
 * not been called yet, and 1 means this run is resuming after start suspended. create copies only
 * the callback into a new instance, so each invoke runs on a fresh object and the incoming value
 * is never read.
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

public final class FlowAwaitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FlowCallback first;

    public FlowAwaitContinuation(FlowCallback callback, Continuation continuation) {
        super(2, continuation);
        first = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FlowAwaitContinuation otherFun = new FlowAwaitContinuation(first, completion);
        return (Continuation<Unit>) (Continuation) otherFun;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FlowAwaitContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(args);

            FlowCallback callback = first;
            ResourceFlow flow = callback.owner.holder.flow;
            // Set before the call so that, if start suspends, the resume lands in the else branch
            // instead of starting the flow a second time.
            label = 1;
            if (flow.start(this) == singletons) {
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
