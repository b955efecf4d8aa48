/*
 * Passes a dialog cancel on to DialogCallback.onCancel, which takes no arguments, so the callback
 * cannot tell which dialog was cancelled.
 */
package ui.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogCallback callback;

    public CancelListener(DialogCallback callback, Dialog dialog) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        callback.onCancel();
    }
}
