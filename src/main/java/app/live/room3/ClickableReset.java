package app.live.room3;

import android.view.View;

/**
 * Resets View.setClickable(true) after delay — companion to ClickDebouncer.
 */
public final class ClickableReset implements Runnable {

    public final View view;

    public ClickableReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Runs from ClickDebouncer's 600 ms postDelayed and turns clicks on again.
        view.setClickable(true);
    }
}
