/*
 * Posted by AnalyticsRowClickListener with a 600 ms delay, it makes the analytics row clickable
 * again and then reports that through a UI hook.
 */
package app.debug;

import hooks.ui.UiHooks;

import android.view.View;

import app.util3.AppUtils;

public final class AnalyticsReenableRunnable implements Runnable {
    public final View row;

    public AnalyticsReenableRunnable(View view) {
        this.row = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.row.setClickable(true);
        UiHooks.onAnalyticsReenabled(AppUtils.unscramble("SSajpdhoOO"), AppUtils.unscramble("OxuEFmvO"), 348510578, -13340, 337975371, 1336212893929954652L);
    }
}
