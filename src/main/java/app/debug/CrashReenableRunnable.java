/*
 * Posted by CrashRowClickListener 600 ms after a tap, it restores the view's clickability and then
 * calls a row hook to report the re-enable.
 */
package app.debug;

import hooks.rows.RowHooks;

import android.view.View;

import app.util3.AppUtils;

public final class CrashReenableRunnable implements Runnable {
    public final View row;

    public CrashReenableRunnable(View view) {
        this.row = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.row.setClickable(true);
        RowHooks.onCrashReenabled(1312973747, false, 0.28688827464195477, -2429013848517045189L, AppUtils.unscramble("WYpaGvxIvAc"));
    }
}
