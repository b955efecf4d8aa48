/*
 * Cancel listener whose behaviour is chosen by the switchId passed at construction. With 0 it
 * reports one detail event to DeviceInfoReporter and then finishes all activities. Any other value
 * only reports a different event.
 */
package app.callback3;

import android.content.DialogInterface;

import analytics.CallLabels;

import app.util3.AppUtils;
import app.util3.ActivityStack;

import app.live.report.DeviceInfoReporter;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int switchId;

    public DialogCancelListener(int i) {
        this.switchId = i;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        switch (this.switchId) {

            case 0:
                // The report is issued before activities are torn down by the next call.
                DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("uieofs_nr"), CallLabels.LABEL);
                ActivityStack.finishAllActivities();
                break;
            default:
                DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("na_tclel"), CallLabels.LABEL);
                break;
        }
    }

}
