package app.live.upload

import app.live.api.UploadCheckService
import app.network3.RemoteServiceFactory
import app.storage.UiUtils
import app.upload2.buildFilePath
import app.util3.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * ChatUploadViewModel.requestUpload's work: each picked file is checked with the server
 * (UploadCheckService.checkUpload) and PUT to the URL the check hands back, as profile.UploadModel
 * does; the server's file name then goes to the view model's uploadFile, which records the picture
 * and posts uploadResult. A null path, a refused check or a failed PUT shows an error instead.
 */
class Int64Adapter(private val paths: List<String?>, private val viewModel: ChatUploadViewModel) {
    suspend fun run() {
        viewModel.loading.postValue(true)
        for (path in paths) {
            if (path.isNullOrEmpty()) {
                viewModel.showError(null)
                continue
            }
            try {
                val file = File(path)
                val service = RemoteServiceFactory.getService(UploadCheckService::class.java, true, true)
                val check = service.checkUpload(buildFilePath(file), AppUtils.unscramble(""))
                val data = check.data
                if (check.isSuccess != true || data == null) {
                    viewModel.showError(check.msg)
                    continue
                }
                // Only status 200 of the PUT counts as a stored file.
                val stored = withContext(Dispatchers.IO) {
                    val request = Request.Builder().url(data.urlPut ?: "").put(file.asRequestBody()).build()
                    UiUtils.createHttpClient().newCall(request).execute().use { it.code == 200 }
                }
                if (stored) {
                    withContext(Dispatchers.Main) { viewModel.uploadFile(data.filename, null) }
                } else {
                    viewModel.showError(check.msg)
                }
            } catch (e: Exception) {
                viewModel.showError(e.message)
            }
        }
        viewModel.loading.postValue(false)
    }
}
