/*
 * Runnable that DailyTaskClickListener posts; it makes the captured view clickable again after the
 * tap lockout.
 */
package dailytask;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View view;

    public ClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
