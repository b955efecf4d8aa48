/*
 * Suspend lambda of two arguments that does no work. Each invocation builds a fresh instance and
 * completes at once with Unit, never returning the suspend marker.
 */
package animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreviewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Always throws; usable instances come from the (int, Continuation) constructor.
    public PreviewContinuation() {
        super(0);
        throw null;
    }

    public PreviewContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches Function2. The incoming obj is not stored on the new instance.
        return (Continuation<Unit>) (Continuation) new PreviewContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to Unit, so any other non-null value throws
        // ClassCastException before the body runs.
        return ((PreviewContinuation) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda was resumed with one; otherwise it returns straight
        // away.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
