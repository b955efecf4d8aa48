/*
 * Coroutine that logs in through a third-party account and reports the outcome to the dispatcher.
 * State 0 joins openId and accessToken into one key and calls loginByThirdParty. State 1 resumes
 * with the ApiResult. A success that carries user info is stored in UserStore and reported through
 * notifyUserInfoEvent with type 1. A success without user info, a failed reply and any exception
 * each go to notifyStarted with a status and message, and that message is also sent to analytics
 * through reportText.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.UserData;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.analytics4.AnalyticsReporter;
import app.api.ApiResult;
import app.network3.RemoteServiceFactory;
import app.live.api.ApiService;
import app.user.UserStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThirdLoginTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the request, 1 once it has suspended and is resumed with its result.
     */
    public int label;
    public final String accessToken;
    public final LoginEventDispatcher handler;
    public final String openId;
    public final String platformId;
    public final String extra;

    /**
     * The dispatcher comes first in the constructor but the fields are assigned in another order,
     * so create must pass its arguments in this constructor's order.
     */
    public ThirdLoginTask(LoginEventDispatcher loginEventDispatcher, String openId, String accessToken, String platformId, String extra, Continuation completion) {
        super(2, completion);
        this.openId = openId;
        this.accessToken = accessToken;
        this.platformId = platformId;
        this.extra = extra;
        this.handler = loginEventDispatcher;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ThirdLoginTask(this.handler, this.openId, this.accessToken, this.platformId, this.extra, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ThirdLoginTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        String accountKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        LoginEventDispatcher dispatcher;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(resumed);
        } else if (i != 1) {
            // Any label other than 0 or 1 is not a valid state.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                ApiService apiService = RemoteServiceFactory.getService(ApiService.class, true, true);
                // The key is openId followed directly by accessToken with no separator. A null
                // part becomes the text "null" through string concatenation.
                accountKey = this.openId + accessToken;
                String extraValue = this.extra;

                // label is set before the call so that a suspended request resumes in the state-1
                // branch.
                this.label = 1;
                resumed = apiService.loginByThirdParty(accountKey, this.openId, platformId == null ? AppUtils.unscramble("") : platformId, extraValue == null ? AppUtils.unscramble("") : extraValue, this);
                if (resumed == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(resumed);
            }
            ApiResult apiResult = (ApiResult) resumed;
            boolean success = apiResult.isSuccess();
            UserStore userStore = UserStore.SingletonHolder.instance;
            if (success) {
                UserData data = (UserData) apiResult.getData();
                // isNew is false when data is null. A success with null data then throws on the
                // user-info lookup and ends in the catch block with status -1.
                boolean isNew = data != null && data.getIsNew();
                Logger2.Logger.d(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("pBiwresuo sien dh nne ") + isNew);
                UserInfo userInfo = ((UserData) apiResult.getData()).getUserInfo();
                if (userInfo == null) {
                    LoginEventDispatcher.notifyStarted(this.handler, -1, AppUtils.unscramble(""));
                    AnalyticsReporter.reportText(AppUtils.unscramble("unells ur"));
                    return Unit.INSTANCE;
                }
                userStore.setUserInfo(userInfo);
                Logger2.info(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("ond-hn>eco iPnBu S"));
                // Reports type 1 with the success flag false, whereas the account login passes 0
                // and true. The account argument here is an unscramble value, not an account name.
                LoginEventDispatcher.notifyUserInfoEvent(1, false, isNew, userStore.userInfo, AppUtils.unscramble(""));
                return Unit.INSTANCE;
            }
            // Status 4009 clears the stored user before the failure is reported. Other failure
            // statuses leave UserStore untouched.
            if (apiResult.getStatus() == 4009) {
                Logger2.debug(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("heev.  iliakdndlanont"));
                userStore.setUserInfo(null);
            }
            // The server's status and message go to notifyStarted; the message may be null and is
            // passed on unchanged.
            LoginEventDispatcher.notifyStarted(this.handler, apiResult.getStatus(), apiResult.getMsg());
            AnalyticsReporter.reportText(apiResult.getMsg());
        } catch (Exception e) {
            // String.valueOf keeps the log call from receiving null when the exception has no
            // message.
            Logger2.Logger.e(AppUtils.unscramble("AnIcectulpoNmt"), String.valueOf(e.getMessage()));
            dispatcher = this.handler;
            // The failure is reported as status -1, with the message built from the exception
            // through the dispatcher's exceptionMessage; the same conversion feeds analytics.
            LoginEventDispatcher.notifyStarted(dispatcher, -1, LoginEventDispatcher.exceptionMessage(dispatcher, e));
            AnalyticsReporter.reportText(LoginEventDispatcher.exceptionMessage(this.handler, e));
        }
        return Unit.INSTANCE;
    }
}
