/*
 * Suspend lambda that waits 300 ms and then finishes the captured activity. invoke builds a fresh
 * instance through create and runs invokeSuspend with Unit. label records progress, so a run that
 * suspends in delay resumes in the second branch and reaches finish from there.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AppIconActivity;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class FinishAfterDelay extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final AppIconActivity activity;

    public FinishAfterDelay(AppIconActivity activity, Continuation<? super FinishAfterDelay> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first entry and label 1 is the resume after the delay; any other value
        // throws IllegalStateException.
        switch (label) {
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            case 0:
                ResultKt.throwOnFailure($result);
                // label is set before delay so that a resumed run skips the wait; if delay returns
                // without suspending, break falls through to finish at once.
                label = 1;
                if (DelayKt.delay(300L, this) == state) return state;
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
        }
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object captured, Continuation<?> continuation) {
        // Each create yields a new instance with label 0 bound to the same activity, so a reused
        // lambda always starts from the beginning.
        return (Continuation<Unit>) (Continuation) new FinishAfterDelay(activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return ((FinishAfterDelay) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }
}
