package app.upload2;

import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto.OutboundCallResult;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.wallet.WalletHolder;
import wallet.WalletSource;

import logging.LogLines;

/**
 * Coroutine body that fetches wallet info, then logs whether the result was a Success along with
 * the detail of its OK value.
 */
public final class HeartbeatLogCoroutine extends rHG.kO implements rQa.pw_2 {
    public int label;

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new HeartbeatLogCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HeartbeatLogCoroutine) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        // Label 0 starts the fetch. Label 1 resumes with the fetch result in result. Both paths
        // then fall through to the logging.
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                rCY.jp.y(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            rCY.jp.y(result);
            WalletSource walletState = (WalletSource) WalletHolder.lazyWallet.getValue();
            // The label is set before the call so that a suspended fetch resumes into the label-1
            // branch.
            this.label = 1;
            result = walletState.fetchInfo(this);
            if (result == suspended) {
                return suspended;
            }
        }
        Result2 outcome = (Result2) result;
        Logger2 logger = Logger2.INSTANCE;
        String str = AppUtils.unscramble("SmHrClteeellpsay");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("rtl:sue")).append(outcome instanceof Success).append(AppUtils.unscramble(",oaes:rn"));
        // okValue can be null, and the detail is then logged as null instead of failing.
        OutboundCallResult callResult = (OutboundCallResult) outcome.okValue();
        LogLines.appendAndLog(sb, callResult != null ? callResult.getDetail() : null, str);
        return rCY.qI.y;
    }

    // Not meant to be called.
    public HeartbeatLogCoroutine() {
        super(0);
        // throw null raises a NullPointerException, so this constructor never yields an instance.
        throw null;
    }

    public HeartbeatLogCoroutine(int i, rEv.aZ_2 completion) {
        super(i, completion);
    }
}
