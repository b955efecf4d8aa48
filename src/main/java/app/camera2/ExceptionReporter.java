/*
 * Acts as a coroutine exception handler for camera work, so any throwable that reaches it is
 * logged, reported to the caller and sent as an analytics event. The caller's two-argument
 * callback is wrapped in a CallbackRunnable and posted to the session's main handler, so it runs
 * on that handler's thread with false, not on the failing coroutine's thread. The event records
 * the throwable's message, the session's camera id and its front-camera flag.
 */
package app.camera2;

import Hashing.ListAppender;

import app.analytics2.EventBuilder;
import app.live.screen.TimerStateHandler;
import app.log.Logs;
import collections.MapAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final CameraSessionThread session;
    public final kotlin.jvm.functions.Function2 callback;

    public ExceptionReporter(CameraSessionThread session, TimerStateHandler callback) {
        super(CoroutineExceptionHandler.Key);
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("xaHrml-eCearpseh");
        MapAppender.append("rdr coe", new StringBuilder(), th, logger, tag);
        CameraSessionThread session = this.session;
        session.mainHandler.post(new CallbackRunnable(this.callback));
        EventBuilder event = new EventBuilder(AppUtils.unscramble("anoicoderrt_c"));
        // String.valueOf turns a null message into the text null instead of failing.
        event.putParam(ListAppender.appendAndDecode("rdorreoc_rer", event, AppUtils.unscramble("scuia_tnbo"), "erorr"), String.valueOf(th.getMessage()));
        event.putParam(AppUtils.unscramble("cdi"), session.cameraId);
        event.putParam(AppUtils.unscramble("rsrevee"), String.valueOf(session.useFrontCamera));
        Logs.Defaults.send(event, false, 3);
    }
}
