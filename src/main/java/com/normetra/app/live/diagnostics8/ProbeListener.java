/*
 * Declares nine listener callbacks that DiagnosticsActivity implements alongside
 * DiagnosticsCallback; its handlers call the same helpers with literal values and never read these
 * arguments.
 */
package com.normetra.app.live.diagnostics8;

public interface ProbeListener {
    void onItemSelected(int position, float ptid, long touchDownTime, long verbose, int surrogateLen, long baseline);
    void onBatchCommitted(double power, long code, boolean key, float heapMemory, boolean exportSymbols);
    void onSignalLost(double clip3, float frames, boolean hasSoFarWhenEndOfPacket);
    void onGridResized(boolean first, double renderer, int port, int len, int state, int eventDraw, double duration);
    void onEventReceived(long size, boolean indexCols, String xrefs, double interval, long obj, String workspaceName);
    void onTileTapped(int cloneIndex, int timeout, String bounds, int numOfVal, long deltaX);
    void onRoomJoined(long initialVerifyKeyProb, double lastCheckTime, String stacktraceHeight, int priority, String priceId, String duration, float f, float min);
    /**
     * Takes a single float, the smallest signature here; DiagnosticsActivity answers it with
     * initFormatters followed by sumUntilThreshold.
     */
    void onZoomChanged(float range);
    void onSyncRequested(String allPairwisePerturbations, String distributedCheckTime, long ground, float alternate, double heartbeat, double private_static_final_string_button_bg_translucent_off);
}
