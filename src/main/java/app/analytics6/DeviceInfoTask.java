package app.analytics6;

import app.config14.StatsReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The stats flush that StartupConfig.initSdkConfig runs a second after the config is published
 * (through DelayedAction): it sends what the first requests recorded, and StatsReporter re-arms
 * its timer from there.
 */
public final class DeviceInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public DeviceInfoTask(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeviceInfoTask(2, (Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeviceInfoTask) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StatsReporter.instance.flush();
        return Unit.INSTANCE;
    }
}
