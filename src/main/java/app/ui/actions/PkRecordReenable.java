package app.ui.actions;

import android.view.View;

/**
 * Makes the view clickable again after the debounce delay.
 */
public final class PkRecordReenable implements Runnable {

    public final View view;

    public PkRecordReenable(View view) {
        this.view = view;
    }

    /**
     * Posted 600 ms after a PK record click to undo setClickable(false).
     */
    @Override
    public void run() {
        view.setClickable(true);
    }
}
