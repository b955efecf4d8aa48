/*
 * Coroutine body that asks CloseFriendsFragment.Companion.showIfEligible to show its dialog
 * through the given activity's support FragmentManager under a fixed tag, and completes with Unit
 * once that call returns. Label 1 is the resume point if showIfEligible suspends, and there any
 * failure it reports is rethrown. The activity is kept in a field, so create can build a fresh
 * copy bound to the same activity for each launch.
 */
package app.chat.filter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.live.match.CloseFriendsFragment;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FragmentDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Activity whose support FragmentManager hosts the dialog; create passes it on to each new
     * copy.
     */
    public final FragmentActivity fragment;

    public FragmentDialogShower(FragmentActivity fragmentActivity, Continuation<? super FragmentDialogShower> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = fragmentActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new FragmentDialogShower(this.fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((FragmentDialogShower) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            CloseFriendsFragment.Companion companion = CloseFriendsFragment.Companion;
            FragmentManager supportFragmentManager = this.fragment.getSupportFragmentManager();
            // Fixed tag handed to showIfEligible along with the manager.
            String s = AppUtils.unscramble("gncfiyemta_igti_t");
            // The label is set before the call so that a suspended call resumes into the label 1
            // branch and is not made a second time.
            this.label = 1;
            companion.getClass();
            if (CloseFriendsFragment.Companion.showIfEligible(supportFragmentManager, s, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
