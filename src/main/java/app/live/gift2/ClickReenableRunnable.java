/*
 * Runnable that makes the held view clickable again; SlideOutClickListener posts it 600 ms after
 * disabling clicks on that view.
 */
package app.live.gift2;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View target;

    public ClickReenableRunnable(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        this.target.setClickable(true);
    }
}
