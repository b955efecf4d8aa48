/*
 * Suspend block that shows a timed series of short toasts using a MeetMatchFragment's strings:
 * R.string.scr twice, then R.string.tla. Measured from the start, they appear at 15 s, 60 s and
 * 120 s. The label field records which delay the block is resuming from, and any value other than
 * 0 to 3 throws IllegalStateException. Cancelling the coroutine during a delay stops the remaining
 * toasts, because throwOnFailure rethrows on resume.
 */
package app.live.gift;

import androidx.fragment.app.Fragment;

import com.normetra.app.live.R;

import app.util3.AppUtils;
import app.util3.ToastUtils;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 1, 2 and 3 follow the 15 s, 45 s and 60 s delays.
     */
    public int label;
    public final MeetMatchFragment host;

    public DelayedToastCoroutine(MeetMatchFragment meetMatchFragment, Continuation<? super DelayedToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = meetMatchFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedToastCoroutine(this.host, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedToastCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Shows toasts after 15 s, after a further 45 s and after a further 60 s.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // getString on a fragment throws if the fragment is not attached to a context.
        Fragment fragment = this.host;
        // Leaving this block falls through to the second scr toast and the 60 s delay.
        afterSecondDelay:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        // Resumed after the 60 s delay: the tla toast ends the series.
                        ResultKt.throwOnFailure(obj);
                        Lazy lazy = ToastUtils.mainLooperLazy;
                        ToastUtils.showShort(fragment.getString(R.string.tla));
                        return Unit.INSTANCE;
                    }
                    ResultKt.throwOnFailure(obj);
                    // Resumed after the 45 s delay: skips ahead to the second scr toast.
                    break afterSecondDelay;
                }
                // Resumed after the 15 s delay: falls through to the first scr toast.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (DelayKt.delay(15000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            Lazy lazy3 = ToastUtils.mainLooperLazy;
            // First toast, reached after a resume at label 1 or when the 15 s delay completes
            // without suspending.
            ToastUtils.showShort(fragment.getString(R.string.scr));
            this.label = 2;
            if (DelayKt.delay(45000L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        Lazy lazy4 = ToastUtils.mainLooperLazy;
        ToastUtils.showShort(fragment.getString(R.string.scr));
        this.label = 3;
        if (DelayKt.delay(60000L, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        Lazy lazy5 = ToastUtils.mainLooperLazy;
        // Same final toast as the label 3 branch, reached when the 60 s delay completes without
        // suspending.
        ToastUtils.showShort(fragment.getString(R.string.tla));
        return Unit.INSTANCE;
    }
}
