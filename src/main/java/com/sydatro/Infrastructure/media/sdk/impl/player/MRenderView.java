/*
 * A frame-layout view that keeps a reference to a Player. setPlayer runs on the main thread and
 * swaps the held player: it detaches the old one, stores the new one and registers with it.
 * onTrackballEvent reports a trackball event as handled only while a player is set.
 */
package com.sydatro.Infrastructure.media.sdk.impl.player;

import android.os.Looper;
import android.view.MotionEvent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.video.VideoSize;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

public class MRenderView extends FrameLayoutWrapper {

    public Player player;

    protected MRenderView() {
        super(null);
    }

    public int getResizeMode() {
        Assertions.checkStateNotNull(null);
        throw null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /** Sets which {@link Player} to use. */
    public void setPlayer(Player player) {
        // Both checks throw: IllegalStateException off the main thread, and
        // IllegalArgumentException for a player whose application looper is not the main one; null
        // is allowed and clears the player.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        Assertions.checkArgument(player == null || player.getApplicationLooper() == Looper.getMainLooper());
        Player oldPlayer = this.player;
        // Setting the same player again, including null twice, returns without touching listeners.
        if (oldPlayer == player) {
            return;
        }
        if (oldPlayer != null) {
            oldPlayer.removeListener((Player.Listener) null );
            oldPlayer.isCommandAvailable(27);
        }
        this.player = player;
        if (player != null) {
            if (player.isCommandAvailable(27)) {
                Player currentPlayer = this.player;
                int width = (currentPlayer != null ? currentPlayer.getVideoSize() : VideoSize.UNKNOWN).width;
            }
            player.addListener((Player.Listener) null );
        }
    }

    public void setResizeMode(@AspectRatioFrameLayout.ResizeMode int resizeMode) {
        Assertions.checkStateNotNull(null);
        throw null;
    }

    public void setAspectRatioListener(AspectRatioFrameLayout.AspectRatioListener listener) {
        Assertions.checkStateNotNull(null);
        throw null;
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent event) {
        return player != null;
    }

}
