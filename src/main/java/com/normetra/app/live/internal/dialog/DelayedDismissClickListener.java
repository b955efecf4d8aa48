package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

// Dismisses the dialog and keeps the button unclickable for 600 ms to block repeated taps.
public final class DelayedDismissClickListener implements View.OnClickListener {
    public final View view;          // anchor View via whose handler we post the delayed re-enable
    public final LayoutDirDialog dialog;

    public DelayedDismissClickListener(TextView view, LayoutDirDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        // Disabled before dismissing so a repeated tap cannot dismiss again while the lockout
        // lasts.
        view.setClickable(false);
        dialog.dismiss();
        // Posted through the view's own handler, so clickability returns on the UI thread 600 ms
        // later.
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
