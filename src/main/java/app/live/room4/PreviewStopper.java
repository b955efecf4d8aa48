/*
 * Stops the RTC preview through PreviewStopAction under a 2000 ms withTimeout, so a stop that runs
 * past that limit is cancelled rather than awaited. Every exception is caught and logged with
 * LocalPreviewController's tag, both when the call throws at once (label 0) and when the resumed
 * result carries a failure (label 1). The coroutine ends with Unit in every branch, so callers
 * never see an error from here.
 */
package app.live.room4;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util3.AppUtils;
import app.util3.Logger2;

// Runs PreviewStopAction with a 2000 ms argument and logs any failure.
public final class PreviewStopper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value is 0 before the timed call and 1 after resuming from it; any other value throws.
     */
    public int label;

    public PreviewStopper(int arity, Continuation cont) {
        super(arity, cont);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object a = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                PreviewStopAction stopAction = new PreviewStopAction(2, null);
                // The label is set first, so a resume after suspension lands in the i == 1 branch.
                this.label = 1;
                // A timeout raises TimeoutCancellationException, which is an Exception, so it is
                // logged in the catch like any other failure.
                if (kotlinx.coroutines.TimeoutKt.withTimeout(2000L, stopAction, this) == a) {
                    return a;
                }
            } catch (Exception e) {
                Logger2 logger = Logger2.INSTANCE;
                String camTag = LocalPreviewController.TAG;
                LiveEventHandler.appendAndLogError(
                        "Spem r u ttitwpoeovie",
                        new StringBuilder(), e, logger, camTag);
            }
        } else if (i == 1) {
            try {
                // This rethrows a failure delivered on resume, such as a timeout, so that the
                // catch below logs it instead of letting it propagate.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                Logger2 logger = Logger2.INSTANCE;
                String camTag = LocalPreviewController.TAG;
                LiveEventHandler.appendAndLogError(
                        "Spem r u ttitwpoeovie",
                        new StringBuilder(), e, logger, camTag);
            }
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new PreviewStopper(2, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PreviewStopper) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
