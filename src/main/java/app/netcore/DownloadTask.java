/*
 * Declares the controls of a download: start, cancel, running state, URL and tag.
 */
package app.netcore;

public interface DownloadTask {
    void cancel();

    String getTag();

    String getUrl();

    boolean isRunning();

    void start();
}
