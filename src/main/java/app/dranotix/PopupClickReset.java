/*
 * Turns clicks back on for the stored view when run, ending the 600 ms lockout set by
 * PopupDismissClickListener.
 */
package app.dranotix;

import android.view.View;

public final class PopupClickReset implements Runnable {
    public final View view;

    public PopupClickReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
