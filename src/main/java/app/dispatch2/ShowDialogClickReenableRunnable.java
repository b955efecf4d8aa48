package app.dispatch2;

import android.view.View;

/**
 * Runnable that ShowDialogClickListener posts to make its layout clickable again after the delay.
 */
public final class ShowDialogClickReenableRunnable implements Runnable {
    public final View view;

    public ShowDialogClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
