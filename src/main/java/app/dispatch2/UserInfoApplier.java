package app.dispatch2;

import app.api.ApiResult;
import app.home.live.ui.pages.profile.UserProfileActivity;

import app.upload2.FloatVideoController;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Copies the call-experience flag of the loaded user info onto the host profile.
 */
public final class UserInfoApplier extends rHG.kO implements rQa.pw_2 {

    public final UserProfileActivity host;

    public final ApiResult<UserInfo> result;

    public UserInfoApplier(UserProfileActivity host, ApiResult<UserInfo> result, rEv.aZ_2<? super UserInfoApplier> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.host = host;
        this.result = result;
    }

    @Override
    public rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UserInfoApplier(host, result, (rEv.aZ_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((UserInfoApplier) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * Copies only the call-experience flag. Nothing is copied when the host has no user info yet.
     */
    @Override
    public Object invokeSuspend(Object obj) {
        rFr.aB coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        UserProfileActivity activity = host;
        final UserInfo properties = activity.userInfo;
        if (properties != null) {
            properties.setCanExperienceCall(((UserInfo) result.getData()).getCanExperienceCall());
        }
        FloatVideoController floatVideoHolder = activity.getFloatVideoHolder();
        if (floatVideoHolder.getFragment().isShowing() && floatVideoHolder.getVideoView() != null) {
            throw null;
        }
        return rCY.qI.y;
    }
}
