/*
 * Drives repeated connection attempts for one WebSocketConnection. Each round parks on a fresh
 * CancellableContinuationImpl stored in connection.readyContinuation, so whoever resumes that
 * continuation decides when the next attempt starts. runConnectLoop then runs, and its
 * ConnectResult is handed to connection.connectWaiter when that waiter's context is still active.
 * getClosing is checked before the first wait and after every result, and the loop ends with Unit
 * once it is true. Label 1 means parked on the ready signal, and label 2 means inside
 * runConnectLoop.
 */
package app.connection;

import app.chat.compose.ComposeUtilsKt;

import app.util3.AppUtils;

/*
 * ReconnectLoop waits until the connection is signalled ready, runs the
 * connect loop and passes each ConnectResult to the waiting continuation,
 * until the connection is closing.
 */
public final class ReconnectLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;
    public final WebSocketConnection connection;

    /**
     * The arity is fixed at 2 to match the Function2 shape. create copies the connection into each
     * new instance.
     */
    public ReconnectLoop(WebSocketConnection connection2, kotlin.coroutines.Continuation<? super ReconnectLoop> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        connection = connection2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReconnectLoop(connection, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReconnectLoop) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object wantedResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            // Checked before parking, so a connection that is already closing never waits for a
            // ready signal.
            if (connection.getClosing()) {
                return kotlin.Unit.INSTANCE;
            }
            this.label = 1;
            // initCancellability ties the wait to this coroutine's Job, so cancelling the job also
            // ends the wait.
            kotlinx.coroutines.CancellableContinuationImpl readyContinuation = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
            readyContinuation.initCancellability();
            // Published before getResult so another party can resume it. getResult returns at once
            // only if it has already been resumed; otherwise it suspends, and the resume enters
            // with label 1.
            connection.readyContinuation = readyContinuation;
            Object readyResult = readyContinuation.getResult();
            if (readyResult == wantedResult) {
                return wantedResult;
            }
            // The value from the ready signal is ignored. Only the fact of being resumed matters.
            this.label = 2;
            obj = WebSocketConnection.runConnectLoop(connection, this);
            if (obj == wantedResult) {
                return wantedResult;
            }
        } else if (i == 1) {
            kotlin.ResultKt.throwOnFailure(obj);
            this.label = 2;
            obj = WebSocketConnection.runConnectLoop(connection, this);
            if (obj == wantedResult) {
                return wantedResult;
            }
        } else if (i != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        while (true) {
            // At this point obj is the ConnectResult from runConnectLoop, either returned directly
            // or delivered as the resume value for label 2.
            ConnectResult connectResult = (ConnectResult) obj;
            kotlin.coroutines.Continuation continuation = connection.connectWaiter;
            if (continuation != null) {
                kotlin.coroutines.CoroutineContext context = continuation.getContext();
                // The result is delivered only when isJobActive accepts the waiter's context.
                // Otherwise it is dropped and the loop carries on.
                if (context != null && ComposeUtilsKt.isJobActive(context)) {
                    kotlin.coroutines.Continuation continuation2 = connection.connectWaiter;
                    if (continuation2 != null) {
                        continuation2.resumeWith(connectResult);
                    }
                }
            }
            // Closing is checked after delivery, so the last result still reaches the waiter
            // before the loop ends.
            if (connection.getClosing()) {
                return kotlin.Unit.INSTANCE;
            }
            this.label = 1;
            // A new continuation is created each round and replaces the previous
            // readyContinuation.
            kotlinx.coroutines.CancellableContinuationImpl cancellableContinuation2 = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
            cancellableContinuation2.initCancellability();
            connection.readyContinuation = cancellableContinuation2;
            Object result = cancellableContinuation2.getResult();
            if (result == wantedResult) {
                return wantedResult;
            }
            this.label = 2;
            obj = WebSocketConnection.runConnectLoop(connection, this);
            if (obj == wantedResult) {
                return wantedResult;
            }
        }
    }
}
