/*
 * Wraps a no-argument action as a flow step that takes a collector, as used by onStart. Each call
 * builds a new instance with the same action and runs it at once, invoking the action when it is
 * not null. It never suspends and emits nothing into the collector.
 */
package app.util3;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnCompleteAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public OnCompleteAction(kotlin.jvm.functions.Function0<kotlin.Unit> action, kotlin.coroutines.Continuation<? super OnCompleteAction> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object collector, kotlin.coroutines.Continuation<?> continuation) {
        // The collector is dropped; only the action and the continuation go into the new instance.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OnCompleteAction((kotlin.jvm.functions.Function0) action, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((OnCompleteAction) (Object) create((FlowCollector) collector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // With a null action, as CountdownTimers passes, the step completes without doing
        // anything.
        kotlin.jvm.functions.Function0<kotlin.Unit> others = action;
        if (others != null) {
            others.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
