package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import ui.dialog2.DialogTextCallback;

/**
 * Any cancel is forwarded to presenter.onCancelled with the dialog given at construction, not the
 * DialogInterface argument.
 */
public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final DialogTextCallback presenter;
    public final Dialog dialog;

    public CancelDismissListener(DialogTextCallback presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.onCancelled(this.dialog);
    }
}
