/*
 * Re-enables clicks on a view when run; ItemClickListener posts it after a delay.
 */
package app.live.adapter;

import android.view.View;

public final class ClickResetRunnable implements Runnable {
    public final View view;

    public ClickResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
