/*
 * Reports a failed project. It logs the exception, tells the optional listener, drops the
 * project's id from the shared pending list and removes the project from the resource store's SSR
 * history.
 */
package app.callback6;

import com.normetra.lib.offline_resource.model.SSRProject;

import app.offline.ResourceConfigManager;
import app.offline.ResourceManager;
import app.offlinesync.OfflineLogFacade;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProjectErrorHandler {
    public final ProgressCallback listener;
    public final List<String> pendingIds;

    /**
     * Stores the caller's list itself, so removals made in onFailure are seen by every other
     * holder of that list.
     */
    public ProjectErrorHandler(ProgressCallback progressCallback, ArrayList arrayList) {
        this.listener = progressCallback;
        this.pendingIds = arrayList;
    }

    public final void onFailure(SSRProject project, Exception exception) {
        OfflineLogFacade.INSTANCE.e("26673ad363", "1aed8f", exception);
        ProgressCallback progressCallback = this.listener;
        if (progressCallback != null) {
            progressCallback.onError();
        }
        String id;
        // A null project or id falls back to the value from AppUtils.unscramble; List.remove then
        // drops only the first matching entry, if there is one.
        if (project == null || (id = project.getId()) == null) {
            id = AppUtils.unscramble("");
        }
        this.pendingIds.remove(id);
        ResourceManager.INSTANCE.getClass();
        ResourceConfigManager configManager = ResourceManager.resourceStore;
        if (project != null) {
            configManager.removeSsrHistoryProject(project);
        }
    }
}
