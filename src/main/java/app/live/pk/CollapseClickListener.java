/*
 * Handles a tap by asking PkGiftRankFragment.showRankDialog to show the rank dialog with the flag
 * false, while ExpandClickListener passes true for the same dialog.
 */
package app.live.pk;

import android.view.View;

public final class CollapseClickListener implements View.OnClickListener {
    public final View view;
    public final PkGiftRankFragment host;

    public static final class CollapseReenableRunnable implements Runnable {
        public final View owner;

        public CollapseReenableRunnable(View view) {
            this.owner = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.owner.setClickable(true);
        }
    }

    public CollapseClickListener(View view, PkGiftRankFragment pkGiftRankFragment) {
        this.view = view;
        this.host = pkGiftRankFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        View view = this.view;
        // Clickability is switched off before the dialog is requested and switched back on by the
        // nested runnable 600 ms later, which damps rapid repeat taps.
        view.setClickable(false);
        PkGiftRankFragment.showRankDialog(this.host, false);
        // The runnable holds only the view, so re-enabling needs nothing from the fragment.
        view.postDelayed(new CollapseReenableRunnable(view), 600L);
    }
}
