package app.upload2;

import app.media.player.MediaExportJob;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;

/**
 * Coroutine body that cancels the owner's export job. A failure while cancelling is logged and
 * swallowed, so the coroutine always completes normally.
 */
public final class SessionCloser extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPickerController owner;

    public SessionCloser(MediaPickerController controller, kotlin.coroutines.Continuation<? super SessionCloser> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SessionCloser(this.owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionCloser) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            MediaExportJob exportJob = this.owner.pictureSelector.session;
            // When there is no export job there is nothing to cancel, and the step is skipped
            // rather than treated as an error.
            if (exportJob != null) {
                exportJob.cancel();
            }
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("VCeldpeesrriHmoseop");
            LiveEventHandler.appendAndLogError("oee=arerlr eoRsn", new StringBuilder(), e, logger, tag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
