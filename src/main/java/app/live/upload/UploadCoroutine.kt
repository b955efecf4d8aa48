package app.live.upload

import app.live.api.UploadCheckService
import app.network3.RemoteServiceFactory
import app.util3.AppUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The feedback page's media upload, launched on the IO dispatcher by MediaSelectionListener (the trailing
 * continuation is its launch form and is not read). The server is asked where the picked file goes
 * (UploadCheckService.checkUpload, under the remote path that UploadViewModel2.buildRemotePath gives it);
 * on success ContentUploadTask PUTs the file there and posts the attachment. A refused check, or a request
 * that throws, runs the failure task UploadStatusTask on the main thread, as ContentUploadTask does.
 */
class UploadCoroutine(
    private val viewModel: UploadViewModel2,
    private val path: String,
    private val mediaType: String,
    private val fileSize: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            val remotePath = UploadViewModel2.buildRemotePath(viewModel, File(path))
            RemoteServiceFactory.create(UploadCheckService::class.java, true, true)
                .checkUpload(remotePath, AppUtils.unscramble(""))
        } catch (e: Exception) {
            null
        }
        if (result != null && result.isSuccess()) {
            (ContentUploadTask(viewModel, result, path, mediaType, fileSize, null) as suspend CoroutineScope.() -> Unit)(scope)
        } else {
            withContext(Dispatchers.Main) {
                (UploadStatusTask(viewModel, mediaType, fileSize, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
