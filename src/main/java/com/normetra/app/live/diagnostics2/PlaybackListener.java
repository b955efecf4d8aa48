/*
 * Declares three void callbacks, carrying a position update, a title string and a volume value.
 */
package com.normetra.app.live.diagnostics2;

public interface PlaybackListener {
    
    void onPositionChanged(double param0, boolean param1, double param2, double param3, int param4, float param5, int param6);
    
    void onTitleSet(String param0);
    
    void onVolumeChanged(double param0);
}
