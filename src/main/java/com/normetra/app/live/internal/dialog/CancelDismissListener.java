package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import app.live.feature.FeatureDialogCallback;

/**
 * Any cancel is forwarded to presenter.onAction with the dialog given at construction, not the
 * DialogInterface argument.
 */
public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final DialogCallback presenter;
    public final Dialog dialog;

    public CancelDismissListener(FeatureDialogCallback presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.onAction(this.dialog);
    }
}
