/*
 * Opens WebPayActivity from a dialog button, closes the dialog, and keeps the given view
 * unclickable for 600 ms after each click.
 */
package com.normetra.app.live.internal.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.main.home.ui.entry.WebPayActivity;
import app.base.LayoutDirDialog;

public final class ClickDebounceDismiss implements View.OnClickListener {

    public final View target;
    public final Context context;
    public final LayoutDirDialog dialog;

    public ClickDebounceDismiss(TextView textView, FragmentActivity context, LayoutDirDialog dialog) {
        this.target = textView;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final View target = this.target;
        // Clickability goes off before the launch and dismiss, so the view ignores taps while they
        // run, and only the runnable posted at the end turns it back on.
        target.setClickable(false);
        String tag = WebPayActivity.TAG;
        WebPayActivity.Launcher.start(this.context, WebPayActivity.DEFAULT_TYPE, false, null, null, null, 60);
        this.dialog.dismiss();
        target.postDelayed(new ReenableClickRunnable(target), 600L);
    }

    /**
     * Restores clickability on the view it was given when the 600 ms delay ends.
     */
    private static final class ReenableClickRunnable implements Runnable {
        private final View view;

        public ReenableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            this.view.setClickable(true);
        }
    }
}
