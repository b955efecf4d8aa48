package app.live.upload;

import app.analytics2.EventBuilder;
import report.Reporter;
import tracking.LiveUtils;
import app.util3.AppUtils;

/**
 * Shows an upload error in the view model. It then records the same error type in an event keyed
 * by the file path and flushes it.
 */
public final class UploadFailureReport extends rHG.kO implements rQa.pw_2 {
    public final UploadViewModel uploadViewModel;
    public final String filePath;

    public UploadFailureReport(UploadViewModel uploadViewModel, String filePath, rEv.aZ_2<? super UploadFailureReport> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.uploadViewModel = uploadViewModel;
        this.filePath = filePath;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object doneCallback, rEv.aZ_2<?> object) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UploadFailureReport(this.uploadViewModel, this.filePath, (rEv.aZ_2) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((UploadFailureReport) (Object) create(receipt, (rEv.aZ_2) doOnUser)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rCY.jp.y($result);
        // One errorType value is both shown to the user and sent with the event, so the two always
        // match.
        String errorType = AppUtils.unscramble("udei6  2afpd0oo.lliav");
        this.uploadViewModel.showUploadError(errorType, null);
        EventBuilder event = new EventBuilder(this.filePath);
        LiveUtils.sendPair("udloiadafel_p", event, AppUtils.unscramble("type"), "egrMsr", errorType);
        Reporter.INSTANCE.flush(event, false, 3);
        return rCY.qI.y;
    }
}
