/*
 * Toggles the debug-mode preference on a tap: the new value negates the current one, is shown on
 * the indicator image's selected state and is stored, then the tapped view is locked for 600 ms.
 */
package app.debug;

import hooks.rows.RowHooks;

import android.view.View;
import android.widget.ImageView;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class CrashRowClickListener implements View.OnClickListener {
    public final View row;
    public final DebugDialogs dialogs;
    public final ImageView view;

    /**
     * Here both the tapped view and the indicator are ImageViews, while the other row listeners
     * take a LinearLayout row.
     */
    public CrashRowClickListener(ImageView imageView, DebugDialogs debugDialogs, ImageView imageView2) {
        this.row = imageView;
        this.dialogs = debugDialogs;
        this.view = imageView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.row.setClickable(false);
        this.dialogs.getClass();
        Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
        boolean z = !PrefStore.isDebugMode();
        this.view.setSelected(z);
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("bbd_egiu"), z);
        this.row.postDelayed(new CrashReenableRunnable(this.row), 600L);
        RowHooks.onCrashToggled(2810760159285247241L, 8170, 0.8087439611128567, 1080236930, 384400706);
    }
}
