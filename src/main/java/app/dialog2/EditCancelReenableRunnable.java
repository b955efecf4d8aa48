package app.dialog2;

import android.view.View;

/**
 * Re-enables a captured view's click; posted with a 600 ms delay after a cancel was tapped.
 */
public final class EditCancelReenableRunnable implements Runnable {

    public final View view;

    public EditCancelReenableRunnable(View view) {
        this.view = view;
    }

    /**
     * Restores the cancel view 600 ms after the tap that disabled it.
     */
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
