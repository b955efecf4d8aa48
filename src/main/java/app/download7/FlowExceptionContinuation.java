/*
 * A suspend lambda that reports a failure to the ResourceFlow held by the FlowCallback's owner. It
 * builds a message from a fixed prefix followed by the two strings given at construction, joined
 * by a comma and a space, wraps it in a ResourceFlow.FlowException and passes it to handleError.
 * The label field records that handleError has already been called, so a resume after suspension
 * only rethrows a failed result and returns Unit.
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

public final class FlowExceptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FlowCallback first;
    public final String second;
    public final String third;

    public FlowExceptionContinuation(FlowCallback callback, String str, String str2, Continuation continuation) {
        super(2, continuation);
        first = callback;
        second = str;
        third = str2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FlowExceptionContinuation otherFun = new FlowExceptionContinuation(first, second, third, completion);
        return (Continuation<Unit>) (Continuation) otherFun;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FlowExceptionContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(args);

            FlowCallback callback = first;
            ResourceFlow flow = callback.owner.holder.flow;
            // For second "a" and third "b" the message is the prefix followed by "a, b"; a null
            // string is appended by StringBuilder as the text null.
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("onsecoF le,eioFeedaoderhco clcswdortorf:lr-uoe,:rfnRew ur"));
            sb.append(second);
            sb.append(", ");
            sb.append(third);
            String message = sb.toString();
            ResourceFlow.FlowException exception = new ResourceFlow.FlowException(message);
            // Set before the call so that a resume after suspension skips building and sending the
            // exception again.
            label = 1;
            if (flow.handleError(exception, this) == singletons) {
                return singletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(args);
        }
        return Unit.INSTANCE;
    }
}
