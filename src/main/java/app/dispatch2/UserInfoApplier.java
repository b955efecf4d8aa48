/*
 * A Kotlin suspend-lambda body that UserInfoLoader runs on the main dispatcher after a successful
 * fetch. It copies canExperienceCall from the fetched data onto the host's userInfo, then inspects
 * the host's float video holder. create builds a fresh instance bound to the same host and result,
 * and invoke chains create and invokeSuspend, following the coroutine library's lambda protocol.
 */
package app.dispatch2;

import app.api.ApiResult;
import app.home.live.ui.pages.profile.UserProfileActivity;

import app.upload2.FloatVideoController;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Copies the call-experience flag of the loaded user info onto the host profile.
 */
public final class UserInfoApplier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final UserProfileActivity host;

    public final ApiResult<UserInfo> result;

    public UserInfoApplier(UserProfileActivity host, ApiResult<UserInfo> result, kotlin.coroutines.Continuation<? super UserInfoApplier> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = host;
        this.result = result;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A new instance per start keeps each run's continuation separate while sharing the same
        // host and result.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserInfoApplier(host, result, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((UserInfoApplier) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        UserProfileActivity activity = host;
        final UserInfo properties = activity.userInfo;
        // With no user info loaded on the host yet, the fetched flag is not stored anywhere.
        if (properties != null) {
            properties.setCanExperienceCall(result.getData().getCanExperienceCall());
        }
        FloatVideoController floatVideoHolder = activity.getFloatVideoHolder();
        if (floatVideoHolder.getFragment().isShowing && floatVideoHolder.getVideoView() != null) {
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
