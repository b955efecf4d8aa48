/*
 * Runs the offline sync of one project as a suspend action. Before any work it stops when there is
 * no network, when the manager is paused outside diff mode, or when a type 6–7 top-level project
 * still has entries in the dependency map. Each stop either completes the project quietly or
 * reports an error, depending on skipFailure. The shared pendingCallbacks list marks projects
 * already in flight. A repeat run only logs, and in diff mode it also nudges the stalled download.
 * Otherwise a five-step ResourceFlow runs, and its listener clears the id and notifies the
 * registry; once the list empties, deletes or stale-record cleanup are launched.
 */
package app.offline.sync

import app.device.AppUtils as DeviceAppUtils
import app.download.info.TaskScheduler
import app.download.info.UploadPayload
import app.download3.CoroutineScopes
import app.download3.resumeTask
import app.download7.ResourceDiffStep
import app.download7.ResourceDownloader
import app.download7.ResourceFlowRunner
import app.download7.ResourceSyncStep
import app.download7.ResourceUpdater
import app.callback6.LoadEvent
import app.migrate.MigrationStore
import app.offline.ErrorNotifier
import app.offline.ProgressNotifier
import app.offline.ResourceManager
import app.offline.resource.OfflineResourceWorker
import app.offlinesync.OfflineLogFacade
import app.prefs2.NetworkUtil2
import app.util3.AppUtils
import com.normetra.lib.downloader.publish.TaskInfo
import com.normetra.lib.offline_resource.flow.ResourceFlow
import com.normetra.lib.offline_resource.model.Project
import com.normetra.lib.offline_resource.model.getUTime
import kotlinx.coroutines.launch

/**
 * With skipFailure set, every early stop and every flow failure calls completeProject instead of
 * notifyProject with an ErrorNotifier and the error flag true.
 */
