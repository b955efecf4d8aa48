package app.download7

import app.device.AppUtils.getFilePath
import app.network6.ClientHolder
import app.offlinesync.OfflineLogFacade
import app.support.fileExists
import app.support.resolveCachePath
import app.strings.StringDecoder
import com.normetra.lib.offline_resource.flow.ResourceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * The first step of a project's update (ProjectTask): fetches the package that ResourceUpdater unpacks,
 * the diff package when the project has a diff url and the full one otherwise, to the local path that
 * ResourceUpdater reads (named by the package's md5, so a package already fetched is not fetched again).
 * A failed fetch ends the flow as an error; ProjectTask's listener reports it as completion when
 * skipFailure is set.
 */
class ResourceDownloader(private val flow: ResourceFlow, private val skipFailure: Boolean) : ResourceFlow.Step {

    override suspend fun execute() {
        val project = flow.project
        val isPatch = !project.diffUrl.isNullOrEmpty()
        val md5 = (if (isPatch) project.diffMD5 else project.fullMD5) ?: StringDecoder.decode("")
        val url = (if (isPatch) project.diffUrl else project.fullUrl) ?: StringDecoder.decode("")
        val path = getFilePath(project.type, resolveCachePath(md5, url, isPatch, !project.decryptPwd.isNullOrEmpty()))
        if (fileExists(path)) {
            flow.onSuccess()
            return
        }
        val error = withContext(Dispatchers.IO) { fetch(url, path) }
        if (error != null) {
            OfflineLogFacade.instance.w(ResourceFlow.TAG, "download failed " + project.id + " " + error + " skipFailure=" + skipFailure)
            flow.onError(ResourceFlow.FlowException(error))
            return
        }
        flow.onSuccess()
    }

    // Writes the body of url to path through a temporary file, so a broken transfer leaves no file
    // that ResourceUpdater would take for the package. Returns null on success, else what failed.
    private fun fetch(url: String, path: String): String? {
        val target = File(path)
        val partial = File(path + ".part")
        return try {
            ClientHolder.client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return "http " + response.code
                target.parentFile?.mkdirs()
                partial.outputStream().use { out -> body.byteStream().copyTo(out) }
                if (!partial.renameTo(target)) return "rename " + partial
                null
            }
        } catch (e: Exception) {
            partial.delete()
            e.toString()
        }
    }
}
