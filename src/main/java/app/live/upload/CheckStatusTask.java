package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import com.normetra.app.live.diagnostics.StringDecoder;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Asks the server for a status check with an empty form body. Success sets refreshing to true;
 * failure publishes the server message as the headline.
 */
public final class CheckStatusTask extends rHG.kO implements rQa.pw_2 {
    /**
     * Resume state: 0 before the request and 1 once the response arrives. Any other value throws.
     */
    public int label;
    public final ContentViewModel contentViewModel;

    public CheckStatusTask(ContentViewModel contentViewModel, rEv.aZ_2<? super CheckStatusTask> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.contentViewModel = contentViewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object doneCallback, rEv.aZ_2<?> object) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new CheckStatusTask(this.contentViewModel, (rEv.aZ_2) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((CheckStatusTask) (Object) create(receipt, (rEv.aZ_2) doOnUser)).invokeSuspend(rCY.qI.y);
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
                this.label = 1;
                $result = service.checkStatus(FormBodyHolder.getEmptyFormBody(), this);
                if ($result == coroutineScope) {
                    return coroutineScope;
                }
            }
            ApiResult result = (ApiResult) $result;
            if (result.isSuccess()) {
                // Only TRUE is ever posted here. This task never resets refreshing.
                this.contentViewModel.refreshing.fl(Boolean.TRUE);
            } else {
                androidx.lifecycle.MutableLiveData<String> yJVar = this.contentViewModel.headline;
                String msg = result.getMsg();
                // A null message is replaced with a fallback string before it is posted.
                if (msg == null) {
                    msg = AppUtils.unscramble("");
                }
                yJVar.fl(msg);
            }
        } catch (Exception e) {
            // Errors are only logged, and neither refreshing nor headline changes.
            StringDecoder.logError("qeo rtre leufoP:laRirir", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("UotlnorMCenedets"));
        }
        return rCY.qI.y;
    }
}
