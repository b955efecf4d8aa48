/*
 * Suspend lambda over a CoroutineScope that collects gate.roomInfoFlow and writes each
 * LiveRoomInfo into the gate's state through a LiveRoomInfoCollector. It returns Unit only when
 * that flow completes, so it runs as long as the room info flow does. invoke makes a fresh
 * instance through create for every call, so each run keeps its own label.
 */
package eltaza;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;
import app.util3.AppUtils;

public final class RoomGateCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 0 before collection starts and 1 once collect has been called; other values are
     * rejected.
     */
    public int label;
    public final LiveRoomGate gate;

    public RoomGateCollectLambda(LiveRoomGate liveRoomGate, Continuation<? super RoomGateCollectLambda> continuation2) {
        super(2, (Continuation) continuation2);
        this.gate = liveRoomGate;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new RoomGateCollectLambda(this.gate, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; create otherwise ignores
        // it.
        return ((RoomGateCollectLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Flow flow = this.gate.roomInfoFlow;
                LiveRoomInfoCollector liveRoomInfoCollector = new LiveRoomInfoCollector<>(this.gate);
                // Set before collect so that, if collection suspends, completion resumes in case
                // 1.
                this.label = 1;
                if (flow.collect(liveRoomInfoCollector, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
