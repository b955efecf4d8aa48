/*
 * Closes the stored dialog when its view is clicked.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

import app.base.LayoutDirDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int variant;
    public final LayoutDirDialog dialog;

    public DialogDismissClickListener(LayoutDirDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the dialog, so variant does not change the outcome: 0 and every
        // other value end in dismiss.
        switch (this.variant) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
