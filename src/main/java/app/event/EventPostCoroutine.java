/*
 * A Kotlin suspend lambda that reports one string value as an event and never suspends. invoke
 * creates a fresh copy bound to the given continuation and runs invokeSuspend directly.
 * invokeSuspend rethrows any failure carried in its input and wraps the value in a one-entry map.
 * It then posts a ReportTask to the StatsScheduler handler, so the report is built and sent on
 * that handler's thread.
 */
package app.event;

import app.core3.LogTag;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import app.bootstrap.Bootstrap;
import kotlin.collections.MapsKt;
import app.config15.Config;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.report2.ReportTask;
import app.util3.AppUtils;

import java.util.HashMap;

public final class EventPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;

    public EventPostCoroutine( String value,  Continuation completion) {
        // Arity 2 matches the Function2 signature this lambda implements.
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create( Object value,  Continuation<?> completion) {
        // Each create returns a new instance that carries the same value, so the lambda can be
        // started again with another continuation.
        return (Continuation<Unit>) (Continuation) new EventPostCoroutine(this.value, completion);
    }

    @Override
    public final Object invoke( Object p1,  Object p2) {
        return ((EventPostCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure result. After that the method runs straight through
        // and returns Unit, never COROUTINE_SUSPENDED, so one call completes the work.
        ResultKt.throwOnFailure(obj);

        Bootstrap.companion.getClass();
        Config config = Bootstrap.Holder.instance.config;

        String eventName = AppUtils.unscramble("sqt_yatauitl");
        HashMap params = MapsKt.hashMapOf(new Pair(AppUtils.unscramble("lgo"), this.value));
        LogTag tag = StatsScheduler.logTag;
        StatsScheduler scheduler = StatsScheduler.InstanceHolder.getInstance();
        ReportTask task = new ReportTask(eventName, params);
        scheduler.handler.post(task);
        return Unit.INSTANCE;
    }
}
