/*
 * Runnable that makes its view clickable again. CallAnimClickListener posts it 600 ms after
 * disabling the view.
 */
package notification;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {


    public final View view;

    public ClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
