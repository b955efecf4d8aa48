/*
 * Gathers pending TrafficDetail entries in a static map; each drainActive call, holding lock,
 * removes the entries with a positive count and returns them in a new map, leaving the others.
 * onStart, reached through StartOnceBase.startOnce, logs once with this class's tag.
 */
package app.traffic;

import app.feedback.Logger;
import app.traffic2.TrafficDetail;
import app.util3.AppUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TrafficDrainer extends StartOnceBase {
    public static final TrafficDrainer instance = new TrafficDrainer();
    public static final String tag = "GE#".concat(AppUtils.unscramble("HrnocpnnrCiteaoetlUcrtT"));
    public static final ConcurrentHashMap<String, TrafficDetail> pendingDetails = new ConcurrentHashMap();
    public static final Object lock = new Object();

    // Moves every pending entry with a positive count into a fresh map.
    public final ConcurrentHashMap<String, TrafficDetail> drainActive() {
        ConcurrentHashMap drained = new ConcurrentHashMap();
        synchronized (lock) {
            Iterator it = pendingDetails.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                TrafficDetail detail = (TrafficDetail) entry.getValue();
                // Zero or negative counts are not moved and wait for a later drain.
                if (detail.getCount() > 0) {
                    drained.put(entry.getKey(), entry.getValue());
                    it.remove();
                }
            }
        }
        return drained;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger.instance.i(tag, "d06d9f8491");
    }
}
