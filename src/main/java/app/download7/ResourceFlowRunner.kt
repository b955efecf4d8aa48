package app.download7

import app.offlinesync.OfflineLogFacade
import com.normetra.lib.offline_resource.flow.ResourceFlow

/**
 * The last step of a project's update (ProjectTask): runs the flow past its end, once the package is
 * unpacked and synced, so that the flow's listener hears onSuccess.
 */
class ResourceFlowRunner(private val flow: ResourceFlow) : ResourceFlow.Step {

    override suspend fun execute() {
        OfflineLogFacade.instance.i(ResourceFlow.TAG, "finished " + flow.project.id)
        flow.proceed()
    }
}
