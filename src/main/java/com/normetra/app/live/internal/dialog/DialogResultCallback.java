/*
 * Reports a dialog outcome: either cancelled, or a result carrying the dialog and an integer.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;

public interface DialogResultCallback {
    void onCanceled();

    void onResult(Dialog dialog, Integer num);
}
