package app.flow;

public final class EmitContinuation<Event> extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public final EventFlow<Event> flow;

    public EmitContinuation(EventFlow<Event> flow, kotlin.coroutines.Continuation<? super EmitContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label to mark a resume before re-entering the flow's collect with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
