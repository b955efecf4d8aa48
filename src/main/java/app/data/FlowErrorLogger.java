package app.data;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Error handler for a flow: it takes the collector and the cause, logs the cause with a fixed tag,
 * and never rethrows it.
 */
public final class FlowErrorLogger extends rHG.kO implements rQa.nz {
    public Throwable error;

    @Override
    public final Object invoke(Object collector, Object cause, Object $completion) {
        Throwable e = (Throwable) cause;
        rEv.aZ_2 completion = (rEv.aZ_2) $completion;
        // Each call gets a new instance, so a stored error is never shared between two failures.
        FlowErrorLogger logger = new FlowErrorLogger(3, completion);
        logger.error = e;
        return logger.invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rCY.jp.y($result);
        Throwable cause = this.error;
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("GCetotiupyRrsahorpo");
        com.google.protobuf.aB.hW("gofwoGn  poeorIrlurFrte", new StringBuilder(), cause, logger, tag);
        return rCY.qI.y;
    }

    public FlowErrorLogger(int arity, rEv.aZ_2 $completion) {
        super(arity, $completion);
    }
}
