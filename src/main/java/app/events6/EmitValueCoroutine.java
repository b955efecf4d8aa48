/*
 * Suspendable block that emits one value into the holder's shared events flow. invoke builds a
 * fresh copy through create and runs it from label 0. If emit suspends, the flow later resumes
 * this same object with label 1, and that branch only rethrows a failure and finishes with Unit.
 */
package app.events6;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine that emits a value to the holder's events SharedFlow.
 */
public final class EmitValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the emit call, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final EventFlow<Object> holder;
    public final Object value;

    public EmitValueCoroutine(EventFlow<Object> holder, Object value, Continuation<? super EmitValueCoroutine> completion) {
        // Arity 2 matches the two arguments of invoke, the scope and the continuation.
        super(2, (Continuation) completion);
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EmitValueCoroutine(this.holder, this.value, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every call runs a new instance, so each emit starts at label 0 with its own state.
        return ((EmitValueCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        ResultKt.throwOnFailure(result);
        MutableSharedFlow<Object> events = holder.getEvents();
        // The label is set before emit so that, if emit suspends, the resumed call takes the label
        // 1 branch instead of emitting the value a second time.
        this.label = 1;
        if (events.emit(value, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
