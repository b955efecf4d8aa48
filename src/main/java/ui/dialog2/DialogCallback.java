/*
 * Receives a dialog's confirm, negative, cancel, dismiss and show events.
 */
package ui.dialog2;

import android.app.Dialog;

public interface DialogCallback {
    void onConfirmed();

    void onNegative();

    void onCancel();

    void onDismissed(Dialog dialog);

    void onShown(Dialog dialog);
}
