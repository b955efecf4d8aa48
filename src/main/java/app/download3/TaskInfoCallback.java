/*
 * Single-method callback receiving a TaskInfo for a download task.
 */
package app.download3;

import com.normetra.lib.downloader.publish.TaskInfo;

public interface TaskInfoCallback {
   void onTaskUpdated(TaskInfo task);
}
