/*
 * Downloads a project's entry page from the given URL and rewrites the stored copy only when its
 * content has changed. The OkHttp callback is bridged into the suspend function. A network failure
 * resumes it with null, and a response resumes it with the response, which use then closes. The
 * downloaded text and the current file are each hashed as UTF-8 bytes, and the file is replaced
 * only when the two hashes differ. An invalid URL, a failed request, a non-success status or any
 * thrown error ends the task after logging and leaves the file untouched.
 */
package app.offline.sync

import app.device.AppUtils
import app.network6.ClientHolder
import app.offlinesync.OfflineLogFacade
import app.support.Analytics
import app.util.LongFormatter
import com.normetra.lib.offline_resource.model.Project
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * url is fetched as given; project supplies the type and full MD5 that locate the file on disk.
 */
class ProjectDownloadTask(
    val project: Project,
    val url: String
) : SuspendAction {

    override suspend fun run() {
        OfflineLogFacade.instance.i(
            "5af3d7",
            "ebb29d3" + project.uTime
        )
        try {
            // toHttpUrlOrNull returns null for a malformed or non-HTTP URL instead of throwing, so
            // that case is logged and the task returns early.
            val httpUrl = url.toHttpUrlOrNull()
            if (httpUrl == null) {
                OfflineLogFacade.instance.w("5af3d7", "a596014")
                return
            }
            val request = Request.Builder().url(httpUrl).get().build()
            // OkHttp calls exactly one of onFailure or onResponse for an enqueued call, so the
            // continuation is resumed once.
            val response = suspendCancellableCoroutine<Response?> { continuation ->
                ClientHolder.client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        OfflineLogFacade.instance.w(
                            "5af3d7",
                            "8553966f7f2" + (e.message ?: "d41d8cd")
                        )
                        continuation.resume(null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        OfflineLogFacade.instance.i(
                            "5af3d7",
                            "b30f23" + response.code
                        )
                        continuation.resume(response)
                    }
                })
            }
            if (response != null) response.use {
                if (response.isSuccessful) {
                    val body = response.body ?: return
                    // The whole body is read into memory as text, so the hash comparison and the
                    // write below both work on this string, not on raw bytes.
                    val responseStr = body.string() ?: return
                    val charset = Charsets.UTF_8
                    val newZipMd5 = LongFormatter.hashBytes(
                        responseStr.toByteArray(charset)
                    )
                    // The page is the project's entry file, inside the directory named by its
                    // full MD5, where the offline lookup reads it.
                    val filePath = AppUtils.getFilePath(
                        project.type,
                        project.fullMD5 + "/index.html"
                    )
                    val oldZipMd5 = LongFormatter.hashBytes(
                        Analytics.readFile(filePath).toByteArray(charset)
                    )
                    OfflineLogFacade.instance.w(
                        "5af3d7",
                        "00532fefc2" +
                                oldZipMd5 + "1e759d13d8f" + newZipMd5
                    )
                    // With equal hashes nothing is written; otherwise the old file is deleted
                    // first and the new text is written at the same path.
                    if (oldZipMd5 != newZipMd5) {
                        Analytics.deleteFile(filePath)
                        Analytics.writeFile(responseStr, filePath)
                        OfflineLogFacade.instance.i("5af3d7", "54cd87f2cd7")
                    }
                } else {
                    OfflineLogFacade.instance.w(
                        "5af3d7",
                        "290acc341" + response.code + "e893db5" +
                                response.message
                    )
                }
            }
        } catch (e: Throwable) {
            // Errors from the request, the body read or the file operations are logged here and
            // not rethrown.
            OfflineLogFacade.instance.e("5af3d7", "a287a" + e.message, e)
        }
    }
}
