/*
 * Runnable posted after a click that makes the stored view clickable again, ending the short click
 * lockout.
 */
package app.live.gift2;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View view;

    public EnableClickRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
