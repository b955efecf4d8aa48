package app.download.db;

import app.download.info.UploadPayload;

/**
 * One saved download task, the row that CacheDao reads and writes. The fields and the constructor
 * follow the twenty columns in the order that DownloadRecordDaoImpl reads them and
 * CacheEntryInsertAdapter binds them. Column 17 is the time spent downloading, which
 * AbstractTaskRunner.updateProgress adds up.
 */
public final class TaskRecord {
    public String taskKey;
    public UploadPayload metadata;
    public String folder;
    public String fileName;
    public int retryCount;
    public boolean resumable;
    public String status;
    public long bytesDone;
    public String errorMessage;
    public int errorCode;
    public String failureReason;
    public long createdAt;
    public long startedAt;
    public int attempts;
    public long contentLength;
    public boolean acceptsRanges;
    public long elapsedTime;
    public String userAgent;
    public String referrer;
    public String url;

    public TaskRecord(String taskKey, UploadPayload metadata, String folder, String fileName, int retryCount,
                      boolean resumable, String status, long bytesDone, String errorMessage, int errorCode,
                      String failureReason, long createdAt, long startedAt, int attempts, long contentLength,
                      boolean acceptsRanges, long elapsedTime, String userAgent, String referrer, String url) {
        this.taskKey = taskKey;
        this.metadata = metadata;
        this.folder = folder;
        this.fileName = fileName;
        this.retryCount = retryCount;
        this.resumable = resumable;
        this.status = status;
        this.bytesDone = bytesDone;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.failureReason = failureReason;
        this.createdAt = createdAt;
        this.startedAt = startedAt;
        this.attempts = attempts;
        this.contentLength = contentLength;
        this.acceptsRanges = acceptsRanges;
        this.elapsedTime = elapsedTime;
        this.userAgent = userAgent;
        this.referrer = referrer;
        this.url = url;
    }
}
