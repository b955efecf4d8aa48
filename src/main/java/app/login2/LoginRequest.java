/*
 * Coroutine body that sends a login request with country code, phone, password, device id and
 * token. On a successful result it starts the presenter's countdown. On an unsuccessful result it
 * shows the server's message and sets countdownFinished. It uses the same two-step state machine:
 * label 0 sends the call and label 1 resumes with its result. Any exception is logged, shown as an
 * error and also sets countdownFinished.
 */
package app.login2;

import app.api.ApiResult;
import app.live.api.ApiService;
import app.login.AppConfig;
import app.login.CountdownTimer;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoginRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the login call and 1 when resuming with its result; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final SmsCodePresenter presenter;
    public final String countryCode;
    public final String phone;
    public final String password;
    public final String deviceId;
    public final String token;

    public LoginRequest(String countryCode, String phone, String password,
                        String deviceId, String token, SmsCodePresenter presenter, Continuation<? super LoginRequest> completion) {
        super(2, (Continuation) completion);
        this.countryCode = countryCode;
        this.phone = phone;
        this.password = password;
        this.deviceId = deviceId;
        this.token = token;
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies all six inputs into a fresh instance so each launch restarts at label 0.
        return (Continuation<Unit>) (Continuation) new LoginRequest(countryCode, phone, password, deviceId, token,
                presenter, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates the coroutine and runs its first step; this returns COROUTINE_SUSPENDED while
        // the login call is pending.
        return ((LoginRequest) (Object) this.create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        SmsCodePresenter presenter = this.presenter;
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(value);
                break;
            case 1:
                break;
            default:
                throw new IllegalStateException
                        (AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        try {
            if (state == 0) {
                ApiService service = RemoteServiceFactory.getService(ApiService.class, true, true);
                // Set before the call so that resuming the continuation continues at state 1.
                this.label = 1;
                value = service.login(countryCode, phone, password, deviceId, token, this);
                if (value == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                // A failed call is rethrown inside the try so that it takes the catch path's log
                // and error display.
                ResultKt.throwOnFailure(value);
            }

            ApiResult result = (ApiResult) value;
            if (result.isSuccess()) {
                CountdownTimer timer = AppConfig.config;
                String TAG = SmsCodePresenter.TAG;
                // A successful login hands control to the presenter's countdown.
                presenter.startCountdown();
            } else {
                // Shows the message returned by the server, then flags countdownFinished true, the
                // same state the exception path leaves.
                SmsCodePresenter.showError(presenter, result.getMsg());
                presenter.countdownFinished = true;
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so the logger
            // always receives a string.
            Logger2.INSTANCE.error(AppUtils.unscramble("crtenPresedeo"), String.valueOf(e.getMessage()));
            SmsCodePresenter.showError(presenter, AppUtils.unscramble(""));
            presenter.countdownFinished = true;
        }

        return Unit.INSTANCE;
    }
}
