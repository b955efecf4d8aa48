/*
 * Reads eight boolean flags from one config section and packs them into a LogConfig in the order
 * all, d, i, w, e, file, db, keyboard. invokeSuspend never suspends: each flag is fetched in its
 * own try with the same section name and a default of false. A throw becomes a Result.Failure,
 * which is then mapped to false, so a failure in one read leaves the other seven untouched. create
 * builds the runnable instance through the two-argument constructor and stores the scope argument
 * in a field that invokeSuspend reads back as a CoroutineScope.
 */
package app.diagnostics;

import app.anchor.util.AnchorConfigHelper;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class FeatureFlagLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver passed to create, held as Object and cast back to CoroutineScope at the start of
     * invokeSuspend.
     */
    private Object scope;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        FeatureFlagLoader loader = new FeatureFlagLoader(2, completion);
        loader.scope = value;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FeatureFlagLoader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any flag is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Each flag falls back to false when reading it fails
        Object allResult;
        try {
            // The false passed to getBoolean is its default value; a throw from fetchConfig or
            // getBoolean is handled by the catch below instead.
            allResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_jc_lgevsbleradae_aeyn_yhaen_e"), false);
        } catch (Throwable e) {
            // Catching Throwable traps errors as well as exceptions, so no single read can abort
            // the whole load.
            allResult = new Result.Failure(e);
        }
        // Result.Failure only marks the throw here, and its exception is discarded.
        boolean enableLogAll = (Boolean) (allResult instanceof Result.Failure ? Boolean.FALSE : allResult);
        Object dResult;
        try {
            dResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_aa_lgerrblenadne__eyn_yyaence"), false);
        } catch (Throwable e) {
            dResult = new Result.Failure(e);
        }
        boolean enableLogD = (Boolean) (dResult instanceof Result.Failure ? Boolean.FALSE : dResult);
        Object iResult;
        try {
            iResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_nra_lgettced__eyyknlwiereo_feefbna"), false);
        } catch (Throwable e) {
            iResult = new Result.Failure(e);
        }
        boolean enableLogI = (Boolean) (iResult instanceof Result.Failure ? Boolean.FALSE : iResult);
        Object wResult;
        try {
            wResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_t_lgeaa_yeenelryceebd_ne"), false);
        } catch (Throwable e) {
            wResult = new Result.Failure(e);
        }
        boolean enableLogW = (Boolean) (wResult instanceof Result.Failure ? Boolean.FALSE : wResult);
        Object eResult;
        try {
            eResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_l_eb_namnyeg_eyileagreedael_ge"), false);
        } catch (Throwable e) {
            eResult = new Result.Failure(e);
        }
        boolean enableLogE = (Boolean) (eResult instanceof Result.Failure ? Boolean.FALSE : eResult);
        Object fileResult;
        try {
            fileResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_myanederrbgy__yecaeol_yneml_enea"), false);
        } catch (Throwable e) {
            fileResult = new Result.Failure(e);
        }
        boolean enableLogFile = (Boolean) (fileResult instanceof Result.Failure ? Boolean.FALSE : fileResult);
        Object dbResult;
        try {
            dbResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_mykb_nelnyeo_ey_leegmerdael_ae"), false);
        } catch (Throwable e) {
            dbResult = new Result.Failure(e);
        }
        boolean enableLogDb = (Boolean) (dbResult instanceof Result.Failure ? Boolean.FALSE : dbResult);
        Object keyboardResult;
        try {
            keyboardResult = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_neungey_del"))
                    .getBoolean(AppUtils.unscramble("ko_nesaye___edarblth_eencgayelevni"), false);
        } catch (Throwable e) {
            keyboardResult = new Result.Failure(e);
        }
        boolean enableLogKeyboard = (Boolean) (keyboardResult instanceof Result.Failure ? Boolean.FALSE : keyboardResult);
        // LogConfig takes the eight flags by position, so reordering these arguments would swap
        // flag values.
        return new LogConfig(
                enableLogAll, enableLogD, enableLogI, enableLogW,
                enableLogE, enableLogFile, enableLogDb, enableLogKeyboard
        );
    }

    public FeatureFlagLoader() {
        super(0);
        // This constructor always fails
        throw null;
    }

    /**
     * Used by create; the arity and completion go straight to SuspendLambda.
     */
    public FeatureFlagLoader(int arity, Continuation completion) {
        super(arity, completion);
    }
}
