/*
 * Toggles the offline-mode preference from a row tap. The negated current value drives the image's
 * selected state and is written under a preference key. The row is then locked for 600 ms.
 */
package app.debug;

import hooks.ui.UiHooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class RowToggleClickListener implements View.OnClickListener {
    public final View row;
    public final DebugDialogs dialogs;
    public final ImageView view;

    public RowToggleClickListener(LinearLayout linearLayout, DebugDialogs debugDialogs, ImageView imageView) {
        this.row = linearLayout;
        this.dialogs = debugDialogs;
        this.view = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The row stays disabled until the delayed runnable re-enables it
        this.row.setClickable(false);
        this.dialogs.getClass();
        Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
        // The new value is computed from the stored flag rather than from the image, so each tap
        // flips what is saved.
        boolean z = !PrefStore.isOfflineMode();
        this.view.setSelected(z);
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("reenolbo_at"), z);
        this.row.postDelayed(new RowReenableRunnable(this.row), 600L);
        UiHooks.onRowToggled(0.8559763639371413, 0.3730399697725314, false, 27685, AppUtils.unscramble("qGK"), 0.5524687458780285);
    }
}
