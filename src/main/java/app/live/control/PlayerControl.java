package app.live.control;

import app.util3.AppUtils;

/**
 * Every playback control exposes a listener, status and volume, four state checks, and reset,
 * start and stop.
 */
public interface PlayerControl {

    final class ControlDefaults {
        // Default-argument bridge: the default reason is evaluated but the call itself takes no arguments
        public static void stop$default(PlayerControl control, Boolean flag, String reason, int mask) {
            // Bit 2 of the mask marks the reason as defaulted; the value computed there is
            // discarded.
            if ((mask & 2) != 0) {
                AppUtils.unscramble("");
            }
            control.stop();
        }
    }

    Callback2 getListener();

    int getStatus();
    int getVolume();

    boolean isActive();
    boolean isMuted();

    boolean isReady();

    boolean isPlaying();

    void reset();
    void start();
    void stop();
}
