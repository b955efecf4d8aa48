/*
 * Makes the stored view clickable again when run, undoing the disable done by
 * RewardConfirmClickListener.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class ConfirmReenableRunnable implements Runnable {
    public final View view;

    public ConfirmReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
