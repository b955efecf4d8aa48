/*
 * When its dialog is dismissed, drops every view and dialog reference the DialogViewHolder holds.
 * The dismissed views are then no longer reachable through the holder, and a later refresh returns
 * at once because rootView is null.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

public final class HolderResetDismissListener implements DialogInterface.OnDismissListener {
    public final DialogViewHolder holder;

    public HolderResetDismissListener(DialogViewHolder dialogViewHolder) {
        this.holder = dialogViewHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogViewHolder dialogViewHolder = this.holder;
        // Throws NullPointerException for a null holder before any field is touched.
        dialogViewHolder.getClass();
        dialogViewHolder.dialog = null;
        dialogViewHolder.rootView = null;
        dialogViewHolder.summaryView = null;
        dialogViewHolder.primaryLabel = null;
        dialogViewHolder.primaryValue = null;
        dialogViewHolder.primaryIcon = null;
        dialogViewHolder.secondaryLabel = null;
        dialogViewHolder.secondaryValue = null;
        dialogViewHolder.secondaryIcon = null;
        dialogViewHolder.tertiaryLabel = null;
        dialogViewHolder.tertiaryValue = null;
        dialogViewHolder.tertiaryIcon = null;
        dialogViewHolder.hintView = null;
        dialogViewHolder.hintIcon = null;
    }
}
