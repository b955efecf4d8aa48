/*
 * On dialog cancel, sends one fixed event with CallLabels.LABEL to DeviceInfoReporter; the dialog
 * argument is ignored.
 */
package app.call3;

import android.content.DialogInterface;

import app.live.report.DeviceInfoReporter;
import analytics.CallLabels;
import app.util3.AppUtils;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {

    @Override public final void onCancel(DialogInterface dialog){DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("IlnalC"), CallLabels.LABEL);}
}
