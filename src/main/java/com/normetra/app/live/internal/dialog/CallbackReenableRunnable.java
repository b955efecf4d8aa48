/*
 * Runnable posted by CallbackClickListener that makes the stored view clickable again, ending its
 * 600 ms click lock.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class CallbackReenableRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public CallbackReenableRunnable(View view) {
        this.view = view;
    }
}
