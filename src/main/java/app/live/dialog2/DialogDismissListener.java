/*
 * Clears the owning RoomInvitePanel's pending invite each time its dialog is dismissed, so no
 * invite stays pending on the panel once the dialog closes.
 */
package app.live.dialog2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RoomInvitePanel owner;

    public DialogDismissListener(RoomInvitePanel roomInvitePanel) {
        this.owner = roomInvitePanel;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.setPendingInvite(null);
    }
}
