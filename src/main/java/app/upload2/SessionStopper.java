package app.upload2;

import app.media.player.MediaExportJob;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;

/**
 * Coroutine body that stops the owner's export job only while the owner is not active, then marks
 * the owner active.
 */
public final class SessionStopper extends rHG.kO implements rQa.pw_2 {
    public final MediaPickerController owner;

    public SessionStopper(MediaPickerController controller, rEv.aZ_2<? super SessionStopper> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = controller;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new SessionStopper(this.owner, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionStopper) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        // When the owner is already active nothing runs, so repeated launches stop the job at most
        // once until active is cleared again.
        if (!this.owner.active) {
            try {
                MediaExportJob exportJob = this.owner.pictureSelector.exportJob;
                if (exportJob != null) {
                    exportJob.stop();
                }
                Logger2.INSTANCE.d(AppUtils.unscramble("VCeldpeesrriHmoseop"), AppUtils.unscramble("onesTo rEpdndcsnoat"));
            } catch (Exception e) {
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("VCeldpeesrriHmoseop");
                LiveEventHandler.logError("onese=snprc ratnEodrr Tdoo", new StringBuilder(), e, logger, tag);
            }
            // This is set after the try, so the owner becomes active even when stopping the job
            // threw.
            this.owner.active = true;
        }
        return rCY.qI.y;
    }
}
