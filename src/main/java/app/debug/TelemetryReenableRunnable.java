/*
 * Posted by TelemetryRowClickListener, it runs 600 ms after a tap to restore the row's
 * clickability, then reports through a UI hook.
 */
package app.debug;

import hooks.ui.UiHooks;

import android.view.View;

import app.util3.AppUtils;

public final class TelemetryReenableRunnable implements Runnable {
    public final View row;

    public TelemetryReenableRunnable(View view) {
        this.row = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.row.setClickable(true);
        UiHooks.onTelemetryReenabled(0.22245014F, AppUtils.unscramble("FjOamKc"), -3041888255179563494L);
    }
}
