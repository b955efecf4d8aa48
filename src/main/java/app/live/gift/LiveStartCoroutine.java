/*
 * Suspend block that marks a MeetMatchFragment ready and sets ChildFragmentHelper.childShown. When
 * AppUtils.isFirstReview returns true, it does this at once. Otherwise it suspends on the
 * fragment's waitForReady and does this only if that returns true. The label field is 0 at the
 * start and 1 after waitForReady resumes; any other value throws IllegalStateException.
 */
package app.live.gift;

import app.util3.AppUtils;

import app.upload2.ChildFragmentHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LiveStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MeetMatchFragment fragment;

    public LiveStartCoroutine(MeetMatchFragment meetMatchFragment, Continuation<? super LiveStartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = meetMatchFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveStartCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveStartCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        MeetMatchFragment meetMatchFragment = this.fragment;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // No waiting on this path, so the fragment becomes ready without calling waitForReady.
            if (AppUtils.isFirstReview()) {
                int adIndex = MeetMatchFragment.AD_INDEX;
                meetMatchFragment.setReady(true);
                ChildFragmentHelper.childShown = true;
                return Unit.INSTANCE;
            }
            // Set before the call so a suspended wait resumes in the label 1 branch with its
            // Boolean result in obj.
            this.label = 1;
            int adIndex = MeetMatchFragment.AD_INDEX;
            obj = meetMatchFragment.waitForReady(this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // The direct and resumed paths meet here. A false result leaves the fragment and the
        // shared flag unchanged.
        if (!(Boolean) obj) {
            return Unit.INSTANCE;
        }
        int adIndex = MeetMatchFragment.AD_INDEX;
        // Same two steps as the early branch: setReady first, then the shared childShown flag.
        meetMatchFragment.setReady(true);
        ChildFragmentHelper.childShown = true;
        return Unit.INSTANCE;
    }
}
