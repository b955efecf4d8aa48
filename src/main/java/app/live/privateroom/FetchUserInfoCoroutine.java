/*
 * Loads room data for the user shown in a PrivateRoomView. It resolves the LiveRoomController
 * service, takes the uid string from the view's userInfo and returns whatever loadRoom produces.
 * FollowStatusCoroutine runs it on the IO dispatcher and casts the result to UserInfo.
 */
package app.live.privateroom;

import app.chat.compose.ChatUtils;

import com.normetra.app.live.data.model.user.UserInfo;

import app.util3.AppUtils;

import app.live.audit2.LiveRoomController;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FetchUserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before loadRoom is called, 1 once it has been called; any other value is rejected.
     */
    public int label;
    public final PrivateRoomView owner;

    public FetchUserInfoCoroutine(PrivateRoomView owner, Continuation<? super FetchUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchUserInfoCoroutine(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchUserInfoCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // A nonzero label means the coroutine is resuming with loadRoom's result, which is
        // returned below once any failure has been rethrown.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The controller is looked up on each run rather than held in a field.
            final LiveRoomController liveRoomController = ChatUtils.getJointService(LiveRoomController.class);
            final UserInfo userInfo = this.owner.userInfo;
            String downloadRoamingAsset;
            if (userInfo != null) {
                downloadRoamingAsset = userInfo.getUidString();
            }
            else {
                downloadRoamingAsset = null;
            }
            // A missing userInfo or a null uid both fall back to a fixed string, so loadRoom is
            // never passed null.
            final String uid = downloadRoamingAsset == null ? AppUtils.unscramble("") : downloadRoamingAsset;
            // The label is set before the call so that a resume returns the result instead of
            // calling loadRoom again.
            this.label = 1;
            obj = liveRoomController.loadRoom(uid, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // On both paths obj holds loadRoom's value, either from the direct return or from the
        // resume.
        return obj;
    }
}
