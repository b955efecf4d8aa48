/*
 * Kotlin suspend lambda, written out as a state machine, that sends an unfollow request for the
 * profile user and then records a tracking event. FollowCallback launches it when the dialog is
 * shown. In state 0 it reads the uid and calls FollowRepository.unfollow. If that call suspends,
 * the coroutine resumes in state 1, rethrows any failure and goes on to trackEvent.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import app.util3.AppUtils;

import com.normetra.app.live.internal.dialog.FollowRepository;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UnfollowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Is 0 before the request and 1 once it has been issued. Any other value throws
     * IllegalStateException.
     */
    public int state;
    public final UserProfileActivity activity;
    public final UserProfileActivity host;

    public UnfollowCoroutine(
            UserProfileActivity userProfileActivity,
            UserProfileActivity userProfileActivity2,
            Continuation<? super UnfollowCoroutine> continuation) {
        // The arity of 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.activity = userProfileActivity;
        this.host = userProfileActivity2;
    }

    /**
     * Each launch gets a fresh instance, so state starts at 0. The scope argument is not kept.
     */
    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnfollowCoroutine(
                this.activity, this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(
            Object coroutineScope, Object continuation) {
        return ((UnfollowCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        UserProfileActivity userProfileActivity = this.host;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(
                        AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Rethrows a failure delivered on resume, so the tracking event is recorded only after
            // unfollow has succeeded.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            UserInfo userProperties = userProfileActivity.userInfo;
            String str;
            // A null userInfo or a null uid falls back to the unscrambled default instead of
            // passing null.
            if (userProperties == null ||
        (str = userProperties.getUid()) == null) {
                str = AppUtils.unscramble("");
            }
            // state is set before the call so that a resume after suspension takes the state-1
            // path and does not send unfollow again.
            this.state = 1;
            // If unfollow finishes without suspending, execution falls straight through to
            // trackEvent.
            if (FollowRepository.unfollow(this.activity, str, this) == objSuspended) {
                return objSuspended;
            }
        }
        String event = AppUtils.unscramble("upe_re_tt_oorrsrrppredoe");
        UserProfileActivity.Companion companion = UserProfileActivity.Companion;
        userProfileActivity.trackEvent(event);
        return Unit.INSTANCE;
    }
}
