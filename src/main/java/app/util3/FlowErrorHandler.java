package app.util3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow completion callback that passes the completion cause (null on normal
 * completion) to the handler.
 */
public final class FlowErrorHandler extends rHG.kO implements rQa.nz {

    /**
     * Called with null on normal completion and with the cause on cancellation or failure.
     */
    public final rQa.kg_2<Throwable, rCY.qI> handler;
    public Throwable error;

    public FlowErrorHandler(rQa.kg_2<? super Throwable, rCY.qI> handler,
                            rEv.aZ_2<? super FlowErrorHandler> continuation) {
        // Arity 3: collector, cause and continuation.
        super(3, (rEv.aZ_2) continuation);
        this.handler = (rQa.kg_2<Throwable, rCY.qI>) handler;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        FlowCollector collector1 = (FlowCollector) collector;
        Throwable error1 = (Throwable) error;
        // A fresh instance per call keeps one completion's cause out of another's.
        FlowErrorHandler cr = new FlowErrorHandler(handler, (rEv.aZ_2) continuation);
        cr.error = error1;
        return cr.invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        Throwable error = this.error;
        rQa.kg_2<Throwable, rCY.qI> callback = handler;
        // A null handler makes this a no-op. The cause is only reported here, and onCompletion
        // still propagates it.
        if (callback != null) {
            callback.invoke(error);
        }
        return rCY.qI.y;
    }
}
