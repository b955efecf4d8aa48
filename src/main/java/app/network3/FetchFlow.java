/*
 * A hand-written state machine for the block that FlowCallAdapter passes to flow: it sends one
 * request and emits its result to the collector. State 0 clones the call, enqueues it with a
 * FetchCallback bound to a cancellable continuation, and suspends. State 1 resumes with the
 * callback's outcome, and state 2 follows the emit. Failures reach the collector as thrown
 * exceptions through throwOnFailure rather than as emitted values.
 */
package app.network3;

import app.api.ApiResult;

import kotlinx.coroutines.CancellableContinuationImpl;

import retrofit2.Call;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class FetchFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the collector given to create until the call starts, then the cloned call while
     * suspended; it is cleared before emitting.
     */
    private Object spilled;
    /**
     * 0 before the request, 1 while waiting for the callback, 2 while emitting.
     */
    public int state;

    public FlowCollector collector;
    public final Call<ApiResult<Object>> source;

    public FetchFlow(Call<ApiResult<Object>> source, Continuation<? super FetchFlow> completion) {
        super(2, (Continuation) completion);
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each collection gets a fresh instance that shares the same source call and stores its
        // collector for state 0.
        FetchFlow copy = new FetchFlow(source, (Continuation) completion);
        copy.spilled = value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FetchFlow) (Object) this.create((FlowCollector) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        FlowCollector localCollector;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                localCollector = (FlowCollector) this.spilled;
                // Each collection sends its own clone, so the flow can be collected again.
                Call<ApiResult<Object>> source = this.source.clone();

                this.spilled = source;
                this.collector = localCollector;
                this.state = 1;
                // intercepted(this) makes the resumption run on this coroutine's dispatcher rather
                // than directly on the thread that invokes the callback.
                CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
                cont.initCancellability();
                source.enqueue(new FetchCallback(cont));
                // Cancelling the collecting coroutine cancels the cloned HTTP call as well.
                cont.invokeOnCancellation(cause -> {
                    source.cancel();
                    return Unit.INSTANCE;
                });
                // getResult returns the suspension marker unless the callback has already resumed;
                // in that case the value comes back at once and execution falls through to the
                // emit.
                result = cont.getResult();
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                localCollector = this.collector;
                Call tmp = (Call) this.spilled;

                // A Failure from FetchCallback is thrown here, so the collector sees the
                // NetException or transport error instead of an emitted value.
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // No other state is reachable through the transitions above.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // The fields are cleared and the state is set to 2 before emit, so a resumption after a
        // suspended emit goes straight to state 2.
        this.spilled = null;
        this.collector = null;
        this.state = 2;
        if (localCollector.emit(result, this) == suspended) {
            return suspended;
        }

        return Unit.INSTANCE;
    }
}
