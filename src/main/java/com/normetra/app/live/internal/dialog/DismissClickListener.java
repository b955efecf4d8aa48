/*
 * Click listener bound to one LayoutDirDialog at construction; any click on the view it is set on
 * dismisses that dialog, whichever view is passed in.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

import app.base.LayoutDirDialog;

/**
 * Dismisses a dialog when clicked.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final LayoutDirDialog dialog;

    public DismissClickListener(LayoutDirDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
