/*
 * Posted 600 ms later by ReportClickListener to make its text view clickable again after a tap.
 */
package app.live.ui5;

import android.view.View;

public final class ReenableRunnable implements Runnable {
    public final View view;

    public ReenableRunnable(View target) {
        this.view = target;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
