/*
 * Passes one rank popup's pop id to BatchFetcher.fetch and logs whether the outcome was a failure.
 * It is a one-suspension state machine. State 0 builds a one-element id array and calls fetch.
 * State 1 takes up the outcome after a suspension. Any other state throws IllegalStateException.
 * The logged label comes from the outcome value, not from a thrown exception.
 */
package app.live.audit;

import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.data.BatchFetcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.live.model4.RankPopup;
import V2.ErrorDispatcher;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class SendCrashLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label, set to 1 just before fetch so a suspended call comes back through the first
     * branch.
     */
    public int state;
    public final RankPopup item;

    public SendCrashLogCoroutine(RankPopup rankPopup, Continuation<? super SendCrashLogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = rankPopup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendCrashLogCoroutine(this.item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendCrashLogCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons b = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        RankPopup item = this.item;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // An exception delivered on resume is rethrown here, and nothing gets logged.
            ResultKt.throwOnFailure(obj);
            // The resumed fetch outcome, unboxed as BatchFetcher hands it back. A Result.Failure here is only logged as failed
            // below.
            obj2 = obj;
        } else {
            ResultKt.throwOnFailure(obj);
            BatchFetcher fetcher = BatchFetcher.INSTANCE;
            // fetch takes an array; this sends exactly one id.
            String[] strArr = new String[1];
            String popId = item.getPopId();
            // A null pop id is replaced by a fixed default for the request only.
            if (popId == null) {
                popId = AppUtils.unscramble("");
            }
            strArr[0] = popId;
            this.state = 1;
            obj2 = fetcher.fetch(strArr, this);
            // If fetch suspends, the marker is returned and the outcome arrives later through
            // invokeSuspend with state 1.
            if (obj2 == b) {
                return b;
            }
        }

        // This log tag is what sets this class's output apart from SendLogCoroutine's.
        String s = AppUtils.unscramble("LrrnGaiptFeemvugo");
        Logger2 logger = Logger2.INSTANCE;
        // Anything other than a Result.Failure logs as success. The message appends the raw pop
        // id, which may print as "null".
        ErrorDispatcher.dispatch(new StringBuilder().append(AppUtils.unscramble("relmieav godo ") + item.getPopId()).append(' '), AppUtils.unscramble(((obj2 instanceof Result.Failure) ^ true) ? "seedccu" : "fdalei"), logger, s);
        return Unit.INSTANCE;
    }
}
