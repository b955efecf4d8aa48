/*
 * Reports a failed upload: it shows an upload error through the view model and sends an analytics
 * event with the status "0", the media type and the size. CheckUploadHandler awaits it on the main
 * dispatcher when putFile returns false.
 */
package app.live.upload;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadViewModel handler;
    public final String type;
    public final long size;

    public ReportEvent(UploadViewModel uploadViewModel, String str, long size, Continuation<? super ReportEvent> continuation) {
        super(2, (Continuation) continuation);
        this.handler=uploadViewModel;
        this.type=str;
        this.size=size;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportEvent(this.handler, this.type, this.size, (Continuation) continuation);
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        return ((ReportEvent) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The same text is shown to the user and sent as the event message, so both always match.
        String str = AppUtils.unscramble("uduiadpllooaflc  ");
        this.handler.showUploadError(str, null);
        EventBuilder event = new EventBuilder(AppUtils.unscramble("iudlroaeslln__oeap_gyfr"));
        // Status is the fixed string "0" on this path; size goes out as its decimal string, so
        // 2048 becomes "2048".
        event.putParam(AppUtils.unscramble("ssttua"), "0");
        event.putParam(AppUtils.unscramble("type"), this.type);
        event.putParam(AppUtils.unscramble("size"), String.valueOf(this.size));
        event.putParam(AppUtils.unscramble("mgs"), AppUtils.unscramble("uduiadpllooaflc  "));
        // Sent through Reporter.Defaults, whereas the avatar flow sends its events through
        // Reporter.Logs.
        Reporter.Defaults.flush(event, false, 3);
        return Unit.INSTANCE;
    }
}
