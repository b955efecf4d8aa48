/*
 * Logs a throwable through MapAppender.logFailure under a fixed tag, as a three-argument suspend
 * block. invoke builds a fresh instance holding the cause and runs it at once. Nothing in it
 * suspends, and it returns Unit.
 */
package app.data;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class FlowErrorLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    @Override
    public final Object invoke(Object collector, Object cause, Object $completion) {
        // The second argument is the cause; the first is never read.
        Throwable e = (Throwable) cause;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) $completion;
        FlowErrorLogger logger = new FlowErrorLogger(3, completion);
        logger.error = e;
        return logger.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        Throwable cause = this.error;
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("GCetotiupyRrsahorpo");
        // The message, a fresh StringBuilder, the cause, the logger and the tag all go to
        // logFailure in one call.
        collections.MapAppender.logFailure("gofwoGn  poeorIrlurFrte", new StringBuilder(), cause, logger, tag);
        return kotlin.Unit.INSTANCE;
    }

    public FlowErrorLogger(int arity, kotlin.coroutines.Continuation $completion) {
        super(arity, $completion);
    }
}
