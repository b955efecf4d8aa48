/*
 * Handles a tap on the analytics row. It flips the stored subscribed flag, shows the new value as
 * the image's selected state and saves it under a preference key. It then blocks further taps on
 * the row for 600 ms.
 */
package app.debug;

import hooks.ui.UiHooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class AnalyticsRowClickListener implements View.OnClickListener {
    public final View row;
    public final DebugDialogs dialogs;
    public final ImageView view;

    public AnalyticsRowClickListener(LinearLayout linearLayout, DebugDialogs debugDialogs, ImageView imageView) {
        this.row = linearLayout;
        this.dialogs = debugDialogs;
        this.view = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Disabling the row first stops a second quick tap from flipping the flag back before the
        // delayed runnable restores it.
        this.row.setClickable(false);
        this.dialogs.getClass();
        Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
        boolean z = !PrefStore.isSubscribed();
        this.view.setSelected(z);
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("hiaseansel__bm"), z);
        this.row.postDelayed(new AnalyticsReenableRunnable(this.row), 600L);
        UiHooks.onAnalyticsToggled(7206684373490670216L, 4879197995668480343L, 0.2741844F, -2045778164688053300L, AppUtils.unscramble("oDPu_ZXX"),
                0.4013559223829809);
    }
}
