/*
 * Runs a suspendable countdown for the coin prompt fragment. It reads the retry count from the
 * call state, logs it, subtracts three without going below zero and waits three seconds. It then
 * builds a fresh integer ValueAnimator that counts from that value down to zero. Any animator
 * already held in the fragment's pulseAnimator field is cancelled before being replaced. The
 * update and end listeners are attached before start, so the first frame is already handled.
 */
package app.call.privatecall;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.callstate.CallState;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class CountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 on first entry, 1 after the delay; any other value makes invokeSuspend
     * throw.
     */
    public int step;
    /**
     * Holds the countdown start across the suspension, because the local variable does not survive
     * the delay.
     */
    public int remaining;
    public final CallCoinPromptFragment owner;
    public CountdownCoroutine(CallCoinPromptFragment callCoinPromptFragment, Continuation<? super CountdownCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner = callCoinPromptFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call builds a new instance bound to the same fragment, so step and remaining start
        // at zero.
        return (Continuation<Unit>) (Continuation) new CountdownCoroutine(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountdownCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i;
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        CallCoinPromptFragment fragment = this.owner;
        if(step != 0) {
            if(step != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            i = this.remaining;
            ResultKt.throwOnFailure(result);
        }
        else {
            ResultKt.throwOnFailure(result);
            CallState callState = fragment.getContent();
            // A missing call state counts as zero retries.
            i = callState == null ? 0 : callState.retryCount;
            Logger2.i(fragment.promptLogTag, AppUtils.decode(" oa dr: oenuivdi t") + i);
            // Example: a retry count of 10 gives 7, while a count of 2 clamps to 0 and yields an
            // animator with zero duration.
            i = Math.max(i - 3, 0);
            this.remaining = i;
            // step is set before delay so that a resumed call skips this setup and takes the start
            // value from remaining.
            this.step = 1;
            if(DelayKt.delay(3000L, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        ValueAnimator valueAnimator0 = fragment.pulseAnimator;
        if(valueAnimator0 != null) {
            valueAnimator0.cancel();
        }
        fragment.pulseAnimator = ValueAnimator.ofInt(new int[]{i, 0});
        ValueAnimator valueAnimator1 = fragment.pulseAnimator;
        if(valueAnimator1 != null) {
            valueAnimator1.addUpdateListener(new CountdownUpdateListener(fragment));
        }
        ValueAnimator valueAnimator2 = fragment.pulseAnimator;
        if(valueAnimator2 != null) {
            valueAnimator2.addListener(new RevealAnimListener(fragment));
        }
        ValueAnimator valueAnimator3 = fragment.pulseAnimator;
        if(valueAnimator3 != null) {
            valueAnimator3.setInterpolator(new LinearInterpolator());
        }
        ValueAnimator valueAnimator4 = fragment.pulseAnimator;
        if(valueAnimator4 != null) {
            // One second per unit under the linear interpolator: a start of 7 runs 7000 ms,
            // ticking down about once a second.
            valueAnimator4.setDuration(0x3E8L * ((long)i));
        }
        ValueAnimator valueAnimator5 = fragment.pulseAnimator;
        if(valueAnimator5 != null) {
            valueAnimator5.start();
        }
        return Unit.INSTANCE;
    }
}
