/*
 * Coroutine that sets the host's hint text and waits 2000 ms. It then calls switchMode(2) on the
 * host, followed by the static getModeType with 3. HintStartListener launches it when an animation
 * ends. It uses the same 0/1 state scheme as the other delay coroutines here. The text is set only
 * on first entry, and the mode calls run only after the delay.
 */
package app.live.match2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

import android.widget.TextView;

import app.util3.AppUtils;


/** Coroutine for hint text timeout */
public final class HintTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the delay and 1 once the delay has been requested. Other values throw.
     */
    public int state;
    public final CallStateTransferReason host;

    public HintTimeoutCoroutine(CallStateTransferReason host, Continuation<? super HintTimeoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HintTimeoutCoroutine(host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HintTimeoutCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        CallStateTransferReason ref = host;
        if (i != 0) {
            if (i != 1) {
                // Reached only when the coroutine is resumed with a label other than 0 or 1.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            TextView tv = ref.hintText;
            if (tv == null) {
                tv = null;
            }
            // Written only on first entry, so a resume after the delay does not set the text
            // again.
            tv.setText(AppUtils.unscramble("Yd   i 2o t saoerldne. ep\uff01aw icotiugbnn' yih nl l1lwl erdDrs easeidrmh"));
            // Set before delay so the resumed call goes straight to the mode calls.
            state = 1;
            if (DelayKt.delay(2000L, this) == suspend) {
                return suspend;
            }
        }
        // Runs once delay returns after the 2000 ms argument, either directly or on resume.
        // Exceptions are not caught here.
        int i3 = CallStateTransferReason.STATE_HI;
        ref.switchMode(2);
        // SwipeCardListener makes the same getModeType call with 3 after finishing on a skip
        // action.
        CallStateTransferReason.getModeType(ref, 3);
        return Unit.INSTANCE;
    }
}
