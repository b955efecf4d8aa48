/*
 * Suspending block that collects a flow into a HideSocialCollector bound to the fragment, so each
 * emitted value can update the feed adapter's social-element flag. Label 0 starts collection, and
 * label 1 resumes after collect has suspended. The block finishes only when collect returns, so
 * for a flow that never completes it runs until its scope is cancelled.
 */
package app.video.feed;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class CollectHideSocialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow flow;
    public final RecoVideoTabFragment fragment;

    public CollectHideSocialCoroutine(Flow flow, Continuation continuation, RecoVideoTabFragment fragment) {
        super(2, continuation);
        this.flow = flow;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CollectHideSocialCoroutine(flow, continuation, fragment);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CollectHideSocialCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Labels other than 0 and 1 are states the block never enters, so they throw.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);

            // A new collector is built for each run and holds only the fragment reference.
            HideSocialCollector collector = new HideSocialCollector<>(fragment);
            this.label = 1;
            // The label is 1 before collect, so a suspended collection resumes into the completion
            // branch rather than starting a second collection.
            if (flow.collect(collector, this) == suspended) {
                return suspended;
            }
        }

        return Unit.INSTANCE;
    }
}
