/*
 * Makes the given view clickable again; FinishClickListener posts it 600 ms after disabling its
 * button.
 */
package app.pay;

import android.view.View;

public final class FinishReenableTask implements Runnable {
    public final View view;

    public FinishReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
