/*
 * Stops the local preview on the shared RtcManager engine. It returns stopPreview's int result
 * boxed, or null when no engine exists. It runs in a single step with no suspension.
 */
package app.live.room4;

import io.agora.rtc2.RtcEngine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.live.rtc.RtcManager;

// Stops the RTC engine preview if an engine exists.
public final class PreviewStopAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity is passed straight through; PreviewStopper and create both use 2, for the scope
     * and continuation pair.
     */
    public PreviewStopAction(int arity, Continuation cont) {
        super(arity, cont);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons a = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RtcEngine engine = RtcManager.rtcEngine;
        // The engine is read once into a local, so the null check and the stopPreview call use the
        // same reference.
        return engine != null ? new Integer(engine.stopPreview()) : null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new PreviewStopAction(2, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PreviewStopAction) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
