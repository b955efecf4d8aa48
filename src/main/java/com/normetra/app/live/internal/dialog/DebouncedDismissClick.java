/*
 * Closes a RewardListDialog from an image button and keeps that image unclickable for 600 ms after
 * each click.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

public final class DebouncedDismissClick implements View.OnClickListener {

    public final View target;
    public final RewardListDialog dialog;

    public DebouncedDismissClick(ImageView imageView, RewardListDialog dialog) {
        this.target = imageView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final View target = this.target;
        // Clicks are turned off before the dismiss and turned back on by the posted runnable, so
        // taps on the image within the 600 ms window do nothing.
        target.setClickable(false);
        this.dialog.dismissAllowingStateLoss();
        target.postDelayed(new ReenableClickRunnable(target), 600L);
    }

    private static final class ReenableClickRunnable implements Runnable {
        private final View view;

        public ReenableClickRunnable(View view) {
            this.view = view;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.view.setClickable(true);
        }
    }
}
