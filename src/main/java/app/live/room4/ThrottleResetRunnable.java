package app.live.room4;

import android.view.View;

/**
 * Helper runnable to re-enable clicking on the throttled view.
 */
public final class ThrottleResetRunnable implements Runnable {

    public final View view;

    public ThrottleResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Undoes the setClickable(false) done by ThrottledClickListener.
        view.setClickable(true);
    }
}
