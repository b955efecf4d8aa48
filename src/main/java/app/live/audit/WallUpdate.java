/*
 * Pairs a live wall adapter with the hideLive flag that ApplyLiveStatusCoroutine reads to decide
 * which items stay.
 */
package app.live.audit;

import app.live.content.LiveWallAdapter;

public final class WallUpdate {
    public final LiveWallAdapter wallState;
    public final boolean hideLive;

    public WallUpdate(LiveWallAdapter liveWallAdapter, boolean z) {
        this.wallState = liveWallAdapter;
        this.hideLive = z;
    }
}
