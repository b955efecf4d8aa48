package com.normetra.app.live.internal.dialog;

import android.view.View;

/**
 * Posted by DelayedDismissClickListener; restores clickability when the 600 ms lockout ends.
 */
public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
