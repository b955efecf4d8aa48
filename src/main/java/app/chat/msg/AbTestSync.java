/*
 * One-shot coroutine body that fetches A/B groups for four fixed keys in a single request. The
 * request goes to the config source taken from CacheRegistry.lazyAb, and on Success every returned
 * key and group is copied into CacheRegistry.cache. A Failure is logged unless its cause is a
 * CancellationException. In both cases the body returns Unit, and a failure of the suspended call
 * itself is rethrown on resume.
 */
package app.chat.msg;

import config.ConfigSource;
import app.config6.AbTestResult;
import app.config6.GroupKeys;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AbTestSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public AbTestSync() {
        super(0);
        throw null;
    }

    /**
     * create passes arity 2, matching the scope and continuation parameters of invoke.
     */
    public AbTestSync(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 is the first run; state 1 is the resume after getAbTestGroups suspended.
        int currentState = this.state;
        if (currentState != 0) {
            if (currentState != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume, obj holds the source's reply unless the call failed, in which case this
            // rethrows.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // All four keys are sent together; the ByteString argument is empty.
            GroupKeys groupKeys = new GroupKeys(kotlin.collections.CollectionsKt.listOf(new String[]{AppUtils.unscramble("aciimretnngljnomlc_cath_erebsarno_b__"), AppUtils.unscramble("aekcgl_fn_rrigbenuoe_yia_mlsa"), AppUtils.unscramble("aetgl_onesolr_biuagugy_r"), AppUtils.unscramble("ader_itaomdbsv__ade")}), okio.ByteString.EMPTY);
            ConfigSource source = CacheRegistry.lazyAb.getValue();
            // Set before the call so that a resume enters the state 1 branch.
            state = 1;
            obj = source.getAbTestGroups(groupKeys, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 response = (Result2) obj;
        if (response instanceof Success) {
            AbTestResult abTestResult = (AbTestResult) ((Success) response).value;
            Logger2.INSTANCE.d(AppUtils.unscramble("AtsyRteisropoTeb"), AppUtils.unscramble("Atlsseeu p boersd sacTc") + abTestResult.getResult());
            // The whole result map is merged into the shared cache, so keys the reply includes
            // replace any earlier entries for them.
            CacheRegistry.cache.putAll(abTestResult.getResult());
        }
        // Cancellation-caused failures are left silent; other failures are logged without a cause.
        if ((response instanceof Failure) && !(((Failure) response).cause instanceof CancellationException)) {
            Logger2.INSTANCE.e(AppUtils.unscramble("AtsyRteisropoTeb"), AppUtils.unscramble("AtlfrsoiTel  earbepdua"));
        }
        return Unit.INSTANCE;
    }

    public int state;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the given continuation; invoke then starts it
        // with Unit as the initial input.
        return (Continuation<Unit>) (Continuation) new AbTestSync(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AbTestSync) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

}
