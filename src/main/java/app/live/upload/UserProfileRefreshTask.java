/*
 * Runs as the same two-state suspend lambda as the sibling tasks: label 0 sends the profile
 * request and may suspend, and label 1 resumes with the reply. A failed reply posts its message,
 * or a fallback when the message is null, to the view model's headline, and the passed userInfo is
 * left as it was. Exceptions are printed with printStackTrace instead of going through the logger
 * used by the sibling tasks, and the task always returns Unit.
 */
package app.live.upload;

import app.api.ApiResult;
import com.normetra.app.live.lib_commons.model.UserInfo;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.data.UserSession;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Fetches the profile and copies only isReal onto the passed userInfo. It then saves that object
 * to the session and posts isReal to emptyState.
 */
public final class UserProfileRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Mutated in place and then saved, so any holder of this same object also sees the updated
     * isReal.
     */
    public final UserInfo userInfo;
    public final ContentViewModel contentViewModel;

    public UserProfileRefreshTask(UserInfo userInfo, ContentViewModel contentViewModel, Continuation<? super UserProfileRefreshTask> continuation) {
        super(2, (Continuation) continuation);
        this.userInfo = userInfo;
        this.contentViewModel = contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new UserProfileRefreshTask(this.userInfo, this.contentViewModel, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((UserProfileRefreshTask) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UserInfo userInfo = this.userInfo;
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure($result);
        }
        try {
            if (label == 1) {
                ResultKt.throwOnFailure($result);
            } else {
                UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                // A fixed argument is the only request parameter; no user id from this task is
                // sent.
                String arg = AppUtils.unscramble("iael_rn");
                this.label = 1;
                $result = service.getUserInfo(arg, this);
                if ($result == coroutineScope) {
                    return coroutineScope;
                }
            }
            ApiResult result = (ApiResult) $result;
            // Read before the success check. If a success reply has null data, the isReal call
            // throws NullPointerException, which the catch prints, and neither the session nor
            // emptyState is updated.
            UserInfo data = (UserInfo) result.getData();
            if (result.isSuccess()) {
                userInfo.setReal(data.isReal());
                UserSession.INSTANCE.getClass();
                UserSession.saveUserInfo(userInfo);
                // Posts the server's value instead of reading it back from userInfo; after setReal
                // the two are equal.
                this.contentViewModel.emptyState.postValue(data.isReal());
            } else {
                androidx.lifecycle.MutableLiveData<String> yJVar = this.contentViewModel.headline;
                String msg = result.getMsg();
                if (msg == null) {
                    msg = AppUtils.unscramble("");
                }
                yJVar.postValue(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
