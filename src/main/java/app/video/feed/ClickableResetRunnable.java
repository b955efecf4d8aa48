/*
 * Runnable that makes its view clickable again; ThrottledClickListener posts it 600 ms after a
 * tap.
 */
package app.video.feed;

import android.view.View;

public final class ClickableResetRunnable implements Runnable {
    public final View view;

    public ClickableResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
