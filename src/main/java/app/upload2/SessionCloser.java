package app.upload2;

import app.media.player.MediaExportJob;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;

/**
 * Coroutine body that cancels the owner's export job. A failure while cancelling is logged and
 * swallowed, so the coroutine always completes normally.
 */
public final class SessionCloser extends rHG.kO implements rQa.pw_2 {
    public final MediaPickerController owner;

    public SessionCloser(MediaPickerController controller, rEv.aZ_2<? super SessionCloser> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = controller;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new SessionCloser(this.owner, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionCloser) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        try {
            MediaExportJob exportJob = this.owner.pictureSelector.exportJob;
            // When there is no export job there is nothing to cancel, and the step is skipped
            // rather than treated as an error.
            if (exportJob != null) {
                exportJob.cancel();
            }
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("VCeldpeesrriHmoseop");
            LiveEventHandler.logError("oee=arerlr eoRsn", new StringBuilder(), e, logger, tag);
        }
        return rCY.qI.y;
    }
}
