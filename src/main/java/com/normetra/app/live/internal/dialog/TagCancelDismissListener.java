/*
 * Runs when a dialog is dismissed. It clears CouponDialogManager.dialogShown and cancels any Job
 * kept in a TextView's tag; CouponAnimListener stores its countdown Job there. It then resumes a
 * waiting coroutine with true and emits on DismissEvents.dismissFlow.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import events.DismissEvents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class TagCancelDismissListener implements DialogInterface.OnDismissListener {

    public final TextView tagHolder;
    public final Continuation<Boolean> continuation;

    public TagCancelDismissListener(TextView tagHolder, Continuation<Boolean> continuation) {
        this.tagHolder = tagHolder;
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        CouponDialogManager.dialogShown = false;
        Object tag = this.tagHolder.getTag();
        if (tag != null && (tag instanceof Job)) {
            ((Job) tag).cancel(null);
        }
        // The continuation may be null, and then only the flag, the job and the event are handled.
        Continuation<Boolean> cont = this.continuation;
        if (cont != null) {
            cont.resumeWith(Boolean.TRUE);
        }
        DismissEvents.dismissFlow.emit(Unit.INSTANCE);
    }
}
