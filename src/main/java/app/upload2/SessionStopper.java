package app.upload2;

import app.media.player.MediaExportJob;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;

/**
 * Coroutine body that stops the owner's export job only while the owner is not active, then marks
 * the owner active.
 */
public final class SessionStopper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPickerController owner;

    public SessionStopper(MediaPickerController controller, kotlin.coroutines.Continuation<? super SessionStopper> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SessionStopper(this.owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionStopper) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // When the owner is already active nothing runs, so repeated launches stop the job at most
        // once until active is cleared again.
        if (!this.owner.active) {
            try {
                MediaExportJob exportJob = this.owner.pictureSelector.session;
                if (exportJob != null) {
                    exportJob.stop();
                }
                Logger2.INSTANCE.d(AppUtils.unscramble("VCeldpeesrriHmoseop"), AppUtils.unscramble("onesTo rEpdndcsnoat"));
            } catch (Exception e) {
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("VCeldpeesrriHmoseop");
                LiveEventHandler.appendAndLogError("onese=snprc ratnEodrr Tdoo", new StringBuilder(), e, logger, tag);
            }
            // This is set after the try, so the owner becomes active even when stopping the job
            // threw.
            this.owner.active = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
