/*
 * Coroutine body that collects the SharedFlow of the RecentState held by the fragment's
 * LiveDialogViewModel and pushes each emitted list into the ContentBinder through a
 * FlowListEmitter. Both the view model and its state are read through lazy holders, so this first
 * run may initialise them. Collecting a SharedFlow never completes normally, so the body ends only
 * through suspension, cancellation or an exception.
 */
package com.normetra.app.live.internal.dialog;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

import content.ContentBinder;
import recent.RecentState;
import app.util3.AppUtils;

public final class ListFlowCollectorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveDialogFragment fragment;
    public final ContentBinder binder;

    public ListFlowCollectorJob(LiveDialogFragment fragment, ContentBinder binder, Continuation<? super ListFlowCollectorJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.binder = binder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ListFlowCollectorJob(fragment, binder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ListFlowCollectorJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            LiveDialogFragment.Companion companion = LiveDialogFragment.Companion;
            SharedFlow flow = ((RecentState) ((LiveDialogViewModel) fragment.viewModelLazy.getValue()).stateLazy.getValue()).flow;
            FlowListEmitter flowListEmitter = new FlowListEmitter<>(binder);
            // Label 1 is set before collect so that a resume goes to the branch that rethrows any
            // failure.
            this.label = 1;
            if (flow.collect(flowListEmitter, this) == suspended) {
                return suspended;
            }
        }
        // Reached only if collect returns, which a SharedFlow collect never does normally, so this
        // path throws KotlinNothingValueException.
        throw new KotlinNothingValueException();
    }
}
