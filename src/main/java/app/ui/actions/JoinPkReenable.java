/*
 * Runnable that makes the join button clickable again after the 600 ms delay.
 */
package app.ui.actions;

import android.view.View;

public final class JoinPkReenable implements Runnable {
    public final View view;

    public JoinPkReenable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
