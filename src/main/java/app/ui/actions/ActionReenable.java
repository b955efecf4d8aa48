package app.ui.actions;

import android.view.View;

/**
 * Makes the view clickable again after the debounce delay.
 */
public final class ActionReenable implements Runnable {

    public final View view;

    public ActionReenable(View view) {
        this.view = view;
    }

    /**
     * Runs 600 ms after ActionClickListener2 disables the view and restores clickability.
     */
    @Override
    public void run() {
        view.setClickable(true);
    }
}
