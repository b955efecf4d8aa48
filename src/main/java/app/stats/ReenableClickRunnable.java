/*
 * Runnable that makes its stored view clickable again when it runs, used here after a posted
 * delay.
 */
package app.stats;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
