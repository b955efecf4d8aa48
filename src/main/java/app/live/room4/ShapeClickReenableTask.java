/*
 * Runnable posted by ShapeClickListener that makes the cover image clickable again when it runs.
 */
package app.live.room4;

import android.view.View;

public final class ShapeClickReenableTask implements Runnable {

    public final View view;

    public ShapeClickReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
