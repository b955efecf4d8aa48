/*
 * Coroutine body for a LoginFlow that ends by calling LoginFlow.launchEntryScreen on the captured
 * activity with false. It is a two-state machine. At label 0 it may suspend in delay. Label 1 is
 * the resume after that delay. Both paths reach the same launch call.
 */
package app.live.room;

import androidx.appcompat.app.AppCompatActivity;
import app.util3.AppUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Optionally waits two seconds, then launches the entry screen.
 */
public final class DelayedRefreshJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * When false, the first run goes straight to the launch without ever suspending.
     */
    public final boolean $shouldDelay;
    public final AppCompatActivity this$0;
    public final LoginFlow this$1;
    /**
     * 0 before any delay, 1 once the job has entered delay. Any other value throws
     * IllegalStateException.
     */
    public int label;

    public DelayedRefreshJob(boolean shouldDelay, LoginFlow flow, AppCompatActivity context, Continuation<? super DelayedRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.$shouldDelay = shouldDelay;
        this.this$1 = flow;
        this.this$0 = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedRefreshJob(this.$shouldDelay, this.this$1, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DelayedRefreshJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            if (this.$shouldDelay) {
                // label is set before delay so that a resume skips to the launch instead of
                // waiting again.
                this.label = 1;
                if (DelayKt.delay(2000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
        }
        // Reached in three cases: directly when no delay is wanted, when delay returns without
        // suspending, and on resume at label 1 after the pause.
        LoginFlow.launchEntryScreen(this.this$0, false);
        return Unit.INSTANCE;
    }
}
