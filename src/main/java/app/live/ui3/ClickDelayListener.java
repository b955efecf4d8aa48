/*
 * Disables its view, closes the fragment's reward dialog through dismissQuietly, and re-enables
 * the view 600 ms later so taps in between are ignored.
 */
package app.live.ui3;

import android.view.View;

public final class ClickDelayListener implements View.OnClickListener {
    public final View view;
    public final GameRewardDialogFragment presenter;

    public ClickDelayListener(View view, GameRewardDialogFragment presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        GameRewardDialogFragment.dismissQuietly(this.presenter.getRewardDialog());
        // The re-enable is posted on the view itself, so it runs on that view's UI thread after
        // the delay.
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                View view3 = view2;
                view3.setClickable(true);
            }
        }, 600L);
    }
}
