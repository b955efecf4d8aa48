package app.live.upload;

import app.data.UserSession;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Coroutine body that asks the user session for the current user and posts the answer to the view
 * model. Its only state between runs is the resume label.
 */
public final class FetchUserInfo extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final LiveHomeViewModel viewModel;

    public FetchUserInfo(LiveHomeViewModel viewModel, rEv.aZ_2<? super FetchUserInfo> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new FetchUserInfo(this.viewModel, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchUserInfo) (Object) this.create((rYo.Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = rFr.aB.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                rCY.jp.y(result);
                UserSession session = UserSession.INSTANCE;
                String source = AppUtils.unscramble("braugkodcn");
                // The label is set before the call so that a suspended call resumes in case 1 and
                // reads the session's answer from result.
                this.label = 1;
                result = session.fetchUserInfo(source, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                rCY.jp.y(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        UserInfo userInfo = (UserInfo) result;
        // A null user leaves currentUser unchanged.
        if (userInfo != null) {
            this.viewModel.currentUser.postValue(userInfo);
        }

        return rCY.qI.y;
    }
}
