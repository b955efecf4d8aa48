/*
 * Removes each listed project from the offline resource store and deletes its files from disk,
 * then reports to the optional callback. Each id is matched against the current resource config by
 * project id or by extended custom id. Ids that match nothing are logged and skipped. After a
 * removal the config is checked again, and files are deleted only when no remaining project has
 * the same type and full MD5, because the file path is built from those two values. The first
 * thrown error stops the loop and calls onError instead of onComplete.
 */
package app.offline.sync

import app.callback6.SimpleCallback
import app.offline.ResourceManager
import app.offlinesync.OfflineLogFacade
import app.support.Analytics
import app.support.CommonHelpers
import app.util3.AppUtils

/**
 * ids may hold project ids or custom ids; serverTime is only copied into the tracked events.
 */
class ProjectBatchDownloadTask(
    val ids: List<String>,
    val callback: SimpleCallback?,
    val serverTime: String
) : SuspendAction {

    override suspend fun run() {
        OfflineLogFacade.instance.i(
            "a0551",
            "1118f30" + ids
        )

        // The config is read again for each id, so it already reflects projects removed for
        // earlier ids; the first project matching either id is used.
        for (projectId in ids) {
            val project = ResourceManager.instance.resourceStore.getResourceConfig()
                ?.projects
                ?.firstOrNull {
                    projectId == it.id ||
                            projectId == it.extend?.customId
                }
            if (project != null) {
                CommonHelpers.trackEventBlock(AppUtils.unscramble("fseerctoeelr_lude_")) {
                    it[AppUtils.unscramble("tda_ig")] = projectId
                    it[AppUtils.unscramble("rteuls")] = project.fullMD5 ?: AppUtils.unscramble("")
                    it[AppUtils.unscramble("pfgmoa_re")] = serverTime
                    it[AppUtils.unscramble("spyebtu")] = project.subType.toString()
                }
                try {

                    // Removal must come before the check below, otherwise the project would match
                    // itself and its files would never be deleted.
                    ResourceManager.instance.resourceStore.removeProject(project)
                    val existsSameMd5 = ResourceManager.instance.resourceStore
                        .getResourceConfig()
                        ?.projects
                        ?.any {
                            it.type == project.type &&
                                    it.fullMD5 == project.fullMD5
                        } ?: false

                    if (existsSameMd5) {
                        OfflineLogFacade.instance.i(
                            "a0551",
                            "298136f" + "946" + project.fullMD5 + "d5925d3" + "9" +
                                    project.type
                        )
                    } else {
                        // Three paths are deleted: the bare path, the path with a fixed suffix,
                        // and the path with the extension taken from fullUrl, which falls back to
                        // a constant when there is no fullUrl.
                        val type = project.type
                        val md5 = project.fullMD5 ?: AppUtils.unscramble("")
                        val filePath = app.device.AppUtils.getFilePath(type, md5)
                        Analytics.deleteFile(filePath)
                        Analytics.deleteFile(filePath + AppUtils.unscramble(".zip"))
                        val ext = project.fullUrl?.let {
                            app.imageload.AppUtils.getUrlExtension(it)
                        } ?: AppUtils.unscramble("")
                        Analytics.deleteFile(filePath + ext)
                        OfflineLogFacade.instance.i(
                            "a0551", "8f40a9ba3a" + filePath
                        )
                    }
                } catch (e: Throwable) {
                    OfflineLogFacade.instance.e(
                        "a0551",
                        "f3bab23b0e8" + e.message,
                        e
                    )
                    CommonHelpers.trackEventBlock(AppUtils.unscramble("fseerctoeelr_lude_")) {
                        it[AppUtils.unscramble("tda_ig")] = projectId
                        it[AppUtils.unscramble("rteuls")] = project.fullMD5 ?: AppUtils.unscramble("")
                        it[AppUtils.unscramble("e_aosresegrmr")] = e.message.toString()
                        it[AppUtils.unscramble("pfgmoa_re")] = serverTime
                        it[AppUtils.unscramble("spyebtu")] = project.subType.toString()
                    }
                    // An error on one id aborts the rest of the batch, and projects handled before
                    // it stay removed.
                    callback?.onError()
                    return
                }
            } else {
                OfflineLogFacade.instance.w(
                    "a0551",
                    "a98381f9" + projectId
                )
            }
        }
        // Also reached when some ids matched nothing, so onComplete does not mean every id was
        // found.
        callback?.onComplete()
    }
}
