/*
 * Suspend lambda over a CoroutineScope whose only work is one call to LiveRoomGate.evaluate with
 * the stored gate, passing itself as the continuation. If evaluate suspends, the lambda returns
 * COROUTINE_SUSPENDED and later resumes in case 1, which only rethrows a failure before returning
 * Unit.
 */
package eltaza;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.util3.AppUtils;

public final class RoomGateFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveRoomGate gate;

    public RoomGateFlowLambda(LiveRoomGate liveRoomGate, Continuation<? super RoomGateFlowLambda> continuation2) {
        super(2, (Continuation) continuation2);
        this.gate = liveRoomGate;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets a new instance so that its label starts at 0.
        return (Continuation<Unit>) (Continuation) new RoomGateFlowLambda(this.gate, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, which throws for other types, and create
        // then ignores it.
        return ((RoomGateFlowLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that evaluate resuming this lambda enters case 1 instead
                // of evaluating again.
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
