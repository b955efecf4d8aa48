/*
 * Makes the given view clickable again when run; CallbackBinder posts it with a delay after
 * disabling that view.
 */
package app.call.ui;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {

    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
