/*
 * Posted by AnchorSpecieClickListener 600 ms after a tap; it makes the view clickable again,
 * ending the window in which taps are ignored.
 */
package app.live.game;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View target) {
        this.view = target;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
