/*
 * Fetches data for a BaseMessage's session token through BatchFetcher, logs whether the fetch
 * succeeded, and on success sets the owner's loaded flag. Step 0 reads the token and starts the
 * fetch, and step 1 resumes with the fetch result. The token is kept in a field so the log line
 * can still include it after a suspension.
 */
package app.live.ui3;

import app.api.ApiResult;
import app.data.BatchFetcher;
import logging.LogAppender;
import util.AppUtils;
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

public final class TokenReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the fetch and 1 after it; any other value throws.
     */
    public int step;
    /**
     * Kept across the suspension so the log written after resuming can name the token.
     */
    public String token;
    public final BaseMessage repo;

    public TokenReportCoroutine(BaseMessage repo, Continuation<? super TokenReportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TokenReportCoroutine(this.repo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenReportCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String token;
        Object outcome;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.step;
        BaseMessage owner = this.repo;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            token = this.token;
            ResultKt.throwOnFailure(obj);
            // The resumed value goes through ResultBox.unbox before reaching the same checks that
            // the direct-return path uses.
            outcome = ResultBox.unbox(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // BatchFetcher takes an array, which here holds the single session token.
            String[] tokens = new String[1];
            token = owner.getSession().getToken();
            tokens[0] = token;
            BatchFetcher fetcher = BatchFetcher.INSTANCE;
            // The token and step are stored before the call, so a suspension resumes in step 1
            // with the token intact.
            this.token = token;
            this.step = 1;
            outcome = fetcher.fetch(tokens, this);
            if (outcome == suspended) {
                return suspended;
            }
        }
        String tag = AppUtils.unscramble("CiwiVomRDiegdeaagpadrloenlMaw");
        Logger2 logger = Logger2.INSTANCE;
        // The message is a fixed prefix plus the token and a space; a success or failure word is
        // appended next.
        StringBuilder builder = new StringBuilder().append(AppUtils.unscramble("relmieav godo ") + token).append(' ');
        // Any outcome that is not a Result.Failure counts as success.
        boolean succeeded = !(outcome instanceof Result.Failure);
        LogAppender.appendAndLog(builder, AppUtils.unscramble(succeeded ? "seedccu" : "fdalei"), logger, tag);
        if (succeeded) {
            ApiResult apiResult = (ApiResult) outcome;
            // Only a success sets loaded, and a failure leaves the flag unchanged.
            owner.loaded = true;
        }
        return Unit.INSTANCE;
    }
}
