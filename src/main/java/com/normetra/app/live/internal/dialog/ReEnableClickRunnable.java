/*
 * Makes a view clickable again; ThrottledClickListener posts it with a delay to end its click
 * lockout.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class ReEnableClickRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public ReEnableClickRunnable(View view) {
        this.view = view;
    }
}
