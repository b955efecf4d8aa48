/*
 * PlayerCallback used only for logging. Player errors and URL changes are written through Logger2
 * under one tag; the playing, position and first-frame callbacks do nothing.
 */
package app.player;

import app.live.dispatch.RoomUtils;
import app.player2.PlayerCallback;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class PlayerEventLogger implements PlayerCallback {
    @Override
    public final void onPlayerError(Exception exc) {
        // The exception's string form is appended to the message text.
        Logger2.instance.d(AppUtils.unscramble("daeyFdetllai-qVPro"),
                AppUtils.unscramble("i-arnnr PrrEoreyoeln") + exc);
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onPositionChanged(long j, long j2) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onUrlChanged(String str) {
        RoomUtils.logPrefixed("i-athdrytgeeCnlaoaneP enSnr", str, Logger2.instance,
                AppUtils.unscramble("daeyFdetllai-qVPro"));
    }
}
