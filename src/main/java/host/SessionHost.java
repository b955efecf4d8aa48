package host;

import hot.DownloadManager2;

/**
 * A holder of one media export manager (aZ_2 kind 1): the task stops the manager's export session
 * and then marks the holder idle, so a new export may start.
 */
public class SessionHost {
    /** The manager whose session is stopped; null when none was opened. */
    public DownloadManager2 mediaManager;
    /** True once no export runs for this holder. */
    public boolean isIdle = true;
}
