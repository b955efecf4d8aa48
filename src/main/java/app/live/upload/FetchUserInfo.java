package app.live.upload;

import app.data.UserSession;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Coroutine body that asks the user session for the current user and posts the answer to the view
 * model. Its only state between runs is the resume label.
 */
public final class FetchUserInfo extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final LiveHomeViewModel viewModel;

    public FetchUserInfo(LiveHomeViewModel viewModel, kotlin.coroutines.Continuation<? super FetchUserInfo> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchUserInfo(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchUserInfo) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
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
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        UserInfo userInfo = (UserInfo) result;
        // A null user leaves userInfo unchanged.
        if (userInfo != null) {
            this.viewModel.getUserInfo().postValue(userInfo);
        }

        return kotlin.Unit.INSTANCE;
    }
}
