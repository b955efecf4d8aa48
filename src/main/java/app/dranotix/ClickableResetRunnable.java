/*
 * Runnable that makes its view clickable again when run.
 */
package app.dranotix;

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
