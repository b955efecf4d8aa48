package app.event;

import app.core3.LogTag;
import app.base.Pair2;
import app.base.ResultKt;
import app.base.Unit;
import app.bootstrap.Bootstrap;
import app.collections.MapFactory;
import app.config15.Config;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import app.report2.ReportTask;
import app.util3.AppUtils;

import java.util.HashMap;

/**
 * Suspend lambda that posts one report event to the stats scheduler's handler, with value as its
 * only parameter.
 */
public final class EventPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;

    public EventPostCoroutine( String value,  Continuation2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation2<Unit> create( Object value,  Continuation2<?> completion) {
        // Each call gets a fresh instance bound to the same value and the new completion.
        return (Continuation2<Unit>) (Continuation2) new EventPostCoroutine(this.value, completion);
    }

    @Override
    public final Object invoke( Object p1,  Object p2) {
        return ((EventPostCoroutine) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any event is built.
        ResultKt.throwOnFailure(obj);

        Bootstrap.companion.getClass();
        Config config = Bootstrap.Holder.instance.config;

        String eventName = AppUtils.unscramble("sqt_yatauitl");
        HashMap params = MapFactory.hashMapOf(new Pair2(AppUtils.unscramble("lgo"), this.value));
        LogTag tag = StatsScheduler.logTag;
        StatsScheduler scheduler = StatsScheduler.InstanceHolder.getInstance();
        ReportTask task = new ReportTask(eventName, params);
        // Posting returns at once and the report is built and sent later on the handler's thread,
        // so this body never suspends.
        scheduler.handler.post(task);
        return Unit.INSTANCE;
    }
}
