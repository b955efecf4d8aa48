/*
 * Makes a view clickable again, ending the click lockout that WallItemClickListener starts.
 */
package app.live.content;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    @Override
    public void run() {
        View target = this.view;
        target.setClickable(true);
    }

    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }
}