class ProjectTask(
    private val project: Project,
    private val diffMode: Boolean,
    private val skipFailure: Boolean
) : SuspendAction {

    override suspend fun run() {
        if (!NetworkUtil2.isNetworkConnected(ResourceManager.getContext())) {
            if (skipFailure) {
                ResourceManager.instance.listenerRegistry.completeProject(project)
            } else {
                val e = IllegalStateException(AppUtils.unscramble("ntone "))
                ResourceManager.instance.listenerRegistry.notifyProject(project, true, ErrorNotifier(project, e))
            }
            OfflineLogFacade.instance.w("939d471880", "8fe854c8747" + project.id)
            return
        }

        // A pause blocks only non-diff runs. The id goes into pendingIds as both key and value,
        // and no listener is notified.
        if (!diffMode && ResourceManager.instance.paused) {
            project.id?.let { ResourceManager.instance.pendingIds.put(it, it) }
            OfflineLogFacade.instance.w("939d471880", "03b992d88c4" + project.id)
            return
        }

        // Applies only when isSubPackage is exactly 0. A null extend makes the comparison false,
        // so the check is skipped. An empty or absent dependency list under customId lets the run
        // go on.
        if (project.type in 6..7 && project.extend?.isSubPackage == 0) {
            ResourceManager.instance.dependencyMap[project.extend?.customId]?.let { deps ->
                if (deps.size > 0) {
                    if (skipFailure) {
                        ResourceManager.instance.listenerRegistry.completeProject(project)
                    } else {
                        val e = IllegalStateException(AppUtils.unscramble("rrsnu e gioisseuc"))
                        ResourceManager.instance.listenerRegistry.notifyProject(project, true, ErrorNotifier(project, e))
                    }
                    OfflineLogFacade.instance.w("939d471880", "45e386" + project.id)
                    return
                }
            }
        }

        val tasks = ResourceManager.instance.pendingCallbacks
        val pid = project.id ?: AppUtils.unscramble("")
        // An id already in the list means this project's flow is running or has not yet reported
        // back, so no second flow is built.
        if (tasks.contains(pid)) {
            if (diffMode) {
                // Prefers diffUrl and falls back to fullUrl when diffUrl is null or empty, so the
                // key matches the download the first run started.
                val url = if (project.diffUrl.isNullOrEmpty()) project.fullUrl else project.diffUrl
                val payload = UploadPayload(url ?: AppUtils.unscramble(""))
                val uploadKey = DeviceAppUtils.instance!!.generate(payload)
                TaskScheduler.checkInitialized()
                // The resume lookup is launched on the default scope, and run returns without
                // waiting for it.
                CoroutineScopes.defaultScope.launch { resumeTask(uploadKey, { taskInfo: TaskInfo? ->
                    OfflineLogFacade.instance.i("939d471880",
                        "c209f1dc" + project.id + "a543f" + payload.url + "e5f0edfe78" + taskInfo?.status)
                    if (taskInfo != null) {
                        // Only a non-null task whose status is neither SUCCESS nor START is
                        // resumed again. For example, a task reporting START is left alone.
                        if (taskInfo.status != "SUCCESS" && taskInfo.status != "START") {
                            TaskScheduler.resumeTask(uploadKey, true)
                        }
                    }
                }) }
            }
            OfflineLogFacade.instance.w("939d471880", "2a4141ffaf7" + project.id)
            return
        }

        // The id is added before the flow starts. Both onSuccess and onFailure remove it, so a
        // second run in the meantime takes the duplicate path.
        tasks.add(pid)
        OfflineLogFacade.instance.i("939d471880",
            "a1f0919f3" + getUTime(project) + "b97faaef865" + diffMode + "cd0bead8b71" + skipFailure)

        // Steps run in the order added: download, diff, update, sync, runner. proceed starts from
        // index 0.
        val flow = ResourceFlow(project)
        flow.steps.add(ResourceDownloader(flow, skipFailure))
        flow.steps.add(ResourceDiffStep(flow, diffMode))
        flow.steps.add(ResourceUpdater(flow))
        flow.steps.add(ResourceSyncStep(flow))
        flow.steps.add(ResourceFlowRunner(flow))
        flow.listener = object : ResourceFlow.Listener {
            override fun onProgress(project: Project, event: LoadEvent, progress: Float) {
                ResourceManager.instance.listenerRegistry.notifyProject(project, false, ProgressNotifier(project, event, progress))
            }

            override fun onSuccess(project: Project) {
                // Sends a final END event at full progress through this same listener, so the
                // registry sees completion progress before completeProject.
                flow.listener?.onProgress(flow.project, LoadEvent.END, 1.0f)
                // Both outcomes drop the field project and free the id before notifying, so a new
                // run of the same project is accepted afterwards.
                ResourceManager.resourceStore.removeFieldProject(project)
                tasks.remove(project.id ?: AppUtils.unscramble(""))
                ResourceManager.instance.listenerRegistry.completeProject(project)
                // Called after every success and failure. It acts only when this finish left the
                // shared list empty.
                onQueueEmpty(this@ProjectTask, tasks)
            }

            override fun onFailure(project: Project, ex: Exception) {
                ResourceManager.resourceStore.removeFieldProject(project)
                tasks.remove(project.id ?: AppUtils.unscramble(""))
                if (skipFailure) {
                    ResourceManager.instance.listenerRegistry.completeProject(project)
                } else {
                    ResourceManager.instance.listenerRegistry.notifyProject(project, true, ErrorNotifier(project, ex))
                }
                onQueueEmpty(this@ProjectTask, tasks)
            }
        }

        if (flow.steps.size == 0) {
            OfflineLogFacade.instance.w(ResourceFlow.TAG, "1d0ce2742")
        } else {
            flow.index = 0
            flow.proceed()
        }
    }

    companion object {
        /**
         * When no project is in flight, a non-null deletes list in the field config is handed to a
         * batch task with a CleanupCallback, and the function returns without cleaning up here.
         * Without deletes, cleanupStaleRecords runs directly.
         */
        private fun onQueueEmpty(worker: ProjectTask, tasks: MutableList<String>) {
            if (tasks.size == 0) {
                ResourceManager.resourceStore.fieldConfig?.deletes?.let {
                    TaskLauncher.launch(ProjectBatchDownloadTask(it, CleanupCallback(worker), AppUtils.unscramble("2")))
                    return
                }
                cleanupStaleRecords()
            }
        }

        @JvmStatic
        fun cleanupStaleRecords() {
            // A missing stored time reads as 0, so the first call always launches the worker. A
            // last run two days ago gives 172800000, below the threshold, so nothing happens.
            val now = System.currentTimeMillis()
            val store = MigrationStore.INSTANCE
            // Runs at most once every three days
            if (now - store.getLong(AppUtils.unscramble("lc_aemler_taist"), 0L) > 259200000L) {
                // The new time is stored before the worker is launched, so a second call right
                // after does not launch another.
                store.putValue(now, AppUtils.unscramble("lc_aemler_taist"))
                TaskLauncher.launch(OfflineResourceWorker())
            }
        }
    }
}
