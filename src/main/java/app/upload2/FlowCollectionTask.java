/*
 * Coroutine body that subscribes a ShowStateCollector to the float video controller's show-state
 * SharedFlow and stays suspended in collect for as long as it runs. The collector handles each
 * emitted value by showing or hiding the controller's fragment. Collecting a SharedFlow never
 * completes normally, so this coroutine ends only through cancellation or an exception.
 */
package app.upload2;

import java.util.concurrent.atomic.AtomicInteger;

import app.util3.AppUtils;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

public final class FlowCollectionTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final FloatVideoController controller;

    public FlowCollectionTask(FloatVideoController floatVideoController, Continuation<? super FlowCollectionTask> continuation2) {
        super(2, (Continuation) continuation2);
        this.controller = floatVideoController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // create passes the same controller to the new instance, so every start collects for that
        // controller.
        return (Continuation<Unit>) (Continuation) new FlowCollectionTask(this.controller, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((FlowCollectionTask) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            AtomicInteger atomicInteger = FloatVideoController.instanceCounter;
            FloatVideoController floatVideoController = this.controller;
            SharedFlow flow = floatVideoController.getShowStateFlow();
            ShowStateCollector collector = new ShowStateCollector<>(floatVideoController);
            this.label = 1;
            // label is set to 1 before collect so that a resume lands in the branch that rethrows
            // any failure.
            if (flow.collect(collector, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Reached only if collect returned, which a SharedFlow never does; the throw marks the
        // path as unreachable.
        throw new KotlinNothingValueException();
    }
}
