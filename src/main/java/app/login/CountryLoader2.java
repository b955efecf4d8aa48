/*
 * Coroutine body that fetches the remote app config and passes its country list to a callback. It
 * falls back to CountryLoader.loadCountries when the request fails or throws, or when the config
 * lacks the lazy-load or national-code section. It is a two-step state machine: label 0 starts the
 * request and label 1 resumes with its result. On success the list is also serialized to JSON and,
 * when that JSON is not empty, posted as a DelayedTaskWrapper task through ThreadDispatcher.
 */
package app.login;

import android.text.TextUtils;

import app.api.ApiResult;
import app.live.api.GiftResource;
import app.network3.RemoteServiceFactory;
import app.camera.dispatch.DelayedTaskWrapper;
import app.handler.ThreadDispatcher;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.AppConfigModel;
import com.normetra.app.live.lib_commons.model.Country;
import com.normetra.app.live.lib_commons.model.LazyLoad;
import com.normetra.app.live.lib_commons.model.NationalCode;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class CountryLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Label 0 means the request has not been sent and 1 means the coroutine is resuming with its
     * result; any other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final CountryLoader owner;
    public final CountryLoader.CountryCallback callback;

    public CountryLoader2(CountryLoader owner, CountryLoader.CountryCallback callback, Continuation<? super CountryLoader2> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Builds a fresh instance for each launch so every run starts at label 0; the value argument
     * is ignored.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CountryLoader2(owner, callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates the coroutine, then runs its first step; this returns COROUTINE_SUSPENDED if the
        // config request suspends.
        return ((CountryLoader2) (Object) this.create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        CountryLoader.CountryCallback callback = this.callback;
        CountryLoader owner = this.owner;
        switch (state) {
            case 0:
                // On first entry a failed input is rethrown before any work starts, outside the
                // fallback try block.
                ResultKt.throwOnFailure(value);
                break;
            // On resume the result is checked inside the try below, so a failed request falls back
            // to loadCountries instead of propagating.
            case 1:
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        try {
            if (state == 0) {
                GiftResource service = RemoteServiceFactory.getService(GiftResource.class, true, true);
                // Set before the call so that, when the continuation is resumed, invokeSuspend
                // enters at state 1.
                this.label = 1;
                // Passes this coroutine as the continuation; if the call suspends, the runtime
                // calls invokeSuspend again with the response.
                value = service.loadConfig(AppUtils.unscramble("loing"), this);
                if (value == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                ResultKt.throwOnFailure(value);
            }

            ApiResult result = (ApiResult) value;
            if (result.isSuccess()) {
                // If the success result carries no data, calling getLazyLoad on null throws
                // NullPointerException, which the catch below turns into the fallback.
                LazyLoad lazyLoad = ((AppConfigModel) result.getData()).getLazyLoad();
                if (lazyLoad == null) {
                    CountryLoader.loadCountries(owner, callback);
                    return Unit.INSTANCE;
                }

                NationalCode nationalCode = lazyLoad.getNationalCode();
                if (nationalCode == null) {
                    CountryLoader.loadCountries(owner, callback);
                    return Unit.INSTANCE;
                }

                List<Country> countries = nationalCode.getCountries();
                // The callback is optional; without it the list is still serialized and posted.
                if (callback != null) {
                    callback.onCountries(countries);
                }
                String json = JsonUtil.toJson(countries);
                // TextUtils.isEmpty is true for both null and "", so nothing is posted when
                // serialization yields no text.
                if (!TextUtils.isEmpty(json)) {
                    DelayedTaskWrapper task = new DelayedTaskWrapper(json, 9);
                    ThreadDispatcher.instance.postTask(task, 1);
                }
            } else {
                CountryLoader.loadCountries(owner, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CountryLoader.loadCountries(owner, callback);
        }

        return Unit.INSTANCE;
    }
}
