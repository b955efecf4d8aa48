package app.upload2;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.wallet.WalletHolder;
import wallet.WalletSource;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;

import events.EventParams;
import logging.LogLines;

/**
 * Coroutine body that sends an analytics event with the match id and the string from stats.bD().
 * It then reports the match to the wallet and logs the outcome.
 */
public final class CallMatchReporter extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final CallExtraInfo info;
    public final rCY.g5<String, Boolean> stats;

    public CallMatchReporter(CallExtraInfo infoValue, rCY.g5<String, Boolean> statsValue, rEv.aZ_2<? super CallMatchReporter> completion) {
        super(2, (rEv.aZ_2) completion);
        this.info = infoValue;
        this.stats = statsValue;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new CallMatchReporter(this.info, this.stats, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallMatchReporter) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        rCY.g5<String, Boolean> stats = this.stats;
        CallExtraInfo info = this.info;
        // Label 0 sends the event and starts reportMatch. Label 1 resumes after a suspended
        // reportMatch. Any other label is an invalid resume.
        if (i != 0) {
            if (i == 1) {
                rCY.jp.y(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            rCY.jp.y(result);
            EventBuilder builder = new EventBuilder(AppUtils.unscramble("antaisl__ocytcsmle"));
            builder.putParam(EventParams.chainParam("uclaeecs_nr", builder, AppUtils.unscramble("scuia_tnbo"), "cm_lh_dctilaa"), info.getMatchId());
            builder.putParam(com.google.protobuf.aB.bD(info, builder, AppUtils.unscramble("ctdali_a_gl"), "rnesoa"), stats.bD());
            // The event is flushed before reportMatch, so it goes out whether or not the report
            // completes.
            Logs.Defaults.flush(builder, false, 3);
            WalletSource walletState = (WalletSource) WalletHolder.lazyWallet.getValue();
            String matchId = info.getMatchId();
            String id = stats.bD();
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
        LogLines.appendAndLog(sb, stats.bD(), str);
        return rCY.qI.y;
    }
}
