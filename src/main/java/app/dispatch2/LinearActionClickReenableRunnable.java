package app.dispatch2;

import android.view.View;

/**
 * Runnable that LinearActionClickListener posts to make its layout clickable again after the
 * delay.
 */
public final class LinearActionClickReenableRunnable implements Runnable {
    public final View view;

    public LinearActionClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
