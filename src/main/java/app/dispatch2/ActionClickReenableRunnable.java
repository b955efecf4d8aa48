/*
 * Runnable that ActionClickListener posts to make its view clickable again once the delay has
 * passed.
 */
package app.dispatch2;

import android.view.View;

public final class ActionClickReenableRunnable implements Runnable {
    public final View view;

    public ActionClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
