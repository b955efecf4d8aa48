package app.upload2;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.wallet.WalletHolder;
import wallet.WalletSource;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;

import adv.ListAppender;
import V2.ErrorDispatcher;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sends an analytics event with the match id and the string from stats.getFirst().
 * It then reports the match to the wallet and logs the outcome.
 */
public final class CallMatchReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallExtraInfo info;
    public final Pair<String, Boolean> stats;

    public CallMatchReporter(CallExtraInfo infoValue, Pair<String, Boolean> statsValue, Continuation<? super CallMatchReporter> completion) {
        super(2, (Continuation) completion);
        this.info = infoValue;
        this.stats = statsValue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CallMatchReporter(this.info, this.stats, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallMatchReporter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Pair<String, Boolean> stats = this.stats;
        CallExtraInfo info = this.info;
        // Label 0 sends the event and starts reportMatch. Label 1 resumes after a suspended
        // reportMatch. Any other label is an invalid resume.
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(result);
            EventBuilder builder = new EventBuilder(AppUtils.unscramble("antaisl__ocytcsmle"));
            builder.putParam(ListAppender.append("uclaeecs_nr", builder, AppUtils.unscramble("scuia_tnbo"), "cm_lh_dctilaa"), info.getMatchId());
            builder.putParam(ListAppender.putCallTag(info, builder, AppUtils.unscramble("ctdali_a_gl"), "rnesoa"), stats.getFirst());
            // The event is flushed before reportMatch, so it goes out whether or not the report
            // completes.
            Logs.Defaults.flush(builder, false, 3);
            WalletSource walletState = WalletHolder.lazyWallet.getValue();
            String matchId = info.getMatchId();
            String id = stats.getFirst();
            // The label is set before the call so resumption lands in the label-1 branch and goes
            // straight to logging.
            this.label = 1;
            if (walletState.reportMatch(matchId, id, this) == suspended) {
                return suspended;
            }
        }
        // This is reached only after reportMatch returns. A thrown failure skips the log line.
        Logger2 logger = Logger2.INSTANCE;
        String str = AppUtils.unscramble("SmHrClteeellpsay");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("rtcadrecpnh motae:c Il")).append(info.getMatchId()).append(AppUtils.unscramble(",oaes:rn"));
        ErrorDispatcher.appendAndLog(sb, stats.getFirst(), str);
        return Unit.INSTANCE;
    }
}
