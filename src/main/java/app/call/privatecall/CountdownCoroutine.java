package app.call.privatecall;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.callstate.CallState;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * After the first suspending call, counts titleText3 down from the call's retryCount minus 3 to 0,
 * one unit per second.
 */
public final class CountdownCoroutine extends rHG.kO implements rQa.pw_2 {

    public int step;
    public int remaining;
    public final CallCoinPromptFragment owner;
    public CountdownCoroutine(CallCoinPromptFragment callCoinPromptFragment, rEv.aZ_2<? super CountdownCoroutine> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = callCoinPromptFragment;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new CountdownCoroutine(this.owner, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountdownCoroutine) create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i;
        Object coroutine_SUSPENDED = rFr.aB.COROUTINE_SUSPENDED;
        // Step 0 is the first run; step 1 resumes with remaining restored; any other step is
        // invalid.
        int step = this.step;
        CallCoinPromptFragment fragment = this.owner;
        if(step != 0) {
            if(step != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            i = this.remaining;
            rCY.jp.y(result);
        }
        else {
            rCY.jp.y(result);
            CallState callState = fragment.callState;
            i = callState == null ? 0 : callState.retryCount;
            Logger2.i(fragment.logTag10, AppUtils.decode(" oa dr: oenuivdi t") + i);
            // Never below 0. For example, retryCount 8 gives 5; retryCount 2 gives 0.
            i = Math.max(i - 3, 0);
            // Saved in a field because locals do not survive suspension; step 1 reads it back.
            this.remaining = i;
            this.step = 1;
            if(rYo.Md.ab(3000L, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        ValueAnimator valueAnimator0 = fragment.pulseAnimator;
        if(valueAnimator0 != null) {
            // Cancelled before being replaced so two animators never update titleText3 at once.
            valueAnimator0.cancel();
        }
        // Counts from i down to 0; with i of 0 the animator has nothing to count.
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
            // 0x3E8 is 1000 ms per unit, so 5 units run for 5000 ms.
            valueAnimator4.setDuration(0x3E8L * ((long)i));
        }
        ValueAnimator valueAnimator5 = fragment.pulseAnimator;
        if(valueAnimator5 != null) {
            valueAnimator5.start();
        }
        return rCY.qI.y;
    }
}
