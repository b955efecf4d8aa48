/*
 * Runs LivePlayerActivity.rotateGoodCases on a click, then blocks further clicks on the stored
 * view for 600 ms. EnableClickRunnable re-enables the view.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.LivePlayerActivity;

import android.view.View;
import android.widget.TextView;

public final class ThrottledClickListener2 implements View.OnClickListener {
    public final View view;
    public final LivePlayerActivity activity;

    public ThrottledClickListener2(TextView view, LivePlayerActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // The view passed to the constructor is disabled, not the one passed to onClick. While it
        // is unclickable it ignores taps, so a burst of taps rotates only once.
        view2.setClickable(false);
        LivePlayerActivity.rotateGoodCases(this.activity);
        // Queued on the view's own message queue, it makes the view clickable again after 600 ms.
        view2.postDelayed(new EnableClickRunnable(view2), 600L);
    }

    /** Makes the view clickable again after the throttle delay. */
    public static final class EnableClickRunnable implements Runnable {
        public final View view;

        public EnableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
