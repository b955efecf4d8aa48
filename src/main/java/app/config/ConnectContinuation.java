package app.config;

import continuations.Continuation2;
import coroutineimpl.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LiveRequestHandler owner;

    public ConnectContinuation(LiveRequestHandler requestHandler, Continuation2<? super ConnectContinuation> continuation) {
        super((Continuation2) continuation);
        this.owner = requestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.dispatch(null, this);
    }
}
