/*
 * Drives a two-state resume switch around a single BatchFetcher call keyed by the RankPopup's pop
 * id. Label 0 builds a one-element id array and starts the fetch. If the fetch suspends, the frame
 * resumes at label 1, where the boxed result is unwrapped. Both paths then reach one logging step
 * that labels the outcome from the result's type.
 */
package app.live.ui5;

import app.data.BatchFetcher;
import app.live.model4.RankPopup;
import logging.LogAppender;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ResultBox;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Fetches data for the popup's id and logs whether the fetch succeeded.
public final class SessionStatusLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Supplies the pop id twice, once for the request and again when the log message is built.
     */
    public final RankPopup session;
    public SessionStatusLogger(RankPopup session, Continuation<? super SessionStatusLogger> continuation) {
        super(2, (Continuation) continuation);
        this.session = session;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SessionStatusLogger(this.session, (Continuation) continuation);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionStatusLogger) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        String tag;
        Object fetchResult;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                BatchFetcher instance = BatchFetcher.INSTANCE;
                String[] array = new String[1];
                tag = this.session.getPopId();
                // A null pop id is replaced by a fixed constant, so the request array never holds
                // null.
                array[0] = tag != null ? tag : AppUtils.unscramble("");
                this.label = 1;
                // When fetch completes without suspending, its return value is used as is; only
                // the resumed path goes through ResultBox.unbox.
                fetchResult = instance.fetch(array, this);
                if (fetchResult == coroutinesuspended) {
                    return coroutinesuspended;
                }
                break;
            case 1:
                // throwOnFailure rethrows only an exception delivered to this continuation, such
                // as cancellation. A fetch that reports failure as a Result still reaches the log.
                ResultKt.throwOnFailure(obj);
                // On resume, the boxed result is unboxed before the status check.
                fetchResult = ResultBox.unbox(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        String tag1 = AppUtils.unscramble("RfFocotEgamerf");
        Logger2 instance2 = Logger2.instance;
        // Example: a Result.Failure picks the failure wording; any other value, including null,
        // picks the success wording. The message includes the pop id as read now.
        LogAppender.appendAndLog(new StringBuilder().append(AppUtils.unscramble("relmieav godo ")
                + this.session.getPopId()).append(' '),
                AppUtils.unscramble(!(fetchResult instanceof Result.Failure) ? "seedccu" : "fdalei"), instance2, tag1);
        return Unit.INSTANCE;
    }
}
