/*
 * Fetches the remote resource configuration for one project key, reports the outcome through
 * tracking events and logs, and notifies listeners registered under that key. run() reads the
 * stored resource config to build a request argument, calls ConfigApi through ServiceProvider, and
 * on success saves a timestamp in MigrationStore and searches the returned projects for one
 * matching projectKey, launching a ProjectTask for the first match. On each failure path the
 * fallback flag decides whether listeners get SuccessNotifier or a StateErrorNotifier wrapping an
 * IllegalStateException. Anything thrown during the request or the matching is caught and goes
 * through the same fallback choice.
 */
package app.offline.sync

import app.imageload.AppUtils.stripTrailingSlash
import app.migrate.MigrationStore
import app.network6.ConfigApi
import app.network6.ServiceProvider
import app.offline.ResourceManager
import app.offline.StateErrorNotifier
import app.offline.SuccessNotifier
import app.offlinesync.MapBuilder
import app.offlinesync.OfflineLogFacade
import app.support.CommonHelpers
import com.normetra.lib.offline_resource.model.getResourceUTimes
import strings.StringDecoder

/**
 * projectKey is both the value compared with the returned projects and the key that listeners are
 * notified under. With fallback true, failed responses and exceptions are reported to listeners as
 * success.
 */
class OfflineResourceSync(
    val projectKey: String,
    val fallback: Boolean
) : SuspendAction {

    override suspend fun run() {
        OfflineLogFacade.i(TAG, "74d9d7cf19" + projectKey)
        val currentConfig = ResourceManager.resourceStore.getResourceConfig()
        
        // When there is no stored config, or it yields null, the request uses StringDecoder.decode
        // of an empty literal instead.
        val resourceUTimes = if(currentConfig != null) {
            currentConfig.getResourceUTimes() ?: StringDecoder.decode("")
        }else{
            StringDecoder.decode("")
        }
        try {
            // The host name and region of the active app are joined with no separator to form the
            // first request argument.
            val s = ResourceManager.activeApp.hostName + ResourceManager.activeApp.region
            val result = (ServiceProvider.getService() as ConfigApi)
                .fetchResourceConfig(s,resourceUTimes)
            // raw() gives the HTTP-level response, whose code and message feed the failure logging
            // below.
            val response = result.raw()
            // All three must hold: an HTTP success status, a non-null body, and the body's own
            // isSuccess flag. An HTTP 200 whose body reports failure still takes the else branch.
            if (response.isSuccessful && result.body() != null && result.body()!!.isSuccess) {
                CommonHelpers.trackEventBlock(
                    StringDecoder.decode("fseurtortluqseel_uere__csr")
                ) { logger: MapBuilder ->
                    logger.put(
                        StringDecoder.decode("type"),StringDecoder.decode("rrosueec")
                    )
                    logger.put(
                        StringDecoder.decode("e_rorocerd"),StringDecoder.decode("0")
                    )
                    logger.put(
                        StringDecoder.decode("pfgmoa_re"),resourceUTimes
                    )
                }
                // The timestamp is saved only on this path and before the projects are examined,
                // so it is recorded even when no project matches.
                MigrationStore.INSTANCE.saveTimestamp(
                    System.currentTimeMillis(), projectKey
                )

            } else {
                CommonHelpers.trackEventBlock(
                    StringDecoder.decode("fseurtortluqseel_uere__csr")
                ) { logger: MapBuilder ->
                    logger.put(StringDecoder.decode("type"),StringDecoder.decode("rrosueec"))
                    logger.put(StringDecoder.decode("e_rorocerd"),response.code.toString())
                    logger.put(
                        StringDecoder.decode("e_aosresegrmr"),"${StringDecoder.decode("key:")}$projectKey${StringDecoder.decode(", ")}${response.message}")
                    logger.put(
                        StringDecoder.decode("pfgmoa_re"),resourceUTimes)
                }
                // The message combines the HTTP code and message with the body's status and msg.
                // Those two print as null when the body is absent.
                val msg = StringDecoder.decode("onsecgmecfseoCgRncf-rtltunkRcieeeecSeoi ufs luieC,r sf:eraendoRoeo:estprogoFg,hsiTeneRoon,")+response.code+StringDecoder.decode(", ")+StringDecoder.decode("msg:")+response.message +StringDecoder.decode(",ts:s aut") + result.body()?.status + StringDecoder.decode(", ") + StringDecoder.decode("msg:") + result.body()?.msg
                OfflineLogFacade.w(TAG,msg)
                if (fallback) {
                    ResourceManager.listenerRegistry.notifyListeners(projectKey, SuccessNotifier)
                }else{
                    ResourceManager.listenerRegistry.notifyListeners(projectKey, StateErrorNotifier(IllegalStateException(msg)))
                }
                // Returning here skips project matching entirely.
                return
            }
            val resourceConfigBaseResponse = result.body()
            // The body is non-null here, so this return is taken when data is null. Listeners then
            // get SuccessNotifier whatever fallback is.
            if (resourceConfigBaseResponse == null || resourceConfigBaseResponse.data == null) {
                ResourceManager.listenerRegistry.notifyListeners(projectKey, SuccessNotifier)
                OfflineLogFacade.w(TAG,"3dc88d96")

                return
            }
            val projects = resourceConfigBaseResponse.data!!.projects
            var syncStarted = false
            if (projects != null) {
                // Because && binds tighter than ||, the condition reads as (extend present and web
                // non-empty and equal to projectKey after stripTrailingSlash) or (customId
                // non-empty and equal to projectKey).
                for (project in projects) {
                    // A project matches by its normalized web address or by its custom id
                    if (project.extend != null && (!(project.extend!!.web == null || project.extend!!.web!!.isEmpty() || (
                            project.extend!!.web!!
                        ).stripTrailingSlash() != projectKey)) || (!(project.extend == null || project.extend!!.customId == null || project.extend!!.customId!!.isEmpty()) && project.extend!!.customId == projectKey)
                    ) {
                        // ProjectTask receives true and the same fallback flag. run() itself sends
                        // no notification on this path, and the break means only the first
                        // matching project is launched.
                        TaskLauncher.launch(
                            ProjectTask(
                                project,
                                true,
                                fallback
                            )
                        )
                        syncStarted = true
                        break
                    }
                }
            }
            // Reached when projects is null or empty, or when no project matched.
            if (!syncStarted) {
                if (fallback) {
                    OfflineLogFacade.w(TAG,  "f81c98$projectKey")

                    ResourceManager.listenerRegistry.notifyListeners(projectKey, SuccessNotifier)
                }else {
                    OfflineLogFacade.w(TAG, "ae862c" + projectKey)
                    // Without fallback, a ProjectBatchDownloadTask is launched for just this key,
                    // and listeners are still sent an error right afterwards.
                    TaskLauncher.launch(
                        ProjectBatchDownloadTask(
                            listOf(
                                projectKey
                            ), null, StringDecoder.decode("1")
                        )
                    )
                    val s =
                        StringDecoder.decode("i tcgyshnkiiit ,no ft:eo  s") + projectKey
                    val e =IllegalStateException(s)
                    ResourceManager.listenerRegistry.notifyListeners(projectKey, StateErrorNotifier(e))
                }

            }
        } catch (th: Throwable) {
            // This event leaves out the error-code entry that the other two events include.
            CommonHelpers.trackEventBlock(
                StringDecoder.decode("fseurtortluqseel_uere__csr")
            ) { logger: MapBuilder ->
                logger.put(
                    StringDecoder.decode("type"),StringDecoder.decode("rrosueec"))
                logger.put(
                    StringDecoder.decode("e_aosresegrmr"),"${StringDecoder.decode("key:")}$projectKey${StringDecoder.decode(", ")}${th.message ?: StringDecoder.decode("")}")
                logger.put(
                    StringDecoder.decode("pfgmoa_re"),resourceUTimes)
            }
            val s1 =
                StringDecoder.decode("onsecgmecfseoCgFrsle:SRReg so lmiutesokenn,fritC,r,eeFergeifeeTcurlifghni-ouoa u:Rontaco")+th.message
            OfflineLogFacade.e(TAG,s1,th)
            // The same fallback rule applies as for an unsuccessful response.
            if (fallback) {
                ResourceManager.listenerRegistry.notifyListeners(projectKey, SuccessNotifier)
            }else {
                ResourceManager.listenerRegistry.notifyListeners(projectKey, StateErrorNotifier(IllegalStateException(s1)))
            }
        }


    }

    companion object {
        /**
         * The tag passed to every OfflineLogFacade call in this class.
         */
        private const val TAG = "23f13dc196b"
    }

}
