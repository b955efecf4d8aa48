/*
 * Makes its stored view clickable again once FinishClickListener's 600 ms delay has passed.
 */
package app.ui3;

import android.view.View;

public final class FinishClickReenableTask implements Runnable {
    public final View view;

    public FinishClickReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
