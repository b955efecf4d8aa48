/*
 * Turns clicks back on for the stored view when run, ending the 600 ms tap lockout.
 */
package app.dranotix;

import android.view.View;

public final class ClickReset implements Runnable {
    public final View button;

    public ClickReset(View view) {
        this.button = view;
    }

    @Override
    public final void run() {
        this.button.setClickable(true);
    }
}
