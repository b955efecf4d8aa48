/*
 * Turns clicks back on for the stored text view when run, ending the 600 ms lockout.
 */
package app.dranotix;

import android.view.View;

public final class TextClickReset implements Runnable {
    public final View view;

    public TextClickReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
