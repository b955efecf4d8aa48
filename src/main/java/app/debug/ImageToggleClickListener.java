/*
 * Flips a boolean preference that reads as false when absent, so the first tap stores true, and
 * shows the new value as the image's selected state. The DebugDialogs argument is accepted but not
 * kept.
 */
package app.debug;

import android.view.View;
import android.widget.ImageView;

import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class ImageToggleClickListener implements View.OnClickListener {
    public final ImageView view;

    public ImageToggleClickListener(DebugDialogs debugDialogs, ImageView imageView) {
        this.view = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
        boolean z = !PrefStore.getPrefs().getBoolean(AppUtils.unscramble("uoa_eenoelt_bl"), false);
        this.view.setSelected(z);
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("uoa_eenoelt_bl"), z);
    }
}
