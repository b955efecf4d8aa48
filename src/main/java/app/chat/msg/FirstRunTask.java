/*
 * Runs a one-time initialisation on the first run and refreshes afterwards, using a stored boolean
 * preference as the marker. On the first run it sets that preference and calls
 * CacheStore.initialize(1, true). Once the preference is true it calls CacheStore.refresh for 1, 2
 * and 3 instead. The body never suspends and returns Unit.
 */
package app.chat.msg;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FirstRunTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstRunTask(2, continuation);
    }

    public FirstRunTask() {
        super(0);
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstRunTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The preference defaults to false when absent, so a fresh install takes the initialise
        // branch.
        if (!PrefStore.getPrefs().getBoolean(AppUtils.unscramble("f_eoie_wqltfrotslsur"), false)) {
            // The flag is written before initialize is called, so every later run takes the
            // refresh branch.
            PrefStore.getPrefs().putBoolean(AppUtils.unscramble("f_eoie_wqltfrotslsur"), true);
            CacheStore.initialize(1, true);
        } else {
            CacheStore.refresh(1);
            CacheStore.refresh(2);
            CacheStore.refresh(3);
        }
        return Unit.INSTANCE;
    }

    public FirstRunTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
