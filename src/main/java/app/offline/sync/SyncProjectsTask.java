/*
 * Removes SSR projects by path. Each path is looked up in the resource store; if a project
 * matches, its cache file is deleted and the project is then removed, while unknown paths only log
 * a warning. Errors are captured as a Kotlin Result failure and logged, and run returns Unit.
 */
package app.offline.sync;

import com.normetra.lib.offline_resource.model.SSRConfigKt;
import com.normetra.lib.offline_resource.model.SSRProject;

import java.util.List;

import app.device.AppUtils;
import app.offline.ResourceConfigManager;
import app.offline.ResourceManager;
import app.offlinesync.OfflineLogFacade;
import app.support.Analytics;

import kotlin.Unit;

public final class SyncProjectsTask implements SuspendAction {
    public final List<String> paths;

    public SyncProjectsTask(List<String> list) {
        this.paths = list;
    }

    @Override
    public final Object run(kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object result;
        List<String> list = this.paths;
        // The try covers the whole loop, so a throw for one path, or a null list, skips the
        // remaining paths.
        try {
            OfflineLogFacade.INSTANCE.i("7bc289a", "bbd527" + list);
            for (String str : list) {
                ResourceManager.INSTANCE.getClass();
                ResourceConfigManager configManager = ResourceManager.resourceStore;
                configManager.getClass();
                SSRProject ssrProject = configManager.findSsrProject(str);
                if (ssrProject != null) {
                    // The cache file is deleted before the project leaves the store.
                    String cachePath = AppUtils.getCachePath(SSRConfigKt.getFileName(ssrProject));
                    Analytics.deleteFile(cachePath);
                    OfflineLogFacade.INSTANCE.i("7bc289a", "8f40a9ba3a" + cachePath);
                    configManager.removeSsrProject(ssrProject);
                } else {
                    OfflineLogFacade.INSTANCE.w("7bc289a", "fd5f1946" + str);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable is wrapped here instead of being rethrown from run.
            result = kotlin.ResultKt.createFailure(e);
        }
        // Only a failure carries an exception; the Unit result yields null and skips the error
        // log.
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            OfflineLogFacade.INSTANCE.e("7bc289a", "f3bab23b0e8" + error.getMessage(), error);
        }
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
