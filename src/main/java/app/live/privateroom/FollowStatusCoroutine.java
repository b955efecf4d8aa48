/*
 * Refreshes the follow indicator of a PrivateRoomView. It suspends while FetchUserInfoCoroutine
 * runs on the IO dispatcher, then continues in the caller's context. It logs the follow status,
 * shows or hides the profile image depending on whether that status counts as following, and posts
 * the user info on the event bus. A null result still hides the image and is still posted.
 */
package app.live.privateroom;

import app.support.Analytics;

import app.ui2.ViewHelper;

import app.util3.AppUtils;
import app.util3.Logger2;

import V2.ErrorDispatcher;

import app.events5.EventBus;

import app.userdata.UserInfoHolder;

import android.widget.ImageView;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FollowStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PrivateRoomView owner;

    public FollowStatusCoroutine(PrivateRoomView owner, Continuation<? super FollowStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FollowStatusCoroutine(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FollowStatusCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Read once so that both the fetch and the view update use the same view.
        PrivateRoomView owner = this.owner;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // withContext suspends this coroutine until the fetch completes on IO, then resumes in
            // the original context, so the view work below is not done on the IO thread.
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            FetchUserInfoCoroutine coroutine = new FetchUserInfoCoroutine(owner, null);
            // Set before withContext so that a resume skips to the result handling.
            this.label = 1;
            obj = BuildersKt.withContext(dispatcher, coroutine, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // Null when loadRoom returned null.
        final UserInfo userInfo = (UserInfo) obj;
        ErrorDispatcher.dispatchWithValue(new StringBuilder().append(AppUtils.unscramble("glnoSsofltFoweItlltow=uofa ")),
                userInfo != null ? userInfo.getFollowStatus() : null, Logger2.instance, AppUtils.unscramble("PtmemioleaigeFrtvaTortRn"));
        // A null userInfo passes a null status, which goes to getFollowRoomStatus unchanged.
        if (Analytics.getFollowRoomStatus(userInfo != null ? userInfo.getFollowStatus() : null)) {
            final ImageView profileView = owner.profileView;
            ViewHelper.show(profileView);
        } else {
            final ImageView profileView = owner.profileView;
            ViewHelper.hide(profileView);
        }
        // Posted whether or not userInfo is null, so subscribers must accept a holder that holds
        // null.
        EventBus.post(new UserInfoHolder(userInfo));
        return Unit.INSTANCE;
    }
}
