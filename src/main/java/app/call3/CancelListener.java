/*
 * Whenever the dialog is cancelled, reports a fixed event with CallLabels.LABEL through
 * DeviceInfoReporter, ignoring which dialog it was.
 */
package app.call3;

import android.content.DialogInterface;

import app.live.report.DeviceInfoReporter;
import analytics.CallLabels;
import app.util3.AppUtils;

public final class CancelListener implements DialogInterface.OnCancelListener {

    @Override public final void onCancel(DialogInterface dialog) {
    DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("IlnalC"), CallLabels.LABEL);
}

}
