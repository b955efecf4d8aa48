/*
 * A suspend lambda that sends the second FlowCallback to the onEvent method of the listener
 * belonging to the first callback's owner and returns Unit. It has no suspension point and no
 * label, so invokeSuspend does all its work in a single pass. create makes a new instance with the
 * same two callbacks, and the value handed to invoke is not used.
 */
package app.download7;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OnSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowCallback first;
    public final FlowCallback second;

    public OnSuccessContinuation(FlowCallback callback, FlowCallback callback2, Continuation continuation) {
        super(2, continuation);
        first = callback;
        second = callback2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        OnSuccessContinuation otherFun = new OnSuccessContinuation(first, second, completion);
        return (Continuation<Unit>) (Continuation) otherFun;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnSuccessContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here and the listener is then not called.
        ResultKt.throwOnFailure(args);

        FlowCallback callback = first;
        ResourceListener listener = callback.owner.listener;
        listener.onEvent(second);
        return Unit.INSTANCE;
    }
}
