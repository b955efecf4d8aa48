/*
 * Handles dialog cancellation in one of two ways, chosen by the kind passed at construction: kind
 * 0 writes an error log line, and any other kind sends a device-info report tagged with
 * CallLabels.LABEL.
 */
package app.live.screen;

import android.content.DialogInterface;

import analytics.CallLabels;

import app.live.report.DeviceInfoReporter;

import app.util3.Logger2;
import app.util3.AppUtils;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                int i = LiveRoomFragment.requestCode;
                Logger2.INSTANCE.e(AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
                        AppUtils.unscramble("rdps ereinorne cNscowlcoiam"));
                break;

            default:
                // Every non-zero kind reaches this branch, including negative ones.
                DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("na_tclel"), CallLabels.LABEL);
                break;
        }
    }
}
