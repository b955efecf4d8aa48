/*
 * Makes sure AvatarActivity has user info, then triggers the second avatar load. invokeSuspend is
 * a state machine driven by label. State 0 fetches user info if it is missing. State 1 resumes
 * after that fetch and stores the result. State 2 resumes after AvatarLoadCoroutine has run on the
 * main dispatcher.
 */
package app.home.live.ui.media.avatar;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.data.UserInfoRepository;
import com.opensource.svgaplayer.SVGADynamicEntity;
import app.util3.AppUtils;







public final class UserInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the activity only across the repository suspension, so that state 1 can store the
     * result; it is cleared before the second suspension.
     */
    public AvatarActivity avatarActivity;
    public final AvatarActivity avatarActivity2;
    public final SVGADynamicEntity contactRequest;
    /**
     * 0 before start, 1 while awaiting UserInfoRepository.getUserInfo, 2 while awaiting
     * withContext; any other value throws IllegalStateException.
     */
    public int label;

    public UserInfoCoroutine(AvatarActivity avatarActivity, SVGADynamicEntity contactRequest, kotlin.coroutines.Continuation<? super UserInfoCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.avatarActivity2 = avatarActivity;
        this.contactRequest = contactRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserInfoCoroutine(this.avatarActivity2, this.contactRequest, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                AvatarActivity avatarActivity = this.avatarActivity;
                // throwOnFailure rethrows a failed fetch, so a failure never reaches the
                // assignment and the avatar step is skipped.
                kotlin.ResultKt.throwOnFailure(obj);
                avatarActivity.userInfo = (UserInfo) obj;
            } else if (state != 2) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            } else {
                // Resumed after the main-dispatcher step; nothing is left to do.
                kotlin.ResultKt.throwOnFailure(obj);
                return kotlin.Unit.INSTANCE;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // The user info is only loaded when it is not known yet
            if (this.avatarActivity2.userInfo == null) {

                UserInfoRepository instance = UserInfoRepository.instance;

                String nonEmptyUid2 = this.avatarActivity2.userId;

                this.avatarActivity = this.avatarActivity2;
                // Set before the call so that a resumption lands in state 1.
                this.label = 1;

                Object result = UserInfoRepository.getUserInfo(nonEmptyUid2, app.util3.AppUtils.unscramble(""), this);

                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                // Reached only when the repository returns without suspending; the result is
                // stored directly and execution continues without a resume.
                this.avatarActivity2.userInfo = (UserInfo) result;
            }
        }

        kotlin.coroutines.CoroutineContext dispatcher = kotlinx.coroutines.Dispatchers.getDefault();

        // Main dispatcher, so the Glide request in loadAvatar starts on the main thread.
        kotlinx.coroutines.CoroutineDispatcher context = kotlinx.coroutines.Dispatchers.getMain();


        AvatarLoadCoroutine loadCoroutine = new AvatarLoadCoroutine(this.avatarActivity2, this.contactRequest, null);

        this.avatarActivity = null;
        // Set before withContext so that a resumption lands in state 2.
        this.label = 2;

        if (kotlinx.coroutines.BuildersKt.withContext(context, loadCoroutine, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return kotlin.Unit.INSTANCE;
    }
}
