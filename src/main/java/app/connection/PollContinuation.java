/*
 * Keeps WebSocketConnection.runConnectLoop's locals across suspensions, so a resume can re-enter
 * runConnectLoop at its saved label.
 */
package app.connection;

/*
 * Continuation state for WebSocketConnection.runConnectLoop.
 */
public final class PollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timeout;
    public Object result;
    public int label;
    public WebSocketConnection source;
    public Object state;
    public final WebSocketConnection connection;

    public PollContinuation(WebSocketConnection connection, kotlin.coroutines.Continuation<? super PollContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so runConnectLoop reuses this frame instead of
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return WebSocketConnection.runConnectLoop(connection, this);
    }
}
