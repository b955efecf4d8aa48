/*
 * Suspension frame whose resume re-enters SocketClient2.disconnectInternal, keeping that call's
 * resumed result, state label and saved locals between suspensions.
 */
package app.websocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ConnectContinuation extends ContinuationImpl {
    public Mutex mutex;
    public Object result;
    public int label;
    public SocketClient2 socket;
    public final SocketClient2 client;

    public ConnectContinuation(SocketClient2 client, Continuation<? super ConnectContinuation> continuation) {
        super((Continuation) continuation);
        this.client = client;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resuming, so the callee can clear it and reuse
        // this frame instead of wrapping it anew.
        this.label |= Integer.MIN_VALUE;
        return SocketClient2.disconnectInternal(client, this);
    }
}
