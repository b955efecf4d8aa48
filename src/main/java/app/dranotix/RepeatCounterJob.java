/*
 * Coroutine that yields to its dispatcher a fixed number of times and then asks the
 * PhotoWallFilter to show its popup. Its loop counter is kept in fields, so each resume carries on
 * from where the last yield stopped.
 */
package app.dranotix;

import kotlinx.coroutines.YieldKt;
import app.util3.StringCodec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RepeatCounterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int index;
    public int state;
    public int count;
    public final PhotoWallFilter dialog;

    public RepeatCounterJob(PhotoWallFilter photoWallFilter, Continuation<? super RepeatCounterJob> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = photoWallFilter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RepeatCounterJob(this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepeatCounterJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        int count;
        int i;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringCodec.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resuming in state 1 restores the saved index and count and moves past the yield that
            // just finished.
            int index = this.index;
            count = this.count;
            ResultKt.throwOnFailure(obj);
            i = index + 1;
        } else {
            ResultKt.throwOnFailure(obj);
            // A fresh start runs the loop three times: indexes 0, 1 and 2 each yield once, and
            // when i reaches 3 the popup is shown.
            i = 0;
            count = 3;
        }
        // Waits three ticks before showing the popup.
        while (i < count) {
            // Saving count, index and state before yield is what lets a suspended run pick up
            // again at the right iteration.
            this.count = count;
            this.index = i;
            this.state = 1;
            if (YieldKt.yield(this) == suspended) {
                return suspended;
            }
            // When yield does not suspend, the loop moves on in place without leaving the method.
            i++;
        }
        this.dialog.showFilterPopup();
        return Unit.INSTANCE;
    }
}
