/*
 * Receives a dialog's cancel, or a confirmed string together with its dialog.
 */
package ui.dialog2;

import android.app.Dialog;

public interface DialogTextCallback {
    void onCancelled(Dialog dialog);

    void onTextConfirmed(Dialog dialog, String input);
}
