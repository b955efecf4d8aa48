/*
 * Coroutine body that runs one keyed map load and bridges its outcome to a waiting
 * CancellableContinuation. On its first run it wraps that continuation in a ResultCallback and
 * calls MapLoader.dispatch. If dispatch suspends, the job returns and later resumes at label 1
 * with dispatch's result. A false result, meaning no loader matched the key, resumes the
 * continuation directly, while a true one leaves the callback to resume it.
 */
package app.jsbridge;

import app.util3.AppUtils;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

public final class MapLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final MapLoader registry;
    public final String key;
    public final Map<?, ?> params;
    public final CancellableContinuation<Map<?, ?>> continuation;

    public MapLoadJob(MapLoader registry, String key, Map<?, ?> params, CancellableContinuation<? super Map<?, ?>> continuation, Continuation<? super MapLoadJob> completion) {
        super(2, (Continuation) completion);
        this.registry = registry;
        this.key = key;
        this.params = params;
        this.continuation = (CancellableContinuation<Map<?, ?>>) (CancellableContinuation) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same captured fields, so each invoke runs its own state
        // machine from label 0.
        return (Continuation<Unit>) (Continuation) (new MapLoadJob(this.registry, this.key, this.params, this.continuation, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((MapLoadJob) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons launchStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean dispatched;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                ResultCallback cb = new ResultCallback(this.continuation);
                // The label is set before the call so that, if the call suspends, the job resumes
                // in case 1 with dispatch's return value.
                this.label = 1;
                value = this.registry.dispatch(this.key, this.params, cb, this);
                if (value == launchStatus) {
                    return launchStatus;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Both paths arrive here with dispatch's Boolean, either returned directly or delivered on
        // resume.
        dispatched = (Boolean) value;
        if (!dispatched) {
            this.continuation.resumeWith(null);
        }
        return Unit.INSTANCE;
    }
}
