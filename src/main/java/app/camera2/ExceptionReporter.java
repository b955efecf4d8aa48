package app.camera2;

import Hashing.ListAppender;

import app.analytics2.EventBuilder;
import app.live.screen.TimerStateHandler;
import app.log.Logs;
import app.logging.ThrowableLogs;
import app.util3.AppUtils;
import app.util3.Logger2;

import rYo.C0_2;

/**
 * On an uncaught throwable, notifies the callback on the session's main handler and sends a
 * diagnostics event.
 */
public final class ExceptionReporter extends rEv.aB implements C0_2 {

    public final CameraSessionThread session;
    public final kotlin.jvm.functions.Function2 callback;

    public ExceptionReporter(CameraSessionThread session, TimerStateHandler callback) {
        super(C0_2.aB.y);
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void sP(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("xaHrml-eCearpseh");
        ThrowableLogs.appendAndLog("rdr coe", new StringBuilder(), th, logger, tag);
        CameraSessionThread session = this.session;
        // Posted rather than called, so the callback runs on the handler's thread and not on the
        // thread that failed.
        session.mainHandler.post(new CallbackRunnable(this.callback));
        EventBuilder event = new EventBuilder(AppUtils.unscramble("anoicoderrt_c"));
        // A null message is sent as the string "null" via String.valueOf.
        event.putParam(ListAppender.appendAndDecode("rdorreoc_rer", event, AppUtils.unscramble("scuia_tnbo"), "erorr"), String.valueOf(th.getMessage()));
        event.putParam(AppUtils.unscramble("cdi"), session.cameraId);
        event.putParam(AppUtils.unscramble("rsrevee"), String.valueOf(session.diagnosticValue));
        Logs.Defaults.send(event, false, 3);
    }
}
