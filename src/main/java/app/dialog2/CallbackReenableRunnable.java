package app.dialog2;

import android.view.View;

/**
 * Re-enables the click on the captured view; posted with a 600 ms delay after a callback-dismiss.
 */
public final class CallbackReenableRunnable implements Runnable {

    public final View view;

    public CallbackReenableRunnable(View view) {
        this.view = view;
    }

    /**
     * Restores the clickability that CallbackDismissClick removed on its click.
     */
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
