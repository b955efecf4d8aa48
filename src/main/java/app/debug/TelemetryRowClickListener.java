/*
 * Flips the sync-pending preference from a row tap, shows the new value on the image and stores it
 * under a preference key. The row stays unclickable until TelemetryReenableRunnable runs 600 ms
 * later.
 */
package app.debug;

import hooks.ui.UiHooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class TelemetryRowClickListener implements View.OnClickListener {
    public final View row;
    public final DebugDialogs dialogs;
    public final ImageView view;

    public TelemetryRowClickListener(LinearLayout linearLayout, DebugDialogs debugDialogs, ImageView imageView) {
        this.row = linearLayout;
        this.dialogs = debugDialogs;
        this.view = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Disabling first means a quick second tap is ignored rather than flipping the value back.
        this.row.setClickable(false);
        this.dialogs.getClass();
        Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
        boolean z = !PrefStore.isSyncPending();
        this.view.setSelected(z);
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("vnpbe_aenl"), z);
        this.row.postDelayed(new TelemetryReenableRunnable(this.row), 600L);
        UiHooks.onTelemetryToggled(0.74288764711479, true);
    }
}
