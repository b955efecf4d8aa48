/*
 * Runnable that makes its view clickable again; ClickDisableListener posts it after disabling the
 * view.
 */
package app.live.flow;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public ReenableClickRunnable(View view) {
        this.view = view;
    }
}
