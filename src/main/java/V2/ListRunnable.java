package V2;

import java.io.File;

import app.cache.disk.DiskCache;
import app.live.ui5.ChatRoomFragment;

/**
 * Background work handed to a thread by its owner; kind picks the job. Kind 11: a DiskLimiter's
 * first scan of its directory, counting the files and bytes already there and taking each file's
 * last-modified time as its last use, so that the oldest go first. Kind 5: a ChatRoomFragment's poll,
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
