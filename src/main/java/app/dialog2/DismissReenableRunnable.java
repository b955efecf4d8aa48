package app.dialog2;

import android.view.View;

/**
 * Re-enables the click on the captured view; posted with a 600 ms delay.
 */
public final class DismissReenableRunnable implements Runnable {

    public final View view;

    public DismissReenableRunnable(View view) {
        this.view = view;
    }

    /**
     * Restores the clickability that DismissOnClick removed on its click.
     */
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
