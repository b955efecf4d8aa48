/*
 * On dialog cancel, logs an error that includes the stored flag, reports a coded failure with code
 * -1 and the stored source, then calls ThemeDebug.logDebugIfEnabled.
 */
package app.auth2;

import android.content.DialogInterface;

import app.analytics4.AnalyticsReporter;
import app.ui.theme.ThemeDebug;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    /**
     * Set from the constructor's cancelable argument and used only in the error log text.
     */
    public final boolean flag;
    /**
     * Passed as the third argument of the failure report.
     */
    public final String source;

    public CancelDialogListener(boolean cancelable, String source) {
        this.flag = cancelable;
        this.source = source;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Logger2 instance = Logger2.INSTANCE;
        String unscramble = AppUtils.unscramble("GenigicLrlvgoooeeS");
        String unscramble2 = AppUtils.unscramble("Gevbyoloia D piroAlrgliAElriogatai");
        Logger2.error(unscramble, unscramble2 + this.flag);
        AnalyticsReporter.reportCodedFailure(-1, AppUtils.unscramble("grapdealCgpecUn"), this.source, AppUtils.unscramble("ggl_onpi"), AppUtils.unscramble(""));
        ThemeDebug.logDebugIfEnabled();
    }
}
