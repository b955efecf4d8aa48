/*
 * Declares how DownloadTask values are saved, found by task id and deleted.
 */
package app.download.db;

public interface DownloadTaskDao {

    void saveTask(DownloadTask task);

    DownloadTask findTask(String taskId);

    void deleteTask(String taskId);
}
