/*
 * Installs a process-wide uncaught-exception handler. For crashes whose stack trace text contains
 * two marker strings, it logs a description naming the package, thread and process, and sends an
 * exception report. It then passes the throwable to the previous default handler, if one existed.
 * Each call to installHandler wraps whatever handler is current at that moment, so calling it
 * twice chains two of these handlers.
 */
package com.netease.nimlib.support;

import static app.util3.AppUtils.unscramble;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.types.PageType;
import com.netease.nimlib.sdk.util.NIMUtil;

public class CrashHandler {

    public static void installHandler(final Context context) {
        // The earlier handler is captured before being replaced. Without the delegation further
        // down, it would never see the crash.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Reporting sits in its own try block, so a failure while logging or reporting
                // cannot skip the delegation in the second block.
                try {
                    String stackTrace = Log.getStackTraceString(throwable);
                    if (stackTrace.contains(unscramble("ceetmsaone.")) && stackTrace.contains(unscramble("nmi"))) {
                        String info = unscramble("***r****e**  **h *a**r***\nd****s***ah:*c**T* ") +
                                context.getPackageName() + unscramble("/") + thread.getName() + unscramble(" o:r eP cs s") +
                                NIMUtil.getProcessName(context) + unscramble(" **");
                        LogFacade.logVerbose(unscramble("APP"), info, throwable);

                        CommonUtil.randomUuidNoDash();
                        // Report crash information
                        ReportHelper.sendPage(PageType.Exception, throwable.getMessage(), stackTrace, info);
                    }
                } catch (Throwable t) {
                    LogFacade.logVerbose(unscramble("NanihesrarCHlmd"), unscramble("c rtnaoh:dcgei") + t, t);
                }
                try {
                    if (oldHandler != null) {
                        oldHandler.uncaughtException(thread, throwable);
                    }
                } catch (Throwable t) {
                    LogFacade.logVerbose(unscramble("NanihesrarCHlmd"), unscramble("c ecdh: nftia") + t, t);
                }
            }
        });
    }
}
