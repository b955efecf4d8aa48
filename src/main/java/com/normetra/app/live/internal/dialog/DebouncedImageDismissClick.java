/*
 * Dismisses a dialog when an image is tapped, without reporting any event. Repeat taps are blocked
 * by leaving the button unclickable for 600 ms, until a posted runnable restores it.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;

public final class DebouncedImageDismissClick implements View.OnClickListener {
    public final View view;
    public final LayoutDirDialog dialog;

    public DebouncedImageDismissClick(ImageView view, LayoutDirDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View button = this.view;
        // The view from the constructor, not the clicked view v, is disabled here and re-enabled
        // later.
        button.setClickable(false);

        dialog.dismiss();

        button.postDelayed(new ClickReenableRunnable(button), 600L);
    }

    /**
     * Holds only the button and makes it clickable again when run.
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
