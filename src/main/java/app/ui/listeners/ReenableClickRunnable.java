/*
 * A Runnable that makes its stored view clickable again. ThrottledClickListener posts it after a
 * delay to end its click lock.
 */
package app.ui.listeners;

import android.view.View;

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
