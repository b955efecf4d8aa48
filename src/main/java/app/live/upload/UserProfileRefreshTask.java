package app.live.upload;

import app.api.ApiResult;
import com.normetra.app.live.lib_commons.model.UserInfo;
import app.network3.RemoteServiceFactory;
import service.ProfileApi;
import app.data.UserSession;
import app.util3.AppUtils;

/**
 * Fetches the profile and copies only inReal onto the passed userInfo. It then saves that object
 * to the session and posts inReal to emptyState.
 */
public final class UserProfileRefreshTask extends rHG.kO implements rQa.pw_2 {
    /**
     * Resume state: 0 before the request and 1 once the response arrives. Any other value throws.
     */
    public int label;
    public final UserInfo userInfo;
    public final ContentViewModel contentViewModel;

    public UserProfileRefreshTask(UserInfo userInfo, ContentViewModel contentViewModel, rEv.aZ_2<? super UserProfileRefreshTask> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.userInfo = userInfo;
        this.contentViewModel = contentViewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object doneCallback, rEv.aZ_2<?> object) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UserProfileRefreshTask(this.userInfo, this.contentViewModel, (rEv.aZ_2) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((UserProfileRefreshTask) (Object) create(receipt, (rEv.aZ_2) doOnUser)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This object is changed in place, so every holder of the same reference sees the new
        // inReal value.
        UserInfo userInfo = this.userInfo;
        rFr.aB coroutineScope = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            rCY.jp.y($result);
        }
        try {
            if (label == 1) {
                rCY.jp.y($result);
            } else {
                ProfileApi service = RemoteServiceFactory.getService(ProfileApi.class, true, true);
                String arg = AppUtils.unscramble("iael_rn");
                this.label = 1;
                $result = service.getUserInfo(arg, this);
                if ($result == coroutineScope) {
                    return coroutineScope;
                }
            }
            ApiResult result = (ApiResult) $result;
            // Read before the success check. On failure, data is unused and the headline gets the
            // message instead.
            UserInfo data = (UserInfo) result.getData();
            if (result.isSuccess()) {
                userInfo.setInReal(data.getInReal());
                UserSession.INSTANCE.getClass();
                UserSession.saveUserInfo(userInfo);
                this.contentViewModel.emptyState.fl(data.getInReal());
            } else {
                androidx.lifecycle.MutableLiveData<String> yJVar = this.contentViewModel.headline;
                String msg = result.getMsg();
                // A null message is replaced with a fallback string before it is posted.
                if (msg == null) {
                    msg = AppUtils.unscramble("");
                }
                yJVar.fl(msg);
            }
        } catch (Exception e) {
            // Exceptions are only printed, and no LiveData is updated.
            e.printStackTrace();
        }
        return rCY.qI.y;
    }
}
