package app.live.upload

import app.util3.AppUtils
import java.io.File
import profile.UploadModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ChatUploadViewModel.requestUpload's work: each picked file is checked with the server
 * (UploadCheckService.checkUpload) and PUT to the URL the check hands back, through
 * profile.UploadModel.checkAndPut; the server's file name then goes to the view model's
 * uploadFile, which records the picture and posts uploadResult. A null path, a refused check or a failed PUT shows an error instead.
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
                UploadModel.checkAndPut(File(path), AppUtils.unscramble("")).fold(
                    { filename -> withContext(Dispatchers.Main) { viewModel.uploadFile(filename, null) } },
                    { viewModel.showError(it.message) },
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.showError(e.message)
            }
        }
        viewModel.loading.postValue(false)
    }
}
