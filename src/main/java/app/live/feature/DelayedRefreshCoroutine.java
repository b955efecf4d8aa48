/*
 * Suspend block that waits 200 ms and then asks a MeFragment to refresh its menu. The label field
 * records where to resume: 0 starts the delay, 1 continues after it, and any other value throws
 * IllegalStateException. create builds a fresh instance bound to the same fragment, and invoke
 * runs that instance from label 0 with Unit as input.
 */
package app.live.feature;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the 200 ms delay, 1 after it.
     */
    public int label;
    public final MeFragment fragment;

    public DelayedRefreshCoroutine(MeFragment meFragment, Continuation<? super DelayedRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = meFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedRefreshCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefreshCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // Rethrows a failure delivered on resume, such as cancellation during the delay,
                // so refreshMenu is skipped in that case.
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that a suspended delay re-enters in the label 1 branch.
            this.label = 1;
            if (DelayKt.delay(200L, this) == coroutine_suspended) {
                // Returning COROUTINE_SUSPENDED hands control back; the rest runs when the delay
                // resumes the block.
                return coroutine_suspended;
            }
        }
        int i2 = MeFragment.POST_INDEX;
        // Reached when the delay completes without suspending and also after a resume with label
        // 1.
        this.fragment.refreshMenu();
        return Unit.INSTANCE;
    }
}
