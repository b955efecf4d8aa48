package app.live.audit;

import continuation.Continuation2;
import core.Result2;
import core.ResultKt;
import kotlin.Unit;
import coroutines.CoroutineScope;
import app.data.BatchFetcher;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import app.live.model4.RankPopup;
import reporting.ErrorDispatcher;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Same flow as SendLogCoroutine under a different log tag. It fetches one pop record by id and
 * logs success or failure without rethrowing.
 */
public final class SendCrashLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final RankPopup item;

    public SendCrashLogCoroutine(RankPopup rankPopup, Continuation2<? super SendCrashLogCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.item = rankPopup;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SendCrashLogCoroutine(this.item, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendCrashLogCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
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
            ResultKt.throwOnFailure(obj);
            // Unwraps the resumed fetch outcome. A Result2.Failure here is only logged as failed
            // below.
            obj2 = ((Result2) obj).unwrap();
        } else {
            ResultKt.throwOnFailure(obj);
            BatchFetcher fetcher = BatchFetcher.instance;
            String[] strArr = new String[1];
            String popId = item.getPopId();
            // A null pop id is replaced by a default string, so the fetch array never holds null.
            if (popId == null) {
                popId = AppUtils.unscramble("");
            }
            strArr[0] = popId;
            // The state is set before suspending, so a resume does not repeat the fetch.
            this.state = 1;
            obj2 = fetcher.fetch(strArr, this);
            if (obj2 == b) {
                return b;
            }
        }

        String s = AppUtils.unscramble("LrrnGaiptFeemvugo");
        Logger2 logger = Logger2.INSTANCE;
        // Anything other than a Result2.Failure logs as success. The message appends the raw pop
        // id, which may print as "null".
        ErrorDispatcher.dispatch(new StringBuilder().append(AppUtils.unscramble("relmieav godo ") + item.getPopId()).append(' '), AppUtils.unscramble(((obj2 instanceof Result2.Failure) ^ true) ? "seedccu" : "fdalei"), logger, s);
        return Unit.INSTANCE;
    }
}
