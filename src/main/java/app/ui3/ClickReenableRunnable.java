/*
 * Makes a captured view clickable again, ending the temporary click block that
 * ThrottledClickListener sets.
 */
package app.ui3;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View target;

    public ClickReenableRunnable(View view) {
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.setClickable(true);
    }
}
