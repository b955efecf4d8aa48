/*
 * Makes its view clickable again when run, which undoes the setClickable(false) done by
 * ActionClickListener before it posts this runnable.
 */
package app.chat.session2;

import android.view.View;

public final class ActionClickReenableRunnable implements Runnable {
    public final View view;

    public ActionClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
