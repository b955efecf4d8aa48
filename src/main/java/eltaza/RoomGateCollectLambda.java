package eltaza;

import continuation.Continuation2;
import core.ResultKt;
import kotlin.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import scope.CoroutineScope;
import app.util3.AppUtils;

/**
 * Coroutine body that collects gate.roomInfoFlow into a LiveRoomInfoCollector. It returns only
 * when that collection ends or fails.
 */
public final class RoomGateCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveRoomGate gate;

    public RoomGateCollectLambda(LiveRoomGate liveRoomGate, Continuation2<? super RoomGateCollectLambda> continuation2) {
        super(2, (Continuation2) continuation2);
        this.gate = liveRoomGate;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new RoomGateCollectLambda(this.gate, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomGateCollectLambda) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Flow flow = this.gate.roomInfoFlow;
                LiveRoomInfoCollector liveRoomInfoCollector = new LiveRoomInfoCollector<>(this.gate);
                // The label is set before collect, so a suspended collect resumes into case 1
                // instead of starting a second collection.
                this.label = 1;
                if (flow.collect(liveRoomInfoCollector, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means the body was resumed in a state it never entered.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
