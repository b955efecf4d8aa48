/*
 * Migrates each project in a list that has type 6 and counts as a main package, passing the stored
 * key to OfflineMigrator.migrateProject. It runs to completion without suspending and returns
 * Unit.
 */
package app.offline.sync;

import com.normetra.lib.offline_resource.model.Project;
import com.normetra.lib.offline_resource.model.ResourceConfigKt;

import java.util.List;

import Hashing.LongHasher;
import app.offlinesync.OfflineLogFacade;
import app.offlinesync.OfflineMigrator;

public final class MainPackageSyncTask implements SuspendAction {
    /**
     * Passed unchanged as the second argument to each migrateProject call.
     */
    public final String key;
    public final List<Project> projects;

    public MainPackageSyncTask(List<Project> projects, String str) {
        this.projects = projects;
        this.key = str;
    }

    @Override
    public final Object run(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        try {
            List<Project> projects = this.projects;
            // A null list makes the task a no-op.
            if (projects != null) {
                for (Project project : projects) {
                    if (project.getType() == 6 && ResourceConfigKt.isMainPackage(project)) {
                        OfflineMigrator instance = OfflineMigrator.INSTANCE;
                        String key = this.key;
                        instance.getClass();
                        OfflineMigrator.migrateProject(project, key);
                    }
                }
            }
        } catch (Exception e) {
            // One failing project ends the loop, so later projects are not migrated; the error is
            // logged and swallowed.
            String message = LongHasher.formatError("MticT  ranak,:Easegearegnn,ierukProgr", new StringBuilder(), e);
            OfflineLogFacade.INSTANCE.e("0261237fa", message, e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
