/*
 * Runnable posted by FansRankClickListener that makes its button clickable again after the 600 ms
 * delay.
 */
package app.live.room4;

import android.view.View;

public final class ClickReenableTask implements Runnable {

    public final View view;

    public ClickReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
