package app.dialog2;

import android.view.View;

/**
 * Re-enables a captured view's click; posted with a 600 ms delay after a confirm was tapped.
 */
public final class EditConfirmReenableRunnable implements Runnable {

    public final View view;

    public EditConfirmReenableRunnable(View view) {
        this.view = view;
    }

    /**
     * Restores the OK view after the delay, so another confirm can go through.
     */
    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
