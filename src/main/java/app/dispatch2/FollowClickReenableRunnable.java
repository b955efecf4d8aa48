package app.dispatch2;

import android.view.View;

/**
 * Restores the clickability that FollowClickListener turned off, 600 ms after the click.
 */
public final class FollowClickReenableRunnable implements Runnable {
    public final View view;

    public FollowClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
