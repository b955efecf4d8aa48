/*
 * A Runnable that carries one reading of cumulative transmit and receive byte totals for a key and
 * business type; run turns the reading into deltas against TrafficStateHolder's stored totals and
 * records them per key, holding TrafficStateHolder.lock so the baseline read and write cannot
 * interleave with another task.
 */
package app.traffic;

import app.feedback.Logger;
import app.game.request.PluginHost;
import app.traffic2.AgoraDetail;
import app.traffic2.StatsType;
import app.util3.AppUtils;

public final class TrafficUpdateTask implements Runnable {
    public final long txTotal;
    public final long rxTotal;
    public final String key;
    public final int bizType;

    /**
     * The arguments come as txTotal, bizType, key, rxTotal, not in field order; both totals are
     * long, so swapping them still compiles.
     */
    public TrafficUpdateTask(long txTotal, int bizType, String key, long rxTotal) {
        this.txTotal = txTotal;
        this.rxTotal = rxTotal;
        this.key = key;
        this.bizType = bizType;
    }

    @Override
    public final void run() {
        long txTotal = this.txTotal;
        long rxTotal = this.rxTotal;
        String key = this.key;
        int bizType = this.bizType;
        synchronized (TrafficStateHolder.lock) {
            // One baseline pair is shared by every key, so the delta covers the traffic since the
            // previous task of any key, and on the first run it is the whole total. Example: a
            // baseline of 1000 and txTotal 1500 give 500, while a total of 200 gives -800, which
            // is stored as 0.
            long txDelta = txTotal - TrafficStateHolder.lastTxTotal;
            long rxDelta = rxTotal - TrafficStateHolder.lastRxTotal;
            AgoraDetail attached = TrafficStateHolder.trafficDetails.get(key);
            if (attached != null) {
                // An existing entry's byte counts are replaced by this delta, not added to, and
                // its count grows by one.
                attached.setTxBytes(txDelta > 0 ? txDelta : 0);
                attached.setRxBytes(rxDelta > 0 ? rxDelta : 0);
                attached.setCount(attached.getCount() + 1);
                PluginHost.Companion companion = PluginHost.Companion;
                PluginHost host = companion.getInstance();
                if (host != null && host.debuggable) {
                    Logger.instance.i("c35e3b", "traceBytes, key:" + key + ", trafficDetail.txBytes:" + attached.getTxBytes() + ", trafficDetail.rxBytes:" + attached.getRxBytes() + ", bizType:" + bizType);
                }
            } else {
                attached = null;
            }
            if (attached == null) {
                TrafficStateHolder.trafficDetails.put(key, new AgoraDetail(AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), false, txDelta > 0 ? txDelta : 0, rxDelta > 0 ? rxDelta : 0, 1, 3, key, bizType, StatsType.Agora));
            }
            // Saved even when the delta was clamped, so a drop in the totals becomes the new
            // baseline.
            TrafficStateHolder.lastTxTotal = txTotal;
            TrafficStateHolder.lastRxTotal = rxTotal;
        }
    }
}
