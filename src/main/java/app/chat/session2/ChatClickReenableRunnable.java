/*
 * Makes its view clickable again when run. FollowClickListener posts it 600 ms after disabling the
 * view.
 */
package app.chat.session2;

import android.view.View;

public final class ChatClickReenableRunnable implements Runnable {
    public final View view;

    public ChatClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
