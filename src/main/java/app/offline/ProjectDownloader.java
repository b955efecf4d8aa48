/*
 * Starts offline project work on TaskLauncher. enqueueProject uses ResourceManager's shared
 * taskQueue to block a second sync of the same SSR project. It records the project id, then
 * launches OfflineProjectSync with a ProjectErrorHandler that holds the same queue.
 * requestDownload wraps a Project in a ProjectTask and launches it.
 */
package app.offline;

import app.callback6.ProgressCallback;
import app.callback6.ProjectErrorHandler;
import app.offline.sync.OfflineProjectSync;
import app.offline.sync.ProjectTask;
import app.offline.sync.TaskLauncher;
import app.offlinesync.OfflineLogFacade;
import app.util3.AppUtils;
import com.normetra.lib.offline_resource.model.Project;
import com.normetra.lib.offline_resource.model.SSRProject;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ProjectDownloader {
    public static void enqueueProject(SSRProject SSRProject, ProgressCallback callback, String retryToken) {
        // This dereferences the instance, so a null ResourceManager instance fails here with
        // NullPointerException before the queue is touched.
        ResourceManager.instance.getClass();
        ArrayList taskQueue = (ArrayList) ResourceManager.taskQueue;
        // When the id is already queued, the request is logged as a warning, reported through
        // callback.onError if a callback was given, and then dropped without launching.
        if (CollectionsKt.contains(taskQueue, SSRProject.getId())) {
            String str = AppUtils.unscramble("i kspcicsoterec tirhjgs n :,") + SSRProject.getId();
            OfflineLogFacade.instance.w("f67ba62", str);
            if (callback != null) {
                new IllegalStateException(str);
                callback.onError();
            }
            return;
        }
        String i10 = SSRProject.getId();
        // A null id is replaced by the AppUtils.unscramble result before it is queued, so the
        // queue never holds null.
        taskQueue.add(i10 == null ? AppUtils.unscramble("") : i10);
        ProjectErrorHandler projectErrorHandle = new ProjectErrorHandler(callback, taskQueue);
        OfflineProjectSync offlineProjectSync = new OfflineProjectSync(SSRProject, projectErrorHandle, retryToken);
        TaskLauncher.launch(offlineProjectSync);
    }

    public static void requestDownload(Project project, boolean force, int flags) {
        // Setting the bit with value 4 in flags forces forceAll to false. For example, flags 4
        // with force true gives false, while flags 0 keeps force as passed.
        boolean forceAll = (flags & 4) != 0 ? false : force;
        ProjectTask projectTask = new ProjectTask(project, false, forceAll);
        TaskLauncher.launch(projectTask);
    }
}
