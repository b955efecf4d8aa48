package eltaza;

import continuation.Continuation2;
import core.ResultKt;
import kotlin.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;
import app.util3.AppUtils;

/**
 * Coroutine body that runs LiveRoomGate.evaluate once and completes with Unit after evaluate
 * finishes.
 */
public final class RoomGateFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveRoomGate gate;

    public RoomGateFlowLambda(LiveRoomGate liveRoomGate, Continuation2<? super RoomGateFlowLambda> continuation2) {
        super(2, (Continuation2) continuation2);
        this.gate = liveRoomGate;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new RoomGateFlowLambda(this.gate, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomGateFlowLambda) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label moves to 1 before evaluate is called. A resumption after suspension
                // then goes straight to case 1 and does not evaluate again.
                this.label = 1;
                if (LiveRoomGate.evaluate(this.gate, this) == coroutineSingletons) {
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
