/*
 * Coroutine body that reports three SafetyChecker results (SIM presence, active VPN and root) as
 * one analytics event. It has no suspension point, so invokeSuspend runs from start to finish in
 * one call and keeps no label state.
 */
package app.splash;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.upload2.SafetyChecker;
import app.util3.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceInfoReport extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeviceInfoReport(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceInfoReport) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Each boolean is sent in its string form, "true" or "false".
        String valueOf = String.valueOf(SafetyChecker.hasSimCard());
        String valueOf2 = String.valueOf(SafetyChecker.isVpnActive());
        String valueOf3 = String.valueOf(SafetyChecker.isRooted());
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("b_rocmafnoiitsnai"));
        // The SIM and VPN results are added in one call under the literal keys smi and vnp. The
        // root result is added separately under a key produced by StringDecoder.
        com.normetra.app.live.tracking.EventParams.putTwoEntries("smi", eventBuilder, valueOf, "vnp", valueOf2);
        eventBuilder.putParam(StringDecoder.decode("root"), valueOf3);
        Logs.Defaults.flush(eventBuilder, false, 3);
        return Unit.INSTANCE;
    }

    public DeviceInfoReport() {
        super(0);
        if (true) {
            throw null;
        }
    }

    public DeviceInfoReport(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
