package app.live.ui3;

import app.api.ApiResult;
import app.data.BatchFetcher;
import logs.ErrorDispatcher;
import util.AppUtils;
import app.util3.Logger2;
import app.util3.ResultBox;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Fetches data for the current session token and logs the outcome with that token. Only a success
 * marks the owner as loaded.
 */
public final class TokenReportCoroutine extends rHG.kO implements rQa.pw_2 {
    public int step;
    public String token;
    public final BaseMessage repo;

    public TokenReportCoroutine(BaseMessage repo, rEv.aZ_2<? super TokenReportCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.repo = repo;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new TokenReportCoroutine(this.repo, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenReportCoroutine) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String token;
        Object outcome;
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.step;
        BaseMessage owner = this.repo;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume the token comes back from the field, because the log line below still
            // needs it.
            token = this.token;
            ResultKt.throwOnFailure(obj);
            outcome = ResultBox.unbox(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            String[] tokens = new String[1];
            token = owner.getSession().getToken();
            tokens[0] = token;
            BatchFetcher fetcher = BatchFetcher.INSTANCE;
            // Saved before suspending, since the local is lost once the fetch suspends.
            this.token = token;
            this.step = 1;
            outcome = fetcher.fetch(tokens, this);
            if (outcome == suspended) {
                return suspended;
            }
        }
        String tag = AppUtils.unscramble("CiwiVomRDiegdeaagpadrloenlMaw");
        Logger2 logger = Logger2.INSTANCE;
        StringBuilder builder = new StringBuilder().append(AppUtils.unscramble("relmieav godo ") + token).append(' ');
        // Any outcome that is not a Result.Failure counts as success.
        boolean succeeded = !(outcome instanceof Result.Failure);
        ErrorDispatcher.log(builder, AppUtils.unscramble(succeeded ? "seedccu" : "fdalei"), logger, tag);
        if (succeeded) {
            ApiResult apiResult = (ApiResult) outcome;
            // A failure leaves loaded as it was.
            owner.loaded = true;
        }
        return rCY.qI.y;
    }
}
