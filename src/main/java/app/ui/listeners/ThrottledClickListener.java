/*
 * Opens SignInDialog from the WaitingActivity on each accepted click. It locks its stored view
 * until ReenableClickRunnable, posted 600 ms later, makes it clickable again.
 */
package app.ui.listeners;

import app.game.lobby.SignInDialog;
import app.home.media.ui.waiting.WaitingActivity;
import app.util3.AppUtils;

import android.view.View;
import android.widget.TextView;

/** Disables the view for a short time after a click so that repeated taps are ignored. */
public final class ThrottledClickListener implements View.OnClickListener {

    public final View view;

    public final WaitingActivity context;

    public ThrottledClickListener(TextView view, WaitingActivity context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Uses the view stored at construction, not the clicked view passed in, so the lock always
        // lands on that stored TextView.
        View target = this.view;
        // The view is made unclickable before the dialog opens, so a second tap during those 600
        // ms does not open another dialog.
        target.setClickable(false);
        int zeroPosition = SignInDialog.ZERO_POSITION;
        String tag = AppUtils.unscramble("sis_k_ngnait");
        SignInDialog.Launcher.show(context, tag);
        // The delay is in milliseconds and the runnable is queued through the view itself.
        target.postDelayed(new ReenableClickRunnable(target), 600L);
    }
}
