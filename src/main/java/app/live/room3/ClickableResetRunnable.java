/*
 * Makes a view clickable again when run. DialogDismissClickListener posts it 600 ms after
 * disabling the view.
 */
package app.live.room3;

import android.view.View;

public final class ClickableResetRunnable implements Runnable {

    public final View view;

    public ClickableResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
