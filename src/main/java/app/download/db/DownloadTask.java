/*
 * Holds one download's settings: a task id fixed at construction, plus a mutable url, total byte
 * count, file path and header map.
 */
package app.download.db;

import java.util.Map;

public final class DownloadTask {
    public final String taskId;
    public String url;
    public long totalBytes;
    public String filePath;
    public Map<String, String> headers;

    public DownloadTask(String taskId, String url, long totalBytes, String filePath, Map<String, String> headers) {
        this.taskId = taskId;
        this.url = url;
        this.totalBytes = totalBytes;
        this.filePath = filePath;
        this.headers = headers;
    }
}
