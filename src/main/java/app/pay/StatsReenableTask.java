/*
 * Makes the given view clickable again; StatsClickListener posts it 600 ms after disabling its
 * button.
 */
package app.pay;

import android.view.View;

public final class StatsReenableTask implements Runnable {
    public final View view;

    public StatsReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
