/*
 * Declares three void callbacks an implementer must supply: an item update, a flag with a message
 * string, and a set of session values.
 */
package com.normetra.app.live.diagnostics2;

public interface StatusListener {
    
    void onItemUpdated(int param0, long param1, double param2, String param3, long param4, String param5, double param6);
    
    void onMessageReceived(boolean param0, String param1);
    
    void onSessionChanged(double param0, int param1, long param2, float param3, boolean param4, String param5, double param6, float param7, int param8);
}
