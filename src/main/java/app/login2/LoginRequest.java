package app.login2;

import app.api.ApiResult;
import app.live.api.ApiService;
import app.login.AppConfig;
import app.login.CountdownTimer;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;

import rCY.jp;
import rCY.qI;
import rEv.aZ_2;
import rHG.kO;
import rQa.pw_2;

/**
 * Suspend body for the SMS code login request. Success starts the presenter's countdown. A failed
 * result or an exception shows an error and marks the countdown finished.
 */
public final class LoginRequest extends kO implements pw_2 {

    public int label;
    public final SmsCodePresenter presenter;
    public final String countryCode;
    public final String phone;
    public final String password;
    public final String deviceId;
    public final String token;

    public LoginRequest(String countryCode, String phone, String password,
                        String deviceId, String token, SmsCodePresenter presenter, aZ_2<? super LoginRequest> completion) {
        super(2, (aZ_2) completion);
        this.countryCode = countryCode;
        this.phone = phone;
        this.password = password;
        this.deviceId = deviceId;
        this.token = token;
        this.presenter = presenter;
    }

    @Override
    public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
        // Copies every field into a new instance, so each start runs from label 0.
        return (aZ_2<qI>) (aZ_2) new LoginRequest(countryCode, phone, password, deviceId, token,
                presenter, (aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginRequest) (Object) this.create(scope, (aZ_2) completion))
                .invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        int state = this.label;
        SmsCodePresenter presenter = this.presenter;
        // Label 0 is a fresh start and 1 is a resume after the login call. Any other label is
        // rejected.
        switch (state) {
            case 0:
                jp.y(value);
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
                // The label is set before the call, so a suspended call resumes at state 1 with
                // the result in value.
                this.label = 1;
                value = ApiService.DefaultImpls.login(service, null, null, null, null, this, 31);
                if (value == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                jp.y(value);
            }

            ApiResult result = (ApiResult) value;
            if (result.isSuccess()) {
                CountdownTimer timer = AppConfig.config;
                String TAG = SmsCodePresenter.TAG;
                presenter.startCountdown();
            } else {
                // The countdown is marked finished instead of started, so no countdown runs after
                // a rejected request.
                SmsCodePresenter.showError(presenter, result.getMsg());
                presenter.countdownFinished = true;
            }
        } catch (Exception e) {
            Logger2.INSTANCE.error(AppUtils.unscramble("crtenPresedeo"), String.valueOf(e.getMessage()));
            SmsCodePresenter.showError(presenter, AppUtils.unscramble(""));
            presenter.countdownFinished = true;
        }

        return qI.y;
    }
}
