/*
 * Handles a tap by asking PkGiftRankFragment.showRankDialog to show the rank dialog with the flag
 * true, while CollapseClickListener passes false for the same dialog.
 */
package app.live.pk;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    public final View view;
    public final PkGiftRankFragment host;

    public static final class ExpandReenableRunnable implements Runnable {
        public final View owner;

        public ExpandReenableRunnable(View view) {
            this.owner = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.owner.setClickable(true);
        }
    }

    public ExpandClickListener(View view, PkGiftRankFragment pkGiftRankFragment) {
        this.view = view;
        this.host = pkGiftRankFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        View view = this.view;
        // Clickability is switched off first and restored by ExpandReenableRunnable 600 ms later,
        // so a burst of taps does not stack dialog requests.
        view.setClickable(false);
        PkGiftRankFragment.showRankDialog(this.host, true);
        view.postDelayed(new ExpandReenableRunnable(view), 600L);
    }
}
