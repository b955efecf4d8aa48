/*
 * Passes a dialog cancel on to DialogTextCallback.onCancelled. It hands over the dialog given at
 * construction, not the DialogInterface the system supplies.
 */
package ui.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;


import app.base.LayoutDirDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogTextCallback callback;
    public final Dialog dialog;

    public DialogCancelListener(DialogTextCallback callback, LayoutDirDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        callback.onCancelled(dialog);
    }
}
