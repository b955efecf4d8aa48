package app.dialog2;

import android.view.View;

/**
 * Re-enables the click on the captured view; posted with a 600 ms delay.
 */
public final class ReenableClickRunnable implements Runnable {

    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    /**
     * Undoes the setClickable(false) that was done before the dialog was dismissed.
     */
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
