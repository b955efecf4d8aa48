/*
 * Runnable that makes a view clickable again, ending the lockout that DebouncedClickListener
 * starts.
 */
package app.live.gift;

import android.view.View;

public final class ClickReenableTask implements Runnable {
    public final View view;

    public ClickReenableTask(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
