/*
 * Starts or restarts playback in a LivePlayerActivity on a click, hides its picture image, and
 * blocks further clicks on the stored view for 600 ms.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.LivePlayerActivity;

import android.view.View;
import android.widget.ImageView;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final View view;
    public final LivePlayerActivity activity;

    public VideoPlayClickListener(ImageView view, LivePlayerActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // Disabled before playback starts, so a second tap inside the 600 ms window cannot begin
        // another load.
        view2.setClickable(false);
        LivePlayerActivity livePlayerActivity = this.activity;
        livePlayerActivity.pictureImage.setVisibility(View.GONE);
        // When the player reports state 5, the video already loaded is replayed through
        // replay(true). Any other state shows the loading bar and loads currentUrl again.
        if (livePlayerActivity.videoView.getCurrentPlayState() == 5) {
            VideoView videoView = livePlayerActivity.videoView;
            videoView.replay(true);
        } else {
            livePlayerActivity.loadingBar.setVisibility(View.VISIBLE);
            livePlayerActivity.playUrl(livePlayerActivity.currentUrl);
        }
        // The same 600 ms delay applies whichever branch ran.
        view2.postDelayed(new EnableClickRunnable(view2), 600L);
    }

    /** Makes the view clickable again after the throttle delay. */
    public static final class EnableClickRunnable implements Runnable {
        public final View view;

        public EnableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
