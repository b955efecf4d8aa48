package app.events6;

import rEv.aZ_2;

import rHG.fg;

/**
 * Continuation of a suspended EventFlow.collectEvents call.
 *
 * @param <Event> The type of events used in the EventFlow.
 */
public final class EmitStateContinuation<Event> extends fg {
    public final EventFlow<Event> flow;
    public Object result;
    // Label of the suspended call; the sign bit marks a resumption.
    public int resultFlags;

    public EmitStateContinuation(EventFlow<Event> flow, aZ_2<? super EmitStateContinuation> completion) {
        super((aZ_2) completion);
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
