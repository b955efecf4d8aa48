/*
 * Closes a dialog when a text view is tapped. The view is made unclickable first, and
 * ReenableCloseRunnable restores it 600 ms later, so further taps in that window are ignored.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final View view;

    public CloseDialogClickListener(TextView textView, LayoutDirDialog layoutDirDialog) {
        this.view = textView;
        this.dialog = layoutDirDialog;
    }

    public final LayoutDirDialog dialog;

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        this.dialog.dismiss();
        view.postDelayed(new ReenableCloseRunnable(view), 600L);
    }
}
