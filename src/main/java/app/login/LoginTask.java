/*
 * Coroutine that logs in with an account name, records analytics, and turns the server reply into
 * dispatcher notifications. It is a three-state machine on label. State 0 logs a request event and
 * calls loginByAccount. State 1 resumes with the ApiResult. State 2 resumes after ShowMessageTask
 * has shown the server message on the main thread, with the result kept in a field across that
 * suspension. A success that carries user info is stored in UserStore and reported through
 * notifyUserInfoEvent. Every other outcome ends in notifySucceeded with a status and message, and
 * an exception becomes status -1 plus a login-failed toast.
 */
package app.login;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserData;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.analytics4.AnalyticsReporter;
import app.api.ApiResult;
import app.diagnostics.ServerConfig;
import app.bridge4.ProfileBuilder;
import app.network3.RemoteServiceFactory;
import app.event.EventParams;
import app.data.UserSession;
import app.live.api.ApiService;
import app.analytics.Analytics;
import app.user.UserStore;
import util.AppFlags;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class LoginTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds a failed ApiResult while ShowMessageTask runs, because locals do not survive the
     * suspension; state 2 reads it back.
     */
    public ApiResult result;
    public final LoginEventDispatcher loginHandler;
    public final String account;

    public LoginTask(String account, LoginEventDispatcher loginEventDispatcher, Continuation<? super LoginTask> completion) {
        super(2, (Continuation) completion);
        this.loginHandler = loginEventDispatcher;
        this.account = account;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoginTask(this.account, this.loginHandler, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ApiResult apiResult;
        if (i == 0) {
            ResultKt.throwOnFailure(resumed);
        } else if (i != 1 && i != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            // State 2 restores the saved result and then joins the shared failure reporting below
            // the inner branches.
            if (i == 2) {
                // resumed after the server message was shown
                apiResult = this.result;
                ResultKt.throwOnFailure(resumed);
            } else {
                if (i == 0) {
                    ProfileBuilder eventBuilder = Analytics.event(AppUtils.unscramble("g_nuegqs_tiueolrste"));
                    String key = AppUtils.unscramble("scnee");
                    String value = this.account == null ? AppUtils.unscramble("") : this.account;
                    EventParams eventParams = (EventParams) eventBuilder;
                    eventParams.put(key, value);
                    eventParams.build();
                    ApiService apiService = RemoteServiceFactory.getService(ApiService.class, true, true);
                    String accountName = this.account;
                    String serverUrl = ServerConfig.getServerUrl();
                    // label is set to 1 before the request so that a suspended call resumes in the
                    // state-1 branch, which receives the ApiResult.
                    this.label = 1;
                    resumed = apiService.loginByAccount(accountName, serverUrl, this);
                    if (resumed == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    ResultKt.throwOnFailure(resumed);
                }
                apiResult = (ApiResult) resumed;
                if (apiResult.isSuccess()) {
                    UserData data = (UserData) apiResult.getData();
                    // isNew becomes false when data is null. A success with null data throws on
                    // the next line, however, and is handled by the catch block as status -1.
                    boolean isNew = data != null && data.getIsNew();
                    UserInfo userInfo = ((UserData) apiResult.getData()).getUserInfo();
                    AnalyticsReporter.reportUserEvent(userInfo, this.account, apiResult.getStatus());
                    // With no user info, a -1 status is reported and passed to loginHandler
                    // before the task returns.
                    if (userInfo == null) {
                        LoginEventDispatcher.notifySucceeded(this.loginHandler, -1, AppUtils.unscramble(""), this.account);
                        AnalyticsReporter.reportStatus(-1, AppUtils.unscramble("unells ur"), this.account);
                        return Unit.INSTANCE;
                    }
                    // Profile flag: set complete when no gender edit is needed. Set incomplete
                    // only when the base info is unfinished, the user is no anchor and the profile
                    // is not optional. Otherwise it stays unchanged.
                    if (!((UserData) apiResult.getData()).isNeedEditGender()) {
                        // The preference flag is set true whenever the server does not ask for a
                        // gender edit.
                        UserSession.setPreferenceFlag(true);
                    } else if (!userInfo.isBaseInfoFinish()) {
                        if (!UserSession.isAnchorRole() && !AppFlags.isProfileOptional()) {
                            UserSession.setPreferenceFlag(false);
                        }
                    }
                    UserStore userStore = UserStore.SingletonHolder.instance;
                    userStore.setUserInfo(userInfo);
                    Logger2.debug(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("osi Gocun gnuLtS>e-"));
                    // Reports login type 0 with the success flag set. It passes the instance now
                    // held by UserStore rather than the local userInfo.
                    LoginEventDispatcher.notifyUserInfoEvent(0, true, isNew, userStore.userInfo, this.account);
                    if (((UserData) apiResult.getData()).getIsNew()) {
                        AnalyticsReporter.reportType(AppUtils.unscramble("guste"));
                    }
                    // The stored user info is also passed to the dispatcher's reportUserInfo
                    // before the task finishes.
                    LoginEventDispatcher.reportUserInfo(this.loginHandler, userInfo, AppUtils.unscramble("gLugtsonei"));
                    return Unit.INSTANCE;
                }
                String message = apiResult.getMsg();
                // Only a non-null message is shown. Without one the code falls straight through to
                // notifySucceeded without suspending.
                if (message != null) {
                    this.result = apiResult;
                    // Saving the result and setting label 2 first lets the resume after the
                    // message continue with the same ApiResult.
                    this.label = 2;
                    if (BuildersKt.withContext(Dispatchers.getMain(), new ShowMessageTask(message, null), this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
            // Shared failure path for states 1 and 2: it forwards the server's status and message
            // to the dispatcher.
            LoginEventDispatcher loginHandler = this.loginHandler;
            int status2 = apiResult.getStatus();
            String msg = apiResult.getMsg();

            LoginEventDispatcher.notifySucceeded(loginHandler, status2, msg == null ? AppUtils.unscramble("") : msg, this.account);
            // Status 4501 is sent as a user event with no user info. Every other failure status
            // goes to reportStatus with its message.
            if (apiResult.getStatus() != 4501) {
                String msg2 = apiResult.getMsg();
                AnalyticsReporter.reportStatus(apiResult.getStatus(), msg2 == null ? AppUtils.unscramble("") : msg2, this.account);
            } else {
                AnalyticsReporter.reportUserEvent(null, this.account, apiResult.getStatus());
            }
        } catch (Exception e) {
            // Any exception, whether from the request, the result cast or a null data object, ends
            // with status -1 to the dispatcher, a login-failed toast, and the exception text in
            // analytics.
            LoginEventDispatcher.notifySucceeded(this.loginHandler, -1, AppUtils.unscramble(""), this.account);
            ToastUtils.showShort(AppResources.getAppString(R.string.login_failed));
            AnalyticsReporter.reportStatus(-1, e.toString(), this.account);
        }
        return Unit.INSTANCE;
    }
}
