/*
 * Suspends for one second, then clears isFirstLoad on the owning UserProfileActivity.
 * invokeSuspend uses label to tell the first run, which starts the delay, from the resumption
 * after it. If the coroutine is cancelled during the delay, it resumes with a failure that
 * throwOnFailure rethrows, so the flag stays unchanged.
 */
package app.home.live.ui.pages.profile;

import app.util3.AppUtils;







public final class DelayResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final UserProfileActivity owner;

    public DelayResetCoroutine(UserProfileActivity userProfileActivity, kotlin.coroutines.Continuation<? super DelayResetCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = userProfileActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayResetCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayResetCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 exist; any other value throws.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);

            // Set before suspending so that the resumption takes the label-1 branch.
            this.label = 1;
            // A delay of 1000 ms; if it returns without suspending, execution goes straight on to
            // the reset.
            if (kotlinx.coroutines.DelayKt.delay(1000L, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // Reached both directly and after resumption, so the flag is cleared exactly once per
        // completed run.
        this.owner.isFirstLoad = false;
        return kotlin.Unit.INSTANCE;
    }
}
