/*
 * A suspend lambda bound to a PayResultDialog that waits for the dialog's pollIntervalMs and then
 * calls its requestPayInfo once. create builds a new instance for the same dialog, and invoke runs
 * that instance from the start. invokeSuspend is a two-state machine keyed by label: state 0
 * starts the delay, and state 1 resumes after it and makes the request.
 */
package app.dranotix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.util3.AppUtils;

public final class DelayedInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the delay starts and 1 once it has been started. Any other value
     * makes invokeSuspend throw.
     */
    public int label;
    public final PayResultDialog this$0;

    public DelayedInvokeCoroutine(PayResultDialog payResultDialog, Continuation<? super DelayedInvokeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = payResultDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedInvokeCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedInvokeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        PayResultDialog dialog = this.this$0;
        // A non-zero label means this is a resumption after the delay, so any failure carried in
        // obj is rethrown before the request is made.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            j = dialog.pollIntervalMs;
            this.label = 1;
            // If delay suspends, the sentinel is returned and the coroutine later re-enters with
            // label 1. If it completes at once, execution falls straight through to the request.
            if (DelayKt.delay(j, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        int flags = PayResultDialog.DEFAULT_CODE;
        dialog.requestPayInfo();
        return Unit.INSTANCE;
    }
}
