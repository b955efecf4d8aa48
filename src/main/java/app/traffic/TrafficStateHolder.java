/*
 * Static state for TrafficUpdateTask: the last transmit and receive totals, which serve as the
 * baseline for deltas, the per-key AgoraDetail map, and lock, which that task holds while it reads
 * and updates them. ready goes from 0 to 1 when onStart runs through startOnce.
 */
package app.traffic;

import app.feedback.Logger;
import app.traffic2.AgoraDetail;
import app.util3.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class TrafficStateHolder extends StartOnceBase {
    public static final TrafficStateHolder instance = new TrafficStateHolder();
    public static final Object lock = new Object();
    public static long lastRxTotal = 0;
    public static long lastTxTotal = 0;

    public static volatile int ready = 0;
    public static final ConcurrentHashMap<String, AgoraDetail> trafficDetails = new ConcurrentHashMap<>();
    public static final String tag = "GE#".concat(AppUtils.unscramble("ATrroecgaar"));

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.i(tag, "d06d9f8491");
        ready = 1;
    }
}
