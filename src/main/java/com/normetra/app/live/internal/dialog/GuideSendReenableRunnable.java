/*
 * Makes the stored view clickable again; GuideSendClickListener posts it 600 ms after a tap.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class GuideSendReenableRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public GuideSendReenableRunnable(View view) {
        this.view = view;
    }
}
