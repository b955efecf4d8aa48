/*
 * Click listener whose behavior is chosen by an integer type code fixed at construction. Code 0
 * reads the target as payment extra parameters and the dialog as a LayoutDirDialog, reports an
 * event tagged with those parameters, then dismisses the dialog. Any other code reads the target
 * as a picture preview activity and dismisses the dialog only while that activity is not
 * finishing. A target of the wrong class for its code throws a ClassCastException on click.
 */
package ui.dialog2;

import android.app.Dialog;
import android.view.View;

import com.luck.picture.lib.PictureExternalPreviewActivity;

import app.base.LayoutDirDialog;

import app.events4.EventReporter;

import app.util3.AppUtils;

import pay4.PayExtraParams;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Dialog dialog;

    public ActionClickListener(Object target, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        Object target = this.target;
        // PromoDialogFactory builds this listener with code 0 for its cancel view.
        switch (type) {
            case 0:
                PayExtraParams params = (PayExtraParams) target;
                LayoutDirDialog dialog2 = (LayoutDirDialog) dialog;
                EventReporter.reportLongDefaults(AppUtils.unscramble("rearpie_egtve"), AppUtils.unscramble("reausveei_epsgrcct_se"), null, null, null, null, null, null, null, null, null, null, params.eventTag, null, null, params.eventExtra, null, null, null, null, null, null, null, null, 16740348);
                dialog2.dismiss();
                return;
            default:
                PictureExternalPreviewActivity activity = (PictureExternalPreviewActivity) target;
                int n = PictureExternalPreviewActivity.zh;
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
