/*
 * Toggles WebView content debugging from a row tap. The stored flag, false when absent, is
 * negated, shown on the image and saved. It is then applied to every WebView in the process
 * through setWebContentsDebuggingEnabled.
 */
package app.debug;

import hooks.rows.RowHooks;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class WebDebugRowClickListener implements View.OnClickListener {
    public final View row;
    public final DebugDialogs dialogs;
    public final ImageView view;

    public WebDebugRowClickListener(LinearLayout linearLayout, DebugDialogs debugDialogs, ImageView imageView) {
        this.row = linearLayout;
        this.dialogs = debugDialogs;
        this.view = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The row is disabled before the toggle and re-enabled by WebDebugReenableRunnable 600 ms
        // later, so a double tap cannot flip the setting twice.
        this.row.setClickable(false);
        this.dialogs.getClass();
        Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
        boolean z = !PrefStore.getPrefs().getBoolean(AppUtils.unscramble("weeeba_ndl_gbbue"), false);
        this.view.setSelected(z);
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("weeeba_ndl_gbbue"), z);
        // The value is applied right after it is saved, so the stored preference and the live
        // WebView setting match after each tap.
        WebView.setWebContentsDebuggingEnabled(z);
        this.row.postDelayed(new WebDebugReenableRunnable(this.row), 600L);
        RowHooks.onWebDebugToggled(1909786047, 4660568380769777785L, 0.8249526F, false);
    }
}
