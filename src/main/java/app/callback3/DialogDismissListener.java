/*
 * Dismiss listener shared by two kinds of owner, chosen by switchId. With 0, ref is a
 * WebViewActivity and only its loadingDialog reference is cleared. With any other value, ref is a
 * DialogViewController: its own dismiss listener gets the event, the inner dialog of its holder is
 * dismissed, and then all three of its references are cleared.
 */
package app.callback3;

import app.home.register.WebViewActivity;

import android.app.Dialog;
import android.content.DialogInterface;

import com.normetra.app.live.internal.dialog.DialogViewController;
import com.normetra.app.live.internal.dialog.DialogViewHolder;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int switchId;
    /**
     * The runtime type of ref must match switchId; a mismatch throws ClassCastException when the
     * dialog is dismissed.
     */
    public final Object ref;

    public DialogDismissListener(Object ref, int i) {
        this.switchId = i;
        this.ref = ref;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.switchId) {

            case 0:
                ((WebViewActivity) this.ref).loadingDialog = null;

                break;
            default: {
                DialogViewController controller = (DialogViewController) this.ref;
                // The event is forwarded before the fields below are nulled, so the outer listener
                // still sees the controller with its references in place.
                DialogInterface.OnDismissListener listener = controller.onDismissListener;

                if (listener != null) {
                    listener.onDismiss(dialog);
                }

                DialogViewHolder holder = controller.callback;
                if (holder != null) {
                    Dialog innerDialog = holder.dialog;


                    if (innerDialog != null) {
                        innerDialog.dismiss();
                    }
                }

                // Nulling callback, dialog and onDismissListener means a later dismiss through
                // this controller has nothing to forward and no inner dialog to dismiss again.
                controller.callback = null;
                controller.dialog = null;
                controller.onDismissListener = null;
                break;
            }
        }
    }
}
