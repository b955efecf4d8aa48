/*
 * Adapts a no-argument Kotlin function to a dialog cancel listener, so that cancelling the dialog
 * runs the stored callback.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Function0 callback;

    public CancelCallbackListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The dialog argument is ignored, and the callback's return value is dropped.
        this.callback.invoke();
    }
}
