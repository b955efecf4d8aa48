/*
 * Scheduled by RowToggleClickListener 600 ms after a tap, it makes the row clickable again and
 * then notifies a click hook.
 */
package app.debug;

import hooks.clicks.ClickHooks;

import android.view.View;

import app.util3.AppUtils;

public final class RowReenableRunnable implements Runnable {
    public final View row;

    public RowReenableRunnable(View view) {
        this.row = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.row.setClickable(true);
        ClickHooks.onRowReenabled(AppUtils.unscramble("qOIG_Oyt"), AppUtils.unscramble("lmn"), false);
    }
}
