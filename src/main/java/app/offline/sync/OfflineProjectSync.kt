/*
 * Downloads one offline project's page, compares it with the cached copy, and refreshes the cache
 * and stored config when it changed. run() picks the URL, builds a GET request, suspends until
 * FetchCallback resumes it, then hashes both the body and the cached file. Failures go to
 * listener.onFailure; success calls onComplete, drops the id from pendingIds and removes the
 * project from the store's history. updateLocalConfig edits the shared ssrConfig only while
 * holding the store's ssrLock.
 */
package app.offline.sync

import app.callback6.ProjectErrorHandler
import com.normetra.lib.offline_resource.model.SSRConfig
import com.normetra.lib.offline_resource.model.SSRProject
import com.normetra.lib.offline_resource.model.getFileName
import com.normetra.lib.offline_resource.model.getUTimes
import common.deleteFile
import common.readFile
import common.trackEventBlock
import common.writeFile
import app.analytics6.DeviceInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import app.offlinesync.OfflineLogFacade
import app.network6.ClientHolder
import app.offline.ResourceManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import pay.CharFieldHelper
import app.device.AppUtils.getCachePath
import strings.StringDecoder
import app.util.LongFormatter

internal class OfflineProjectSync(
    val project: SSRProject,
    val listener: ProjectErrorHandler,
    val fallbackUrl: String?
) : SuspendAction {
    override suspend fun run() {
        OfflineLogFacade.i(TAG, "ebb29d3" + getUTimes(project))
        val pid = project.id ?: StringDecoder.decode("")
        // A non-empty fallbackUrl wins; with fallbackUrl null or "", project.web is used.
        val url = if (fallbackUrl.isNullOrEmpty()) project.web ?: StringDecoder.decode("") else fallbackUrl
        try {
            val httpUrl = url.toHttpUrlOrNull()
            if (httpUrl == null) {
                listener.onFailure(
                    project,
                    IllegalArgumentException(StringDecoder.decode("onsecUeahr ,ufrckdR luefeCdSti .oet,stehSpliAsnlntr:U-Tnkrrlua p"))
                )
                return
            }
            val params = project.commonParam
            val request = buildRequest(httpUrl, params)
            // A null result means FetchCallback has already reported the failure, so nothing more
            // is done here.
            val response = suspendCancellableCoroutine<okhttp3.Response?> { cont ->
                ClientHolder.client.newCall(request).enqueue(FetchCallback(cont, this, url, pid))
            } ?: return
            if (!response.isSuccessful) {
                trackEventBlock(StringDecoder.decode("fsen_le_osrddlcrol_artuuweo")) { fields ->
                    fields[StringDecoder.decode("tda_ig")] = pid
                    fields[StringDecoder.decode("page")] = url
                    fields[CharFieldHelper.putType("snrxesid_", fields, StringDecoder.decode("type"), "e_rorocerd")] =
                        response.code.toString()
                    fields[StringDecoder.decode("e_aosresegrmr")] = response.message
                }
                listener.onFailure(
                    project,
                    IllegalStateException(
                        StringDecoder.decode("onsecUeagR,esacf-repS,S p  feCdRemsfde:dsHRi:unkleectSnlk oiaooS,hnA,ttloTr") +
                            response.code + StringDecoder.decode(",: sgm") + response.message
                    )
                )
                // The body is never read on this path, so closing releases the connection.
                response.close()
                return
            }
            // OkHttp's string() reads the whole body and closes it, so no separate close is needed
            // on the later paths.
            val responseContent = response.body?.string()
            if (responseContent == null) {
                listener.onFailure(
                    project,
                    IllegalStateException(StringDecoder.decode("onsecUearnosleuhdSkpb feCpRe nicnTo l:a y-ksdrdsftieeAls,urSo"))
                )
                return
            }
            val remoteMd5 = LongFormatter.hash(responseContent.toByteArray(Charsets.UTF_8))
            val currentStorage = ResourceManager.resourceStore
            val exist = currentStorage.findSsrProject(pid)
            val lastUniqueId = exist?.let { getFileName(it) } ?: StringDecoder.decode("")
            // Despite its name this holds the previously cached file's content, not a hash; it is
            // hashed on the next line.
            val currentMd5 = readFile(getCachePath(lastUniqueId))
            val currentFileMd5 = LongFormatter.hash(currentMd5.toByteArray(Charsets.UTF_8))
            // Compares cache file names, not hashes: true only when a stored project exists and
            // its file name equals the new project's.
            val isHashSame = getFileName(project) == exist?.let { getFileName(it) }

            OfflineLogFacade.w(TAG, "00532fefc2" + currentFileMd5 + "1e759d13d8f" + remoteMd5)

            // Replace the cached file only when its content differs from the downloaded one
            if (currentFileMd5 != remoteMd5) {
                // The new content is written under the new project's file name, so a renamed
                // project gets a fresh path.
                val currentPath = getCachePath(getFileName(project))
                deleteFile(currentPath)
                writeFile(responseContent, currentPath)
                // The stored config is rewritten only when the file name changed;
                // updateLocalConfig then deletes the file at the old name.
                if (!isHashSame) {
                    updateLocalConfig()
                }
                // Progress is signalled only when the content actually changed, while onComplete
                // below fires either way.
                listener.listener?.onProgress()
            }

            trackEventBlock(StringDecoder.decode("fsen_le_osrddlcrol_artuuweo")) { fields ->
                fields[StringDecoder.decode("tda_ig")] = pid
                fields[StringDecoder.decode("page")] = url
                fields[CharFieldHelper.putType("snrxesid_", fields, StringDecoder.decode("type"), "e_rorocerd")] =
                    StringDecoder.decode("0")
            }
            listener.listener?.onComplete()
            val id = project.id ?: StringDecoder.decode("")
            listener.pendingIds.remove(id)
            currentStorage.removeSsrHistoryProject(project)
        } catch (e: Throwable) {
            // pid and url are set before the try, so the event can still carry them when anything
            // inside throws.
            trackEventBlock(StringDecoder.decode("fsen_le_osrddlcrol_artuuweo")) { fields ->
                fields[StringDecoder.decode("tda_ig")] = pid
                fields[StringDecoder.decode("page")] = url
                fields[CharFieldHelper.putType("snrxesid_", fields, StringDecoder.decode("type"), "e_aosresegrmr")] =
                    e.message ?: StringDecoder.decode("")
            }
            listener.onFailure(
                project,
                IllegalStateException(
                    app.text.MessageBuilder.build(
                        "onsecUeagR,aegioCntstmF,fr:dS timecpTSnsekRHulek :h,luSrAlroa-fdS e",
                        StringBuilder(),
                        e
                    )
                )
            )
        }
    }

    /**
     * Replaces this project's entry in the stored config: the first entry with the same id is
     * removed and its cache file deleted, the new project is appended, and the config is saved.
     * With no config yet, a new one holding just this project is saved. The lock keeps concurrent
     * syncs from interleaving list edits.
     */
    fun updateLocalConfig() {
        val resourceStore = ResourceManager.resourceStore
        val lock = resourceStore.ssrLock
        lock.lock()
        try {
            val ssrConfig = resourceStore.ssrConfig
            if (ssrConfig != null) {
                ssrConfig.projects?.let { projects ->
                    val iterator = projects.iterator()
                    while (iterator.hasNext()) {
                        val existing = iterator.next()
                        if (existing.id == project.id) {
                            iterator.remove()
                            deleteFile(getCachePath(getFileName(existing)))
                            // Only the first matching entry is removed; later duplicates stay.
                            break
                        }
                    }
                    // Appended whether or not a match was found, so a new project is added at the
                    // end.
                    projects.add(project)
                    ResourceManager.resourceStore.saveSsrConfig(ssrConfig)
                }
            } else {
                resourceStore.saveSsrConfig(SSRConfig(projects = mutableListOf(project)))
            }
        } finally {
            // Unlocking in finally keeps the lock from staying held if saving throws.
            lock.unlock()
        }
    }

    companion object {
        private const val TAG = "990d9c52ef4"

        @JvmStatic
        fun buildRequest(url: HttpUrl, params: List<String>?): Request {
            val builder = url.newBuilder()
            val commonParams = DeviceInfo.instance.buildParamsWithConfig()
            if (params != null) {
                for (key in params) {
                    builder.addQueryParameter(key, commonParams[key])
                }
            }
            return Request.Builder().url(builder.build()).get().build()
        }
    }
}
