/*
 * Saves the suspension state of LiveRoomGate.evaluate between calls. When the awaited call
 * completes, invokeSuspend stores the result and passes this object back to evaluate, so that
 * evaluate continues from the saved label.
 */
package eltaza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomGateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LiveRoomGate outer;
    public final LiveRoomGate gate;

    public RoomGateContinuation(LiveRoomGate liveRoomGate, Continuation<? super RoomGateContinuation> continuation2) {
        super((Continuation) continuation2);
        this.gate = liveRoomGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so evaluate() picks up this state again
        this.label |= Integer.MIN_VALUE;
        return LiveRoomGate.evaluate(this.gate, this);
    }
}
