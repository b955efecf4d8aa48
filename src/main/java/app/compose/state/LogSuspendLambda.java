package app.compose.state;

import app.events4.EventReporter;
import app.util3.AppUtils;
import rYo.Ge_2;

public final class LogSuspendLambda extends rHG.kO implements rQa.pw_2 {

    public LogSuspendLambda(int i, rEv.aZ_2 continuation) {
        super(i, continuation);
    }

    /**
     * Ignores value and returns a new instance of arity 2 on every call.
     */
    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new LogSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LogSuspendLambda) (Object) create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * Finishes in one pass and never returns coroutineSuspended.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        // Mask 30 (2 + 4 + 8 + 16) sets parameters two to five to their defaults, so the nulls
        // passed here are not used.
        EventReporter.reportPlaybackDefaults(AppUtils.unscramble("ttw_cohiesk"), null, null, 30);
        return rCY.qI.y;
    }
}
