/*
 * Makes the given view clickable again; LoggedCloseClickListener posts it 600 ms after disabling
 * that view.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

public final class ReenableLoggedRunnable implements Runnable {
    public final View view;

    public ReenableLoggedRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
