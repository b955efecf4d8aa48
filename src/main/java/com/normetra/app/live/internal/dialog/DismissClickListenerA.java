/*
 * Dismisses the given dialog on any click. Both branches of the action switch call dismiss, so
 * every action value has the same effect.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

import app.base.LayoutDirDialog;

public final class DismissClickListenerA implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    /**
     * Selects a switch branch only; no branch behaves differently.
     */
    public final int action;

    public DismissClickListenerA(LayoutDirDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
