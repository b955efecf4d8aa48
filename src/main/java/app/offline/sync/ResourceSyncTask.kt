/*
 * Fetches the resource configuration for the active app's host and region, sending the current
 * resource update times, and applies the answer. On success it logs a tracking event, saves the
 * config when it lists projects or deletes, and signals the callback. When force is set, it then
 * requests downloads for non-auto projects and stamps their keys. Deletes are launched as a batch
 * task only when no download was requested. A failed response and a thrown exception each log a
 * tracking event and pass an error string to the callback, while cancellation is rethrown.
 */
package app.offline.sync

import app.callback6.StringErrorCallback
import app.network6.ServiceProvider
import app.offline.ProjectDownloader
import app.offline.ResourceManager
import app.offlinesync.OfflineLogFacade
import app.support.CommonHelpers
import app.migrate.MigrationStore
import app.util3.AppUtils
import app.imageload.AppUtils as ImageAppUtils
import app.imageload.AppUtils.stripTrailingSlash
import com.normetra.lib.offline_resource.model.getResourceUTimes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class ResourceSyncTask(
    private val force: Boolean,
    private val callback: StringErrorCallback?
) : SuspendAction {

    override suspend fun run() {
        // Update times come from the stored resource config. With no config, a fixed fallback
        // value is sent.
        val currentUTime = ResourceManager.resourceStore.resourceConfig
            ?.let { getResourceUTimes(it) } ?: AppUtils.unscramble("")
        try {
            // Host name and region are joined directly with no separator.
            val url = ResourceManager.instance.activeApp.hostName +
                ResourceManager.instance.activeApp.region
            val response = ServiceProvider.getService()
                .fetchResourceConfig(url, currentUTime)

            // Needs both an HTTP success code and a body whose isSuccess is true. A null body
            // makes the test false and goes to the error branch.
            if (response.raw().isSuccessful && response.body()?.isSuccess == true) {
                CommonHelpers.trackEventBlock(AppUtils.unscramble("fseurtortluqseel_uere__csr")) {
                    it[AppUtils.unscramble("type")] = AppUtils.unscramble("rrosueec")
                    it[AppUtils.unscramble("e_rorocerd")] = AppUtils.unscramble("0")
                    it[AppUtils.unscramble("pfgmoa_re")] = currentUTime
                }

                // The body is non-null here because the isSuccess test above required it.
                val data = response.body()!!.data
                if (data == null) {
                    val error = AppUtils.unscramble("gseino o uRcgeeCilufscilr sfeopnt,unogCrn ,nsoRe")
                    OfflineLogFacade.instance.w("bee5ff5a19", error)
                    callback?.onError(error)
                    return
                }

                // Sorts in place before saving and iterating, so downloads are requested in sorted
                // order.
                data.projects?.let { it.sort() }
                val store = ResourceManager.resourceStore

                // The config is saved when either list is non-empty. When both are empty it only
                // logs, and the previously stored field config stays as it was.
                if (data.projects.isNullOrEmpty()) {
                    if (data.deletes.isNullOrEmpty()) {
                        OfflineLogFacade.instance.w("0ce4cd8", "54b9e328")
                    } else {
                        store.saveFieldConfig(data)
                    }
                } else {
                    store.saveFieldConfig(data)
                }

                // Completion is signalled before any download is requested, so the callback does
                // not wait for them. A later exception can still reach onError after onComplete.
                callback?.onComplete()

                var hashProject = 0
                data.projects?.let { projects ->
                    if (force) {
                        projects.forEach { project ->
                            if (project.extend?.isAuto == 0) {
                                hashProject++
                                ProjectDownloader.requestDownload(project, false, 6)
                                delay(50)
                            }
                            // Timestamps are saved for every project, not just the downloaded
                            // ones. The web key has its trailing slash stripped, and empty keys
                            // are skipped.
                            val now = System.currentTimeMillis()
                            project.extend?.web?.let {
                                val key = it.stripTrailingSlash()
                                if (key.isNotEmpty()) MigrationStore.INSTANCE.saveTimestamp(now, key)
                            }
                            project.extend?.customId?.let {
                                if (it.isNotEmpty()) MigrationStore.INSTANCE.saveTimestamp(now, it)
                            }
                        }
                    } else {
                        // Without force, no download is requested and no timestamp is written.
                        // hashProject stays 0, so deletes are still launched below.
                        OfflineLogFacade.instance.w("bee5ff5a19", "4cd2bc6c8e")
                    }
                }

                // For example, force with two non-auto projects gives hashProject 2, so deletes
                // are skipped and only the count is logged.
                if (hashProject == 0) {
                    data.deletes?.let {
                        TaskLauncher.launch(ProjectBatchDownloadTask(it, null, AppUtils.unscramble("2")))
                    }
                } else {
                    OfflineLogFacade.instance.w("bee5ff5a19", "e6ccea57" + hashProject)
                }
            } else {
                CommonHelpers.trackEventBlock(AppUtils.unscramble("fseurtortluqseel_uere__csr")) {
                    it[AppUtils.unscramble("type")] = AppUtils.unscramble("rrosueec")
                    it[AppUtils.unscramble("e_rorocerd")] = response.raw().code.toString()
                    it[AppUtils.unscramble("e_aosresegrmr")] = response.raw().message
                    it[AppUtils.unscramble("pfgmoa_re")] = currentUTime
                }

                // The message joins the HTTP code and message with the body status and msg. With a
                // null body, the last two read as null.
                val error = AppUtils.unscramble("gseino :oo pctc,ndugsensRoofeeCrR,ee") +
                    "${response.raw().code}" + AppUtils.unscramble(", ") +
                    AppUtils.unscramble("msg:") + "${response.raw().message}" +
                    AppUtils.unscramble(",ts:s aut") + "${response.body()?.status}" +
                    AppUtils.unscramble(", ") + AppUtils.unscramble("msg:") +
                    "${response.body()?.msg}"
                OfflineLogFacade.instance.w("bee5ff5a19", error)
                callback?.onError(error)
            }
        } catch (ex: Throwable) {
            // Rethrowing keeps coroutine cancellation, including during the delay above, from
            // being tracked and reported as a sync error.
            if (ex is CancellationException) throw ex
            CommonHelpers.trackEventBlock(AppUtils.unscramble("fseurtortluqseel_uere__csr")) {
                it[AppUtils.unscramble("type")] = AppUtils.unscramble("rrosueec")
                it[AppUtils.unscramble("e_aosresegrmr")] = ex.message ?: AppUtils.unscramble("")
                it[AppUtils.unscramble("pfgmoa_re")] = currentUTime
            }
            val error = AppUtils.unscramble("gseinumtrfFe:ugiso,rRn,caeloegCo  ") + "$ex"
            OfflineLogFacade.instance.e("bee5ff5a19", error, ex)
            callback?.onError(error)
        }
    }
}
