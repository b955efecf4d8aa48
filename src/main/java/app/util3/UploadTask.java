/*
 * Holds an upload's path, id and listener; SuccessNotifier and ErrorNotifier read listener, and
 * when it is null they make no callback.
 */
package app.util3;

/**
 * 上传任务。
 */
public final class UploadTask {

    public final String path;
    public final UploadCallback listener;
    public int id;
    public boolean cancelled;

    public UploadTask(String path, int id, UploadCallback cb) {
        this.path = path;
        this.id = id;
        this.listener = cb;
    }

}
