/*
 * Keeps the locals of ConnectionState.disconnect across suspensions, so disconnect can continue
 * from its saved label when resumed.
 */
package app.connection;

/*
 * Continuation state for ConnectionState.disconnect.
 */
public final class DisconnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public kotlinx.coroutines.sync.Mutex mutex;
    public String key;
    public Object result;
    public final ConnectionState owner;

    public DisconnectContinuation(ConnectionState connectionState, kotlin.coroutines.Continuation<? super DisconnectContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = connectionState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells disconnect that this object is its own resumed frame rather
        // than a caller's continuation. It then reuses this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.disconnect(null, this);
    }
}
