/*
 * Ties a coroutine Job to a dialog: each dismissal of the dialog, for whatever cause, cancels the
 * job.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;

public final class CancelOnDismissListener implements DialogInterface.OnDismissListener {

    public final Job job;

    public CancelOnDismissListener(Job job) {
        this.job = job;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.job.cancel(null);
    }
}
