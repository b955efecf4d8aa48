/*
 * Finishes the live player activity on click and ignores repeat taps. The stored view is made
 * unclickable, the activity is finished, and a ClickReenableTask posted on the view restores
 * clickability after 600 ms.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.LivePlayerActivity;

import android.view.View;
import android.widget.ImageView;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final LivePlayerActivity activity;

    public DebouncedClickListener(ImageView imageView, LivePlayerActivity livePlayerActivity) {
        this.view = imageView;
        this.activity = livePlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // The parameter is overwritten with the stored view, so the stored view is the one
        // disabled and re-enabled, whichever view was clicked.
        view = this.view;
        LivePlayerActivity livePlayerActivity = this.activity;
        view.setClickable(false);
        livePlayerActivity.finish();
        view.postDelayed(new ClickReenableTask(view), 600L);
    }
}
