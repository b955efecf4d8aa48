/*
 * Restores clickability of the stored view after ImageSecondaryClickListener's 600 ms delay.
 */
package app.ui3;

import android.view.View;

public final class SecondaryClickReenableTask implements Runnable {
    public final View view;

    public SecondaryClickReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
