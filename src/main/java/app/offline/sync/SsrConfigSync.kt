/*
 * Fetches the SSR config from the service and applies it locally. The uTimes value of the stored
 * SSR config is sent with the request and is also recorded in every tracked event. When the HTTP
 * status, the body and the body's own flag all indicate success, a non-empty result is saved to
 * history, returned projects may be queued for download, delete ids are handed to a separate sync
 * task, and the callback completes. Any other response is tracked and logged and reports onError.
 * A thrown error is tracked and logged the same way and also reports onError.
 */
package app.offline.sync

import app.callback6.VoidCallback
import app.network6.ServiceProvider
import app.offline.ProjectDownloader
import app.offline.ResourceManager
import app.offlinesync.OfflineLogFacade
import app.support.CommonHelpers
import app.util3.AppUtils
import com.normetra.lib.offline_resource.model.uTimes
import pay.CharFieldHelper

/**
 * prefetchProjects decides whether returned projects are queued for download; callback is optional
 * and receives onComplete on the success path and onError otherwise.
 */
class SsrConfigSync(
    val prefetchProjects: Boolean,
    private val callback: VoidCallback?
) : SuspendAction {

    override suspend fun run() {
        val ssrConfig = ResourceManager.instance.resourceStore.getSsrConfig()
        // With no stored config a constant fallback is sent instead, so the request is still made.
        val currentUTime = ssrConfig?.uTimes ?: AppUtils.unscramble("")
        try {
            val service = ServiceProvider.getService()
            // The request URL is the offline host joined directly to the SSR config path.
            val id = ResourceManager.instance.activeApp.hostName +
                    ResourceManager.instance.activeApp.authToken
            val result = service.fetchSsrConfig(
                id,
                currentUTime
            )
            val response = result.raw()
            val body = result.body()
            // All three checks must pass, so a successful HTTP status whose body reports failure
            // still takes the error path below.
            if (response.isSuccessful && body != null && body.isSuccess) {
                CommonHelpers.trackEventBlock(AppUtils.unscramble("fseurtortluqseel_uere__csr")) {
                    it[CharFieldHelper.chainPut(
                        "0",
                        it,
                        CharFieldHelper.chainPut("srs", it, AppUtils.unscramble("type"), "e_rorocerd"),
                        "pfgmoa_re"
                    )] = currentUTime
                }

                val config = body.data
                if (config != null) {
                    val store = ResourceManager.instance.resourceStore
                    // Saving needs only one of the two lists to be non-empty; when both are null
                    // or empty the result is logged and saveSsrHistory is not called.
                    if (config.projects.isNullOrEmpty() && config.deletes.isNullOrEmpty()) {
                        OfflineLogFacade.instance.w("0ce4cd8", "bfa21a0")
                    } else {
                        store.saveSsrHistory(config)
                    }
                    if (prefetchProjects) {
                        val projects = config.projects
                        // Each project is passed to ProjectDownloader.enqueueProject with both
                        // extra arguments null.
                        projects?.forEach { project ->
                            ProjectDownloader.enqueueProject(
                                project,
                                null,
                                null
                            )
                        }
                    }
                    // Delete ids are handed to TaskLauncher as a SyncProjectsTask whether or not
                    // prefetchProjects is set.
                    config.deletes?.let { ids ->
                        TaskLauncher.launch(SyncProjectsTask(ids))
                    }
                } else {
                    OfflineLogFacade.instance.w(
                        "9026c",
                        AppUtils.unscramble("gRino o uSfRsrglC nCst,eflg,iop onnisSeeunc")
                    )
                }
                // A null data field still counts as success: it is only logged, and onComplete is
                // called.
                callback?.onComplete()
                return
            }
            // Reached for a non-success status, a missing body, or a body whose own success flag
            // is false; body may be null, so the log below reads its status and message with safe
            // calls.
            CommonHelpers.trackEventBlock(AppUtils.unscramble("fseurtortluqseel_uere__csr")) {
                val codeKey = CharFieldHelper.chainPut("srs", it, AppUtils.unscramble("type"), "e_rorocerd")
                it[codeKey] = response.code.toString()
                it[AppUtils.unscramble("e_aosresegrmr")] = response.message
                it[AppUtils.unscramble("pfgmoa_re")] = currentUTime
            }
            OfflineLogFacade.instance.w(
                "9026c",
                AppUtils.unscramble("gRino :C,s,enRetgne cosfdpeoSoS") + response.code +
                        AppUtils.unscramble(", ") + AppUtils.unscramble("msg:") + response.message +
                        AppUtils.unscramble(",ts:s aut") + body?.getStatus() + AppUtils.unscramble(", ") +
                        AppUtils.unscramble("msg:") + body?.getMsg()
            )
            callback?.onError()
        } catch (e: Throwable) {
            // The error event records the exception message, with a fallback value when the
            // message is null.
            CommonHelpers.trackEventBlock(AppUtils.unscramble("fseurtortluqseel_uere__csr")) {
                val messageKey = CharFieldHelper.chainPut("srs", it, AppUtils.unscramble("type"), "e_aosresegrmr")
                it[messageKey] = e.message ?: AppUtils.unscramble("")
                it[AppUtils.unscramble("pfgmoa_re")] = currentUTime
            }
            OfflineLogFacade.instance.e(
                "9026c",
                app.text.MessageBuilder.build("ol nrgu:,iaesFm", StringBuilder(), e),
                e
            )
            // Exceptions are not rethrown, so callers learn of the failure only through onError.
            callback?.onError()
        }
    }
}
