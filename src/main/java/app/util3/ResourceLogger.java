package app.util3;

import android.util.Log;

import app.download2.DownloadManager2;

import java.util.ArrayList;

public final class ResourceLogger {

    /** Logs, then clears the paused flag and kicks the queue if it is idle. */
    public static void resetState() {
        DownloadManager2 manager = DownloadManager2.instance;
        Logger2.INSTANCE.d(DownloadManager2.TAG, AppUtils.unscramble("sDorltdnwaaot"));
        // Only an idle queue is unpaused and kicked. While it is busy, paused is left as it was.
        if (!DownloadManager2.busy) {
            DownloadManager2.paused = false;
            DownloadManager2.kick();
        }
    }

    /** Logs the state, queues the items and kicks the queue if idle. */
    public static void enqueueLogs(ArrayList logs) {
        // Holding the manager's monitor keeps addAll and the busy check together against other
        // holders of that lock.
        synchronized (DownloadManager2.instance) {
            Log.d(DownloadManager2.TAG,
                    AppUtils.unscramble("auldoac=rsntld wtacoedtSSle rdiea o:")
                    + "false"
                    + AppUtils.unscramble(" wdilgn=aoDonsi")
                    + DownloadManager2.busy
                    + AppUtils.unscramble(" uwdaniD=oPaosels")
                    + DownloadManager2.paused
                    + AppUtils.unscramble(" =lsti")
                    + logs);
            DownloadManager2.queue.addAll(logs);
            // Even an empty list kicks the queue when it is idle.
            if (!DownloadManager2.busy) {
                DownloadManager2.kick();
            }
        }
    }
}
