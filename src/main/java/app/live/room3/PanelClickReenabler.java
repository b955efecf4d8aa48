/*
 * Runnable that restores clickability on its view; TaskCollectClickListener posts it 600 ms after
 * disabling the frame.
 */
package app.live.room3;

import android.view.View;

public final class PanelClickReenabler implements Runnable {
    public final View view;

    public PanelClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
