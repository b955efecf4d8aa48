package app.live.rtc;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Represents a video slot configuration for managing video streams in an RTC session.
 *
 * This class contains details for the user associated with the video, the rendering mode,
 * the view to be used for rendering, mirroring options, and setup configurations.
 *
 * Bits 2, 4, 8 and 16 of flags replace the corresponding optional arguments with default values.
 */
public final class VideoSlot {
    public final String userKey;
    public final int renderMode;
    public final ViewGroup view;
    public final boolean mirror;
    public final int setupMode;
    public final int sourceType;

    /**
     * Each set flag bit throws away its argument: 2 zeroes renderMode, 4 drops the view, 8 clears
     * mirror and 16 zeroes setupMode. Flags 62 keep only userKey, because bit 32 has no effect
     * here.
     */
    public VideoSlot(String userKey, int renderModeArg, FrameLayout viewArg, boolean mirrorArg, int setupModeArg, int flags) {
        renderModeArg = ((flags & 2) != 0) ? 0 : renderModeArg;
        viewArg = ((flags & 4) != 0) ? null : viewArg;
        mirrorArg = ((flags & 8) != 0) ? false : mirrorArg;
        setupModeArg = ((flags & 0x10) != 0) ? 0 : setupModeArg;
        this.userKey = userKey;
        this.renderMode = renderModeArg;
        this.view = viewArg;
        this.mirror = mirrorArg;
        this.setupMode = setupModeArg;
        // sourceType is always 0, since no argument sets it.
        this.sourceType = 0;
    }
}
