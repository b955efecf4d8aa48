/*
 * Keeps the locals of WebSocketConnection.currentState across suspensions, including the mutex it
 * locks, so a resume can re-enter currentState with this frame.
 */
package app.connection;

/*
 * Continuation state for WebSocketConnection.currentState.
 */
public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public WebSocketConnection connection;
    public kotlinx.coroutines.sync.Mutex mutex;
    public final WebSocketConnection owner;

    public StateContinuation(WebSocketConnection webSocketConnection, kotlin.coroutines.Continuation<? super StateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = webSocketConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so currentState reuses the frame instead of
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.currentState(this);
    }
}
