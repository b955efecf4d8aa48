/*
 * Two-argument suspend lambda with an empty body. Invoking it creates a new instance and finishes
 * immediately with Unit, so callers never suspend on it.
 */
package animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Always throws; usable instances come from the (int, Continuation) constructor.
    public ResetContinuation() {
        super(0);
        throw null;
    }

    public ResetContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is built with arity 2 for each call. The obj argument is ignored.
        return (Continuation<Unit>) (Continuation) new ResetContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casting the first argument to Unit means a non-Unit, non-null value fails with
        // ClassCastException.
        return ((ResetContinuation) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here; otherwise Unit is returned without suspending.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
