/*
 * Listens for a dialog cancel. On every cancel it writes a debug log line, sends one simple event
 * through EventReporter.reportSimple, and then invokes the Function0 given to the constructor. The
 * callback runs only after the event is reported.
 */
package app.dialog5;

import android.content.DialogInterface;

import app.events4.EventReporter;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.jvm.functions.Function0;

/**
 * Logs and reports the dialog cancellation, then runs the callback.
 */
public final class ExitCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 callback;

    public ExitCancelListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Logger2.Logger.d(AppUtils.unscramble("DeuprAtttReoenerolcec"), AppUtils.unscramble("rtalealprttoeeyDoPDlongmerieesnlCe"));
        EventReporter.reportSimple(AppUtils.unscramble("clseo"));
        // Runs last, so anything the callback does (for example closing the screen) happens after
        // the report.
        this.callback.invoke();
    }
}
