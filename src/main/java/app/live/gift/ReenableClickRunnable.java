/*
 * Posted by ClickDebounceListener; when run, it makes the held view clickable again.
 */
package app.live.gift;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
