package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;

import com.normetra.app.live.outline.LogOutline;

/**
 * Coroutine that fetches the user info. On success it hands the result to UserInfoApplier on
 * another dispatcher.
 */
public final class UserInfoLoader extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final UserProfileActivity host;

    public UserInfoLoader(UserProfileActivity host, rEv.aZ_2<? super UserInfoLoader> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.host = host;
    }

    @Override
    public rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UserInfoLoader(host, (rEv.aZ_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((UserInfoLoader) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * label is the resume point: 0 is the start, 1 is after getUserInfo, and 2 is after the
     * applier. Any other value throws.
     */
    @Override
    public Object invokeSuspend(Object obj) {
        rFr.aB coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        final int state = this.label;
        if (state == 0) {
            rCY.jp.y(obj);
        } else if (state != 1 && state != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (state == 0) {
                final UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                String str5 = AppUtils.unscramble("cxecnr__nliaeepclea");
                // label is set before the call, so a suspended call resumes in state 1 with the
                // response in obj.
                this.label = 1;
                obj = service.getUserInfo(str5, this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                rCY.jp.y(obj);
                if (state == 2) {
                    return rCY.qI.y;
                }
            }
            ApiResult apiResult = (ApiResult) obj;
            // A failed result is dropped silently, and the applier is not started.
            if (apiResult.isSuccess()) {
                rY1.fg dispatchers = rYo.O5_2.y;
                rYo.asE dispatcher = r1C.qI.y;
                UserInfoApplier applier = new UserInfoApplier(host, apiResult, null);
                this.label = 2;
                if (rYo.dR_2.eI(dispatcher, applier, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        } catch (Exception th) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("UntfecAsIor");
            LogOutline.logException("e:", new StringBuilder(), th, logger, tag);
        }
        return rCY.qI.y;
    }
}
