/*
 * Coroutine body that hands an already parsed country list to a callback; CountryFetchTask runs it
 * on the main dispatcher through withContext. The loader, callback and list are held in final
 * fields. create copies them into a new instance bound to a fresh continuation, and invoke runs
 * that instance at once with Unit as the resume value. The body finishes in one step and never
 * suspends.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.Country;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CountryDeliverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountryLoader loader;
    public final CountryLoader.CountryCallback callback;
    public final List<Country> countries;

    public CountryDeliverTask(CountryLoader loader, CountryLoader.CountryCallback callback, List<Country> list, Continuation<? super CountryDeliverTask> completion) {
        super(2, (Continuation) completion);
        this.loader = loader;
        this.callback = callback;
        this.countries = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CountryDeliverTask(this.loader, this.callback, this.countries, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CountryDeliverTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result; on a normal start it is Unit, so
        // nothing is thrown.
        ResultKt.throwOnFailure(resumed);
        CountryLoader.CountryCallback countryCallback = this.callback;
        List<Country> list = this.countries;
        // With a null callback the list is dropped, and the task still completes with Unit.
        if (countryCallback != null) {
            countryCallback.onCountries(list);

        }
        return Unit.INSTANCE;
    }
}
