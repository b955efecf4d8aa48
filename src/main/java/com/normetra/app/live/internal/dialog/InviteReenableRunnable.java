/*
 * Makes the stored view clickable again when run; InviteDialogClickListener posts it 600 ms after
 * disabling the view.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class InviteReenableRunnable implements Runnable {
    public final View view;

    public InviteReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
