/*
 * Posted by TextClickDebounceListener; when run, it restores clickability on the held text view.
 */
package app.live.gift;

import android.view.View;

public final class ReenableTextClickRunnable implements Runnable {
    public final View view;

    public ReenableTextClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
