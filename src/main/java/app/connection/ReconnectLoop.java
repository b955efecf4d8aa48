package app.connection;

import app.chat.compose.ComposeUtilsKt;

import app.util3.AppUtils;

/*
 * ReconnectLoop waits until the connection is signalled ready, runs the
 * connect loop and passes each ConnectResult to the waiting continuation,
 * until the connection is closing.
 */
public final class ReconnectLoop extends rHG.kO implements rQa.pw_2 {

    public int label;
    public final WebSocketConnection connection;

    public ReconnectLoop(WebSocketConnection connection2, rEv.aZ_2<? super ReconnectLoop> continuation) {
        super(2, (rEv.aZ_2) continuation);
        connection = connection2;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ReconnectLoop(connection, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReconnectLoop) (Object) create(obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Compared by identity: a call that returns this marker has suspended, and this method
        // must hand it back unchanged.
        Object wantedResult = rFr.aB.COROUTINE_SUSPENDED;
        // Label 0 is the first entry. Label 1 means it is suspended waiting for the ready signal.
        // Label 2 means it is suspended inside runConnectLoop.
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            // A connection that is already closing ends the loop before any ready continuation is
            // registered.
            if (connection.closing) {
                return rCY.qI.y;
            }
            this.label = 1;
            rYo.kg_2 readyContinuation = new rYo.kg_2<>(1, aUf.fy.eI(this));
            readyContinuation.pw();
            // The connection holds this continuation so that whoever signals readiness can resume
            // the loop. It is replaced on every pass.
            connection.readyContinuation = readyContinuation;
            Object readyResult = readyContinuation.getResult();
            if (readyResult == wantedResult) {
                return wantedResult;
            }
            // Label 2 is set before runConnectLoop so that a suspended loop resumes in the
            // result-handling branch.
            this.label = 2;
            obj = WebSocketConnection.runConnectLoop(connection, this);
            if (obj == wantedResult) {
                return wantedResult;
            }
        } else if (i == 1) {
            // Resumed after the ready signal, so it goes straight to the connect loop.
            rCY.jp.y(obj);
            this.label = 2;
            obj = WebSocketConnection.runConnectLoop(connection, this);
            if (obj == wantedResult) {
                return wantedResult;
            }
        } else if (i != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            rCY.jp.y(obj);
        }
        while (true) {
            ConnectResult connectResult = (ConnectResult) obj;
            // The waiter is resumed only while its context is active. Otherwise the result is
            // dropped and the loop goes on.
            rEv.aZ_2 continuation = connection.connectWaiter;
            if (continuation != null) {
                rEv.iu context = continuation.getContext();
                if (context != null && ComposeUtilsKt.isJobActive(context)) {
                    rEv.aZ_2 continuation2 = connection.connectWaiter;
                    if (continuation2 != null) {
                        continuation2.resumeWith(connectResult);
                    }
                }
            }
            // Closing is checked after each result is delivered, so the last result still reaches
            // an active waiter.
            if (connection.closing) {
                return rCY.qI.y;
            }
            this.label = 1;
            rYo.kg_2 cancellableContinuation2 = new rYo.kg_2<>(1, aUf.fy.eI(this));
            cancellableContinuation2.pw();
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
