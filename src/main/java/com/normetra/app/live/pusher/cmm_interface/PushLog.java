/*
 * Routes logging to whichever IPushLog was installed through setLog, kept in static fields shared
 * by every user of the INSTANCE singleton. Until a non-null log is set, every call is silently
 * dropped. d also needs setDebug(true), while e and i do not.
 */
package com.normetra.app.live.pusher.cmm_interface;

public final class PushLog {

    public static final PushLog INSTANCE = new PushLog();

    public final IPushLog getLog() {
        return PushLog.log;
    }

    public final boolean isDebug() {
        return PushLog.isDebug;
    }

    private PushLog() {
    }

    public final void setLog(IPushLog log) {
        PushLog.log = log;
    }

    public final void setDebug(boolean isDebug) {
        PushLog.isDebug = isDebug;
    }
    public final void e(String tag, String msg, Throwable throwable){
        // Reading the field into a local means the reference that passed the null check is the one
        // called, even if setLog changes the field in between.
        IPushLog log = PushLog.log;
        if (log != null) {
            // String concatenation joins the message and the throwable's text with a comma. A null
            // throwable shows as "null", and only the throwable's text is passed on, not its stack
            // trace.
            log.e(tag, msg + "," + throwable);
        }

    }
    public final void e(String tag, String msg) {
        IPushLog log = PushLog.log;
        if (log != null) {
            log.e(tag, msg);
        }

    }

    public final void i(String tag, String msg) {
        IPushLog log = PushLog.log;
        if (log != null) {
            log.i(tag, msg);
        }

    }

    public final void d(String tag, String msg) {

        if (PushLog.isDebug) {
            IPushLog log = PushLog.log;
            if (log != null) {
                log.d(tag, msg);
            }
        }
    }

    private static boolean isDebug = false;

    private static IPushLog log = null;
}
