/*
 * Runnable that makes a view clickable again, ending the lockout that DebouncedClickCallback
 * starts.
 */
package app.live.feature;

import android.view.View;

public final class CallbackReenableTask implements Runnable {
    public final View view;

    public CallbackReenableTask(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
