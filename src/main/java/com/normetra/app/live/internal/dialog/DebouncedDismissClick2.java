/*
 * Close-button handler. It disables the button, reports an event, dismisses the dialog, and posts
 * a runnable that makes the button clickable again after 600 ms, which drops repeat taps in
 * between.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.util3.StringDecoder2;

public final class DebouncedDismissClick2 implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    public final View view;

    public DebouncedDismissClick2(ImageView view, LayoutDirDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View button = this.view;
        button.setClickable(false);
        // The event is reported before dismiss, so a close counts as reported even if dismissing
        // fails.
        EventReporter.reportCropAlt(StringDecoder2.unscramble("clseo"));

        dialog.dismiss();

        button.postDelayed(new ClickReenableRunnable(button), 600L);
    }

    /**
     * Holds only the button and restores its clickability when the delayed post runs.
     */
    public static final class ClickReenableRunnable implements Runnable {
        public final View button;

        public ClickReenableRunnable(View button) {
            this.button = button;
        }

        @Override
        public void run() {
            button.setClickable(true);
        }
    }
}
