/*
 * Reads a cached JSON country list from local storage and delivers it to a callback on the main
 * thread. The work is a two-state coroutine keyed on label. State 0 reads the file inside a lock,
 * parses it, and switches to Dispatchers.Main with a CountryDeliverTask. State 1 is the resume
 * after that switch. Parse and delivery failures are logged rather than thrown, and an empty file
 * ends the task without calling the callback.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.Country;

import app.base2.StoragePaths;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;
import app.util3.Logger;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class CountryFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the file is read, 1 after the switch to the main dispatcher has
     * suspended.
     */
    public int label;
    public final CountryLoader loader;
    public final CountryLoader.CountryCallback callback;


    public CountryFetchTask(CountryLoader loader, CountryLoader.CountryCallback callback, Continuation<? super CountryFetchTask> completion) {
        super(2, (Continuation) completion);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CountryFetchTask(this.loader, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CountryFetchTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(resumed);
            String readFileToString;
            // The read runs inside a synchronized block on the value unscramble returns, and that
            // same value is appended to the info path as the file name.
            synchronized (AppUtils.unscramble("p_hrenaaoe")) {
                StringBuilder sb = new StringBuilder();
                String infoPath = StoragePaths.getInfoPath();
                sb.append(infoPath);
                sb.append(AppUtils.unscramble("p_hrenaaoe"));
                readFileToString = AppUtils.readFileToString(sb.toString());
            }

            // An empty read returns before parsing, so the callback is not invoked at all in that
            // case.
            if (readFileToString.length() == 0) {
                return Unit.INSTANCE;
            }
            try {
                // Parsing goes through JsonUtil into Country objects; a malformed file throws here
                // and is logged by the catch below.
                ArrayList<Country> parseList = JsonUtil.parseList(Country.class, readFileToString);

                CountryDeliverTask out = new CountryDeliverTask(this.loader, this.callback, parseList, null);
                // label is set before withContext so that, if the switch suspends, the next call
                // to invokeSuspend takes the label 1 branch instead of reading the file again.
                this.label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), out, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                Logger.logError(e);
                return Unit.INSTANCE;
            }

        } else if (i == 1) {
            try {
                // Resume path: an exception thrown inside CountryDeliverTask arrives here as a
                // failure result, is rethrown, and is then logged.
                ResultKt.throwOnFailure(resumed);
                return Unit.INSTANCE;
            } catch (Exception e) {
                Logger.logError(e);
                return Unit.INSTANCE;
            }
        } else {
            // Any label other than 0 or 1 is not a valid state for this two-step machine.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }
}
