/*
 * Declares five void callbacks an implementer must provide; none returns a value, so an
 * implementer acts only through its own side effects.
 */
package com.normetra.app.live.diagnostics2;

public interface EventSink {
    
    void onDurationChanged(long param0);
    
    void onFrameRendered(int param0, double param1, long param2, long param3, float param4, long param5, long param6, boolean param7);
    
    void onReset();
    
    void onStateChanged(long param0, boolean param1, float param2, String param3, long param4);
    
    void onVisibilityChanged(boolean param0, boolean param1, float param2, long param3);
}
