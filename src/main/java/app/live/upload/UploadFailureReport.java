/*
 * Shows an upload error in the upload view model and records an analytics event built for filePath
 * with a type/message pair. It then flushes the event through Reporter. MediaUploadTask runs it on
 * the main dispatcher after putFile fails.
 */
package app.live.upload;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.live.dispatch.RoomUtils;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UploadFailureReport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadViewModel uploadViewModel;
    public final String filePath;

    public UploadFailureReport(UploadViewModel uploadViewModel, String filePath, Continuation<? super UploadFailureReport> continuation) {
        super(2, (Continuation) continuation);
        this.uploadViewModel = uploadViewModel;
        this.filePath = filePath;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new UploadFailureReport(this.uploadViewModel, this.filePath, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((UploadFailureReport) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The body has no suspension point, so there is no label field and every call is a single
        // pass that rethrows a failed input first.
        ResultKt.throwOnFailure($result);
        String errorType = AppUtils.unscramble("udei6  2afpd0oo.lliav");
        // The same errorType string goes to the error display and into the event, so both carry
        // identical text.
        this.uploadViewModel.showUploadError(errorType, null);
        EventBuilder event = new EventBuilder(this.filePath);
        RoomUtils.sendPair("udloiadafel_p", event, AppUtils.unscramble("type"), "egrMsr", errorType);
        Reporter.Defaults.flush(event, false, 3);
        return Unit.INSTANCE;
    }
}
