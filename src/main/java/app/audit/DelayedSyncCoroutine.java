/*
 * Suspend lambda that waits delayMillis and then asks AuditDialogController to show the audit
 * dialog if needed. It uses three states. State 0 starts the delay. State 1 resumes after the
 * delay and falls through to the dialog call. State 2 resumes after that call and returns Unit.
 * create rebuilds the lambda with the same delay for each launch.
 */
package app.audit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import util.StringCodec;

public final class DelayedSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final long delayMillis;

    public DelayedSyncCoroutine(long j, Continuation<? super DelayedSyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        delayMillis = j;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedSyncCoroutine(delayMillis,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedSyncCoroutine) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else if (i != 2) {
                throw new IllegalStateException(
                        StringCodec.unscramble(
                                "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            } else {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // state is set to 1 before delay, so the resume after the timer skips the delay and
            // goes straight to the dialog step below. If delay finishes without suspending,
            // control falls through to that step in the same way.
            this.state = 1;
            if (DelayKt.delay(delayMillis, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        boolean auditActive = AuditDialogController.auditActive;
        // If the dialog call suspends, the resume lands in state 2 and returns Unit without
        // waiting or calling again. If it finishes at once, Unit is returned here.
        this.state = 2;
        if (AuditDialogController.showAuditDialogIfNeeded(this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
