/*
 * Runnable that restores clickability of the view it was given when run.
 */
package app.ui.actions;

import android.view.View;

public final class ConfirmDismissReenable implements Runnable {

    public final View view;

    public ConfirmDismissReenable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
