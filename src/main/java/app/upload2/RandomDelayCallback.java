/*
 * Coroutine body that, after a random pause, passes a randomly chosen boolean to a callback and
 * then dismisses a dialog. It suspends once, on the delay, and finishes in that same resume; the
 * callback receives true in most runs.
 */
package app.upload2;

import app.base.LayoutDirDialog;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.ranges.LongRange;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class RandomDelayCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Dismissed only after the callback has returned.
     */
    public final LayoutDirDialog dialog;
    public final Function1<Boolean, Unit> callback;
    public int label;

    public RandomDelayCallback(Function1<? super Boolean, Unit> function1, LayoutDirDialog layoutDirDialog, Continuation<? super RandomDelayCallback> continuation2) {
        super(2, (Continuation) continuation2);
        this.callback = (Function1<Boolean, Unit>) function1;
        this.dialog = layoutDirDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new RandomDelayCallback(this.callback, this.dialog, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((RandomDelayCallback) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int a = this.label;
        boolean z = true;
        if (a == 0) {
            ResultKt.throwOnFailure(obj);
            // Both bounds are inclusive, so the pause is any whole number of millis from 1000 to
            // 3000.
            LongRange randomRange = new LongRange(1000L, 3000L);
            long delayMillis = kotlin.random.RandomKt.nextLong(Random.Default, randomRange);
            this.label = 1;
            // If the coroutine is cancelled during this delay, neither the callback nor the
            // dismiss runs.
            if (DelayKt.delay(delayMillis, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (a == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Reports false when the roll out of 0..99 is 4 or less, true otherwise.
        kotlin.ranges.IntRange percentRange = new kotlin.ranges.IntRange(0, 99);
        // Values 0 through 4 are five of the hundred possible rolls, so false comes out about 5%
        // of the time and true about 95%.
        if (kotlin.random.RandomKt.nextInt(Random.Default, percentRange) <= 4) {
            z = false;
        }
        // The callback fires before dismiss. An exception thrown from it propagates and leaves the
        // dialog open.
        this.callback.invoke(Boolean.valueOf(z));
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
