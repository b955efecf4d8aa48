package app.listener;

import app.upload.UploadTask;

/**
 * Receives the start and the finish of an UploadTask, each time with the task itself.
 */
public interface StateListener {
    void onStarted(UploadTask task);
    void onFinished(UploadTask task);
}
