package app.connection;

/*
 * Continuation state for WebSocketConnection.runConnectLoop.
 */
public final class PollContinuation extends rHG.fg {
    public long timeout;
    public Object result;
    public int label;
    public WebSocketConnection source;
    public Object state;
    public final WebSocketConnection connection;

    public PollContinuation(WebSocketConnection connection, rEv.aZ_2<? super PollContinuation> continuation) {
        super((rEv.aZ_2) continuation);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resumption, so runConnectLoop reuses the fields saved here instead
        // of starting again at label 0.
        this.label |= Integer.MIN_VALUE;
        return WebSocketConnection.runConnectLoop(connection, this);
    }
}
