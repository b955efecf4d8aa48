package app.connection;

import app.callback5.ResourceKey;

import app.util3.AppUtils;

/*
 * Runs WebSocketConnection.openSocket for a request and returns its result.
 */
public final class RequestRunner extends rHG.kO implements rQa.pw_2 {

    public int label;
    public final WebSocketConnection connection;
    public final ResourceKey request;

    public RequestRunner(WebSocketConnection connection2, ResourceKey request2, rEv.aZ_2<? super RequestRunner> continuation) {
        super(2, (rEv.aZ_2) continuation);
        connection = connection2;
        request = request2;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new RequestRunner(connection, request, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RequestRunner) (Object) create(obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object wantedResult = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 starts the request. Label 1 means openSocket suspended, and obj now holds its
        // result.
        if (i == 0) {
            rCY.jp.y(obj);
            this.label = 1;
            // The caller gets whatever openSocket produced, either on this call or as the value
            // resumed at label 1.
            obj = connection.openSocket(request, this);
            if (obj == wantedResult) {
                return wantedResult;
            }
        } else if (i != 1) {
            // Any other label is a state this method never sets.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            rCY.jp.y(obj);
        }
        return obj;
    }
}
