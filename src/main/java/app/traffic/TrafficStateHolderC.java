/*
 * Holds a static map of TrafficDetail summaries with its own lock, plus a ready flag that stays 0
 * until onStart, reached through startOnce, logs with this class's tag and sets it to 1.
 */
package app.traffic;

import app.feedback.Logger;
import app.traffic2.TrafficDetail;
import app.util3.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class TrafficStateHolderC extends StartOnceBase {
    public static final TrafficStateHolderC instance = new TrafficStateHolderC();
    public static final Object lock = new Object();
    public static volatile int ready;
    public static final ConcurrentHashMap<String, TrafficDetail> summaries = new ConcurrentHashMap<>();
    public static final String tag = "GE#".concat(AppUtils.unscramble("ETrrtecxaar"));

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.i(tag, "d06d9f8491");
        ready = 1;
    }
}
