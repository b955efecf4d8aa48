/*
 * Forwards lifecycle callbacks to one VideoView. onPause pauses it and onDestroy releases it.
 * onResume either replays or resumes, depending on the play state. Create, start and stop are left
 * empty, and every handler that uses the view checks it for null first, so a null view makes the
 * observer inert.
 */
package app.player;

import androidx.lifecycle.LifecycleOwner;

import app.base.LifecycleCallbacks;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public final class PlayerLifecycleObserver implements LifecycleCallbacks {
    public final VideoView videoView;

    public PlayerLifecycleObserver(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // The owner argument is ignored. The stored view is released but stays in the field, so
        // later callbacks still reach the released view.
        BaseVideoView baseVideoView = this.videoView;
        if (baseVideoView != null) {
            baseVideoView.release();
        }
    }

    @Override
    public final void onPause() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            ((BaseVideoView) videoView).pause();
        }
    }

    @Override
    public final void onResume() {
        VideoView videoView = this.videoView;
        // In play state 5, the video replays from position 0 instead of resuming. Every other
        // state resumes.
        if (videoView != null && videoView.getCurrentPlayState() == 5) {
            BaseVideoView baseVideoView = (BaseVideoView) videoView;
            baseVideoView.replay(true);
            return;
        }
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            ((BaseVideoView) videoView2).resume();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
