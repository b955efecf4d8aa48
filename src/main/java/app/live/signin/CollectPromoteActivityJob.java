/*
 * Runs as a coroutine body that takes the view model from the owning PromoteFragment and collects
 * its event flow into a PromoteActivityCollector bound to the given activity, so each emitted
 * promote state can open a dialog. The label field drives a two-step state machine: step 0 starts
 * the collection, and step 1 resumes after a suspension. The code treats the collection as one
 * that never completes normally. If collect ever returns, a KotlinNothingValueException is thrown.
 */
package app.live.signin;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.KotlinNothingValueException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.util3.AppUtils;

public final class CollectPromoteActivityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PromoteFragment owner;
    public final FragmentActivity activity;
    /**
     * Resume point for invokeSuspend: 0 before collection starts, 1 once collect has been called.
     */
    public int label;

    public CollectPromoteActivityJob(PromoteFragment owner, FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh instance that carries over the captured fragment and activity,
        // so every launch gets its own label.
        return (Continuation) new CollectPromoteActivityJob(this.owner, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CollectPromoteActivityJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                PromoteViewModel viewModel = this.owner.getViewModel().getValue();
                PromoteActivityCollector collector = new PromoteActivityCollector<>(this.activity);
                // The label is set before the suspending call, so a later resume enters case 1
                // instead of starting a second collection.
                this.label = 1;
                if (viewModel.getEventFlow().collect(collector, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // On resume, a failed result is rethrown here rather than swallowed.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 means the body was resumed out of order.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        throw new KotlinNothingValueException();
    }
}
