package app.player;

import androidx.lifecycle.LifecycleOwner;

import app.base.LifecycleCallbacks;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Forwards lifecycle events to a VideoView. A null view makes every callback a no-op.
 */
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
        BaseVideoView baseVideoView = this.videoView;
        if (baseVideoView != null) {
            baseVideoView.xs();
        }
    }

    @Override
    public final void onPause() {
        // Pauses whatever the current play state.
        VideoView videoView = this.videoView;
        if (videoView != null) {
            ((BaseVideoView) videoView).pause();
        }
    }

    @Override
    public final void onResume() {
        VideoView videoView = this.videoView;
        // In play state 5, pX is reset to 0 and n7 and AG(true) run instead of sP. Every other
        // state goes to sP.
        if (videoView != null && videoView.getCurrentPlayState() == 5) {
            BaseVideoView baseVideoView = (BaseVideoView) videoView;
            baseVideoView.pX = 0L;
            baseVideoView.n7();
            baseVideoView.AG(true);
            return;
        }
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            ((BaseVideoView) videoView2).sP();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
