/*
 * Runnable that makes a view clickable again, ending the lockout that DebouncedClickInvoker
 * starts.
 */
package app.live.feature;

import android.view.View;

public final class InvokeReenableTask implements Runnable {
    public final View view;

    public InvokeReenableTask(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
