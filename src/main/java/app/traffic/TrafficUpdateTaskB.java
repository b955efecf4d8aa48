/*
 * A Runnable that holds one cumulative transmit/receive reading with its key and business type;
 * run converts it into deltas from TrafficStateHolderB's stored totals and writes them into that
 * holder's per-key map, all under TrafficStateHolderB.lock, so each task sees and moves the
 * baseline atomically.
 */
package app.traffic;

import app.feedback.Logger;
import app.game.request.PluginHost;
import app.traffic2.AgoraDetail;
import app.traffic2.StatsType;
import app.util3.AppUtils;

public final class TrafficUpdateTaskB implements Runnable {
    public final long txTotal;
    public final long rxTotal;
    public final String key;
    public final int bizType;

    /**
     * The parameter order is txTotal, bizType, key, rxTotal, which differs from the field order;
     * swapped totals would still compile, since both are long.
     */
    public TrafficUpdateTaskB(long txTotal, int bizType, String key, long rxTotal) {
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
        synchronized (TrafficStateHolderB.lock) {
            // The deltas are measured against the previous task's totals whatever its key, and
            // against 0 on the first run. Example: a baseline of 300 and rxTotal 450 give 150,
            // while a reading below the baseline clamps to 0.
            long txDelta = txTotal - TrafficStateHolderB.lastTxTotal;
            long rxDelta = rxTotal - TrafficStateHolderB.lastRxTotal;
            AgoraDetail attached = TrafficStateHolderB.trafficDetails.get(key);
            if (attached != null) {
                // The byte counts of a key seen before are overwritten with this delta rather than
                // accumulated, and its count rises by one.
                attached.setTxBytes(txDelta > 0 ? txDelta : 0);
                attached.setRxBytes(rxDelta > 0 ? rxDelta : 0);
                attached.setCount(attached.getCount() + 1);
                PluginHost.Companion companion = PluginHost.Companion;
                PluginHost host = companion.getInstance();
                if (host != null && host.debuggable) {
                    Logger.instance.i(TrafficStateHolderB.tag, "traceBytes, key:" + key + ", trafficDetail.txBytes:" + attached.getTxBytes() + ", trafficDetail.rxBytes:" + attached.getRxBytes() + ", bizType:" + bizType);
                }
            } else {
                attached = null;
            }
            if (attached == null) {
                TrafficStateHolderB.trafficDetails.put(key, new AgoraDetail(AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), false, txDelta > 0 ? txDelta : 0, rxDelta > 0 ? rxDelta : 0, 1, 3, key, bizType, StatsType.Agora));
            }
            // Stored after the clamping, so a fall in the totals resets the baseline to the lower
            // value.
            TrafficStateHolderB.lastTxTotal = txTotal;
            TrafficStateHolderB.lastRxTotal = rxTotal;
        }
    }
}
