/*
 * Coroutine body that waits 300 milliseconds and then finishes the calling activity, written as a
 * Kotlin SuspendLambda. create makes a fresh instance bound to the same activity for each launch,
 * and invoke creates one and runs invokeSuspend. invokeSuspend is a state machine keyed by label:
 * 0 on first entry, and 1 after resuming from the delay.
 */
package live.call;

import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

//延迟 300ms 后关闭页面
public final class DelayedFinishAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the delay starts and 1 once it has started.
     */
    public int label;
    public final CallingActivity activity;

    public DelayedFinishAction(CallingActivity callingActivity, kotlin.coroutines.Continuation<? super DelayedFinishAction> continuation) {
        // Arity 2 matches Function2, which here takes the coroutine receiver and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = callingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DelayedFinishAction(this.activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedFinishAction) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is set to 1 before the DelayKt.delay(300L, this) call, so if that returns the suspend
        // marker, the resumed run lands in case 1 and goes straight to finish.
        switch (this.label) {
            case (byte) 0:
                // throwOnFailure rethrows if the coroutine was started with a failed result.
                ResultKt.throwOnFailure($result);
                this.label = 1;
                if (DelayKt.delay(300L, this) == obj) {
                    return obj;
                }
                break;
            case (short) 1:
                // If the delay was cancelled, the resumed result is a failure, so this throws and
                // finish is skipped.
                ResultKt.throwOnFailure($result);
                break;
            // Any other label means an invalid resume, and it throws IllegalStateException.
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
