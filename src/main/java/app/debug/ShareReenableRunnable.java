/*
 * Posted by ShareClickListener 600 ms after a tap, it makes the text view clickable again and
 * calls a share hook.
 */
package app.debug;

import android.view.View;

import hooks.share.ShareHooks;

public final class ShareReenableRunnable implements Runnable {
    public final View view;

    public ShareReenableRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
        ShareHooks.onShareReenabled(0.020502627F);
    }
}
