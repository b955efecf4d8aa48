package V2;

import java.io.File;
import java.util.List;

import app.cache.disk.DiskCache;
import app.live.ui5.ChatRoomFragment;
import app.traffic.TrafficStateHolderC;
import app.traffic2.TrafficDetail;

/**
 * Background work handed to a thread by its owner; kind picks the job. Kind 11: a DiskLimiter's
 * first scan of its directory, counting the files and bytes already there and taking each file's
 * last-modified time as its last use, so that the oldest go first. Kind 10: Flutter traffic
 * records (TrafficReporter). Kind 5: a ChatRoomFragment's poll,
 * posted 5 s after the room is shown, which retries entering the room until it is joined.
 */
public final class ListRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ListRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // Kind 4: JsBridgeHandler's uploadVideo: the controller's video upload reports to the
            // bridge's status, which resumes the page's pending callback with the url.
            app.bridge2.JsBridgeHandler handler = (app.bridge2.JsBridgeHandler) target;
            handler.getRalraTia().uploadFile(handler.activity, handler.statusLiveData);
        } else if (kind == 5) {
            ((ChatRoomFragment) target).startPolling();
        } else if (kind == 10) {
            // Kind 10: TrafficReporter's Flutter traffic records, added up by url in
            // TrafficStateHolderC's summaries; an element that is not a TrafficDetail is skipped.
            synchronized (TrafficStateHolderC.lock) {
                for (Object item : (List<?>) target) {
                    if (!(item instanceof TrafficDetail)) {
                        continue;
                    }
                    TrafficDetail record = (TrafficDetail) item;
                    TrafficDetail summary = TrafficStateHolderC.summaries.putIfAbsent(record.getUrl(), record);
                    if (summary != null) {
                        summary.setTxBytes(summary.getTxBytes() + record.getTxBytes());
                        summary.setRxBytes(summary.getRxBytes() + record.getRxBytes());
                        summary.setCount(summary.getCount() + record.getCount());
                    }
                }
            }
        } else if (kind == 11) {
            DiskCache.DiskLimiter limiter = (DiskCache.DiskLimiter) target;
            File[] files = limiter.directory.listFiles();
            if (files == null) {
                return;
            }
            long bytes = 0L;
            int count = 0;
            for (File file : files) {
                bytes += file.length();
                count++;
                limiter.fileTimes.put(file, file.lastModified());
            }
            limiter.totalBytes.addAndGet(bytes);
            limiter.fileCount.addAndGet(count);
        }
    }
}
