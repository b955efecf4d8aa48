/*
 * Turns a dialog cancel into a call of a stored no-argument Kotlin function.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelInvokeListener implements DialogInterface.OnCancelListener {
    public final Function0 callback;

    public CancelInvokeListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Runs on each cancel. The callback gets no arguments, and whatever it returns is
        // discarded.
        this.callback.invoke();
    }
}
