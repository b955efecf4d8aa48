package app.dialog2;

import android.view.View;

/**
 * Re-enables the click on the captured view; posted with a 600 ms delay after a boolean-callback click.
 */
public final class BoolClickReenableRunnable implements Runnable {

    public final View view;

    public BoolClickReenableRunnable(View view) {
        this.view = view;
    }

    /**
     * Undoes the setClickable(false) from BooleanCallbackClick after the 600 ms delay.
     */
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
