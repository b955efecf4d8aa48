/*
 * Binds an account through ApiService.bindAccount as a resumable coroutine and reports the outcome
 * to a LoginPresenter and its LoginView. The request sends appId joined to token, appId and uuid.
 * On return it clears the presenter's inProgress flag and bails out with an error if the presenter
 * has no activity. Otherwise, when the call succeeded, it records an analytics event and calls
 * onBindSuccess or onBindFailed on the view. Any exception inside the try, including a failed
 * resumption, clears inProgress and shows an error.
 */
package app.login.view;

import app.analytics.Analytics;
import app.api.ApiResult;
import app.event.EventParams;
import app.live.api.ApiService;
import app.login.AppConfig;
import app.login.CountdownTimer;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BindAccountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request and 1 once resumed with its result; other values throw before the try
     * block.
     */
    public int state;
    public final String $appId;
    public final LoginPresenter $bindingTask;
    public final String $openId;
    public final String $provider;
    public final String $token;
    public final String $uuid;

    public BindAccountJob(String appId, String token, String uuid, LoginPresenter loginPresenter, String provider, String openId, Continuation<? super BindAccountJob> continuation) {
        super(2, (Continuation) continuation);
        this.$appId = appId;
        this.$token = token;
        this.$uuid = uuid;
        this.$bindingTask = loginPresenter;
        this.$provider = provider;
        this.$openId = openId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BindAccountJob(this.$appId, this.$token, this.$uuid, this.$bindingTask, this.$provider, this.$openId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BindAccountJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        // Starts true and is cleared below unless the status is exactly 4012.
        boolean isStatus4012 = true;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                ApiService apiService = RemoteServiceFactory.getService(ApiService.class, true, true);
                StringBuilder sb = new StringBuilder();
                sb.append(this.$appId);
                sb.append(this.$token);
                // This is plain concatenation with no separator: appId "a1" and token "t9" give
                // "a1t9".
                String combined = sb.toString();
                String appId = this.$appId;
                String uuid = this.$uuid;
                String extra = AppUtils.unscramble("");
                // Set before the call so that a resumption lands in the else branch and reads the
                // result from obj.
                this.state = 1;
                obj = apiService.bindAccount(combined, appId, uuid, extra, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            ApiResult apiResult = (ApiResult) obj;
            // Cleared right after the response and before any check, so no branch below leaves the
            // presenter marked busy.
            this.$bindingTask.inProgress = false;
            // Without an activity the result is dropped and only the generic error is shown.
            if (this.$bindingTask.activity == null) {
                LoginPresenter.Companion.showError(this.$bindingTask, AppUtils.unscramble(""));
                return Unit.INSTANCE;
            }
            if (apiResult.getStatus() != 4012) {
                isStatus4012 = false;
            }
            // A successful call goes to the view: status 4012 leads to onBindSuccess and any other
            // status to onBindFailed. With no view attached there is no callback, though the event
            // is still recorded.
            if (apiResult.isSuccess()) {
                Logger2.instance.d(AppUtils.unscramble("LPngsoenreietr"), AppUtils.unscramble("i uSc s:") + apiResult.isSuccess() + AppUtils.unscramble(" a:t us t ,s") + apiResult.getStatus() + AppUtils.unscramble(" g  :,s m") + apiResult.getMsg());
                Lazy holder = Analytics.instance;
                EventParams event = Analytics.event(AppUtils.unscramble("p__odheecunosc"));
                String name = AppUtils.unscramble("scnee");
                String value = AppUtils.unscramble("c_octkesererh");
                EventParams builder = event;
                builder.put(name, value);
                builder.build();
                LoginView view = (LoginView) this.$bindingTask.view;
                if (view != null) {
                    String appId = this.$appId;
                    String token = this.$token;
                    String uuid = this.$uuid;
                    String provider = this.$provider;
                    String openId = this.$openId;
                    CountdownTimer appConfig = AppConfig.config;
                    // These calls have no effect beyond throwing NullPointerException when
                    // AppConfig.config is null, which the catch below turns into the generic
                    // error.
                    appConfig.getClass();
                    appConfig.getClass();
                    appConfig.getClass();
                    appConfig.getClass();
                    appConfig.getClass();
                    if (isStatus4012) {
                        view.onBindSuccess(appId, token, uuid, provider, openId);
                    } else {
                        view.onBindFailed(appId, token, uuid, provider, openId);
                    }
                }
                return Unit.INSTANCE;
            }
            // An unsuccessful call with status 4012 shows nothing, while other failures show the
            // server message from getMsg.
            if (!isStatus4012) {
                LoginPresenter.Companion.showError(this.$bindingTask, apiResult.getMsg());
            }
        } catch (Exception exception) {
            // The exception may come from the request itself, before the flag was cleared above,
            // so it is cleared here too.
            this.$bindingTask.inProgress = false;
            Logger2.instance.e(AppUtils.unscramble("lPngsoenreietr"), String.valueOf(exception.getMessage()));
            LoginPresenter.Companion.showError(this.$bindingTask, AppUtils.unscramble(""));
        }
        return Unit.INSTANCE;
    }
}
