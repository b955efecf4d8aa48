/*
 * Runnable that PopupDismissClickListener posts to make its view clickable again after the delay.
 */
package app.dispatch2;

import android.view.View;

public final class PopupClickReenableRunnable implements Runnable {
    public final View view;

    public PopupClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
