/*
 * Emits one fixed value into an EventFlow, as a two-argument suspend lambda that coroutine code
 * can launch. create copies the flow and value into a fresh instance bound to a new continuation,
 * and invoke builds one and runs it. invokeSuspend is the state machine. On label 0 it calls emit,
 * and if emit suspends it returns the suspended marker so it can be resumed later with label 1,
 * where only a failure is rethrown. Any other label throws IllegalStateException.
 */
package app.flow;

import app.util3.AppUtils;


import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlowEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final EventFlow<Object> sharedFlow;

    public final Object value;

    public FlowEmitter(EventFlow<Object> sharedFlow, Object value, kotlin.coroutines.Continuation<? super FlowEmitter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.sharedFlow = sharedFlow;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create( Object obj,  kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FlowEmitter(this.sharedFlow, this.value, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        return ((FlowEmitter) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            EventFlow<Object> eventFlow = this.sharedFlow;
            // label is set before emit so that a resume after suspension lands in the label 1
            // branch instead of emitting the value a second time.
            this.label = 1;
            if (eventFlow.emit(this.value, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
