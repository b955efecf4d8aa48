package app.live.room4;

import android.view.View;

/**
 * Helper runnable to re-enable clicking on the throttled view.
 */
public final class ImageResetRunnable implements Runnable {

    public final View view;

    public ImageResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Undoes the setClickable(false) done by ImageClickListener.
        view.setClickable(true);
    }
}
