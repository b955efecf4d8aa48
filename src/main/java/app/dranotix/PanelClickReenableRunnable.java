/*
 * Runnable that PanelClickListener posts; it restores clickability on the view it was given, which
 * ends the tap lockout.
 */
package app.dranotix;

import android.view.View;

public final class PanelClickReenableRunnable implements Runnable {
    public final View $view;

    public PanelClickReenableRunnable(View view) {
        this.$view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$view.setClickable(true);
    }
}
