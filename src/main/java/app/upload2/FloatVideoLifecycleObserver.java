package app.upload2;

import static app.util3.AppUtils.unscramble;

import android.os.Handler;

import app.util3.Logger2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.normetra.app.live.internal.widget.customlayout.FloatVideoView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Observer for one FloatVideoController. onStop stops playback and moves the controller to state 3.
 * onDestroy releases the controller's shared count, handler callbacks and fragment, then
 * unregisters itself.
 */
public final class FloatVideoLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    public final FloatVideoController owner;

    public FloatVideoLifecycleObserver(FloatVideoController floatVideoController) {
        this.owner = floatVideoController;
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        FloatVideoController floatVideoController = this.owner;
        kotlinx.coroutines.Job job = floatVideoController.floatWindow;
        if (job != null) {
            // The float-window job is cancelled before the player stops, so the job does not run
            // against a stopped view.
            job.cancel(null);
        }
        FloatVideoView videoView = floatVideoController.getVideoView();
        if (videoView != null) {
            // The view is flagged stopped before its player is stopped.
            videoView.stopped = true;
            StyledPlayerView styledPlayerView = videoView.playerView;
            if (styledPlayerView == null) {
                styledPlayerView = null;
            }
            Player player = styledPlayerView != null ? styledPlayerView.getPlayer() : null;
            if (player != null) {
                player.stop();
            }
        }
        floatVideoController.setState(3);
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        FloatVideoController floatVideoController = this.owner;
        kotlinx.coroutines.Job job = floatVideoController.floatWindow;
        if (job != null) {
            job.cancel(null);
        }
        AtomicInteger atomicInteger = FloatVideoController.instanceCounter;
        // remaining keeps the value from before clamping, so a surplus destroy still logs a
        // negative count and counts as the last one.
        int remaining = atomicInteger.decrementAndGet();
        // The counter never goes below zero
        if (remaining < 0) {
            // The stored counter is reset to zero so a surplus destroy cannot push the next
            // controller's count negative.
            atomicInteger.set(0);
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.log(unscramble("xlit-ViooFUtshaeld"), unscramble("frm:o") + floatVideoController.tag + unscramble(",ae:eresl") + remaining);
        FloatVideoView videoView = floatVideoController.getVideoView();
        if (videoView != null) {
            boolean isLast = remaining <= 0;
            videoView.getClass();
            Handler handler = videoView.handler;
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            if (isLast) {
                videoView.getClass();
            }
            videoView.getClass();
        }
        floatVideoController.getFragment().hide();
        // The observer unregisters itself last, so it gets no further events. This is skipped when
        // the host yields no lifecycle.
        androidx.lifecycle.Lifecycle lifecycle = floatVideoController.host.getLifecycle();
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }
}
