package app.ui.actions;

import android.view.View;

/**
 * Makes the view clickable again after the debounce delay.
 */
public final class DismissReenable implements Runnable {

    public final View view;

    public DismissReenable(View view) {
        this.view = view;
    }

    /**
     * Restores the view that DismissingActionClickListener disabled 600 ms earlier.
     */
    @Override
    public void run() {
        view.setClickable(true);
    }
}
