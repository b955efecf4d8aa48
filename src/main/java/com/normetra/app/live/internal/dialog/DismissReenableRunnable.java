/*
 * Makes the stored view clickable again; DismissDialogClickListener posts it 600 ms after a tap.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class DismissReenableRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public DismissReenableRunnable(View view) {
        this.view = view;
    }
}
