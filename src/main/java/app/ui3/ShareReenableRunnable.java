/*
 * Runnable that makes the held view clickable again, ending the 600 ms lockout that the share
 * handler starts.
 */
package app.ui3;

import android.view.View;

public final class ShareReenableRunnable implements Runnable {

    public final View view;

    public ShareReenableRunnable(View hydrated) {
        this.view = hydrated;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
