package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The error dialog's OK button (ErrorDialogHelper, type 1): closes the dialog while its activity is
 * still alive.
 */
public final class ErrorDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;
    public final Dialog dialog;

    public ErrorDialogClickListener(int type, Activity activity, Dialog dialog) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
