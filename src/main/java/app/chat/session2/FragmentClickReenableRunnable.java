/*
 * Makes its view clickable again when run. FragmentOpenClickListener posts it 600 ms after
 * disabling the view.
 */
package app.chat.session2;

import android.view.View;

public final class FragmentClickReenableRunnable implements Runnable {
    public final View view;

    public FragmentClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
