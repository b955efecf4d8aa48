/*
 * Posted by WebDebugRowClickListener, it re-enables the row 600 ms after a tap and passes a fixed
 * value to a UI hook.
 */
package app.debug;

import hooks.ui.UiHooks;

import android.view.View;

public final class WebDebugReenableRunnable implements Runnable {
    public final View row;

    public WebDebugReenableRunnable(View view) {
        this.row = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.row.setClickable(true);
        UiHooks.onWebDebugReenabled(7116);
    }
}
