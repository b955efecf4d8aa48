/*
 * Makes the given view clickable again; SlideDownDismissListener posts it 600 ms after starting
 * the slide-out animation.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class ReenableAfterSlideRunnable implements Runnable {
    public final View view;

    public ReenableAfterSlideRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
