package app.events6;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of a suspended EventFlow.collectEvents call.
 *
 * @param <Event> The type of events used in the EventFlow.
 */
public final class EmitStateContinuation<Event> extends ContinuationImpl {
    public final EventFlow<Event> flow;
    public Object result;
    // Label of the suspended call; the sign bit marks a resumption.
    public int resultFlags;

    public EmitStateContinuation(EventFlow<Event> flow, Continuation<? super EmitStateContinuation> completion) {
        super((Continuation) completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call to collectEvents as a resumption that carries
        // result, rather than a fresh start.
        this.resultFlags |= 0x80000000;
        return EventFlow.collectEvents(this.flow, null, this);
    }
}
