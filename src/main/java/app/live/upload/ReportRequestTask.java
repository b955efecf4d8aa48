package app.live.upload;

import com.normetra.app.live.diagnostics.StringDecoder;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Sends a report request for targetId. The response is never read; only whether the call suspended
 * matters.
 */
public final class ReportRequestTask extends rHG.kO implements rQa.pw_2 {
    /**
     * Resume state: 0 before the request and 1 after it. Any other value throws.
     */
    public int label;
    public final String targetId;

    public ReportRequestTask(String str, rEv.aZ_2<? super ReportRequestTask> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.targetId = str;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object doneCallback, rEv.aZ_2<?> object) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ReportRequestTask(this.targetId, (rEv.aZ_2) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((ReportRequestTask) (Object) create(receipt, (rEv.aZ_2) doOnUser)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB coroutineScope = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            rCY.jp.y($result);
        }
        try {
            if (label == 1) {
                rCY.jp.y($result);
            } else {
                UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                String str = this.targetId;
                this.label = 1;
                // If the call completes without suspending, the task falls through and returns. A
                // resume in label 1 ends the same way.
                if (service.reportRequest(str, this) == coroutineScope) {
                    return coroutineScope;
                }
            }
        } catch (Exception e) {
            // Failures are logged only, and the caller gets no error signal.
            StringDecoder.logError("pteoocUfrnIre inErrse r:", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("UotlnorMCenedets"));
        }
        return rCY.qI.y;
    }
}
