package app.download7

import app.offline.ResourceManager
import app.offlinesync.OfflineLogFacade
import com.normetra.lib.offline_resource.flow.ResourceFlow

/**
 * The step of a project's update (ProjectTask) between the download and the unpack: compares the
 * project with the stored resource config. In [diffMode] (an update run), a project that the config
 * already holds with the same full package md5 has nothing new to unpack or sync, so the flow ends
 * as success here; a forced run (diffMode off) and a changed project go on to ResourceUpdater.
 */
class ResourceDiffStep(private val flow: ResourceFlow, private val diffMode: Boolean) : ResourceFlow.Step {

    override suspend fun execute() {
        val project = flow.project
        if (diffMode) {
            val stored = ResourceManager.resourceStore.getResourceConfig()?.projects
                ?.firstOrNull { it.id == project.id }
            if (stored != null && !project.fullMD5.isNullOrEmpty() && stored.fullMD5 == project.fullMD5) {
                OfflineLogFacade.instance.i(ResourceFlow.TAG, "unchanged " + project.id)
                flow.listener?.onSuccess(project)
                return
            }
        }
        flow.proceed()
    }
}
