package bridge

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.live.api.UploadCheckService
import app.network3.RemoteServiceFactory
import app.upload2.buildFilePath
import app.upload2.notifyUploadSuccess
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import java.io.File

/**
 * The web pages' PDF upload (ComInfoJsImp.uploadPdfFile): the picked document is copied into the
 * app's cache (a content Uri has no file path of its own) and then goes the way of the pages' picture
 * upload (app.upload2.uploadMedia): the server's upload check, and the uploaded file handed to
 * [uploadStatus]. A document that cannot be read or a refused upload posts a failed status.
 */
object PdfUploader {
    @JvmStatic
    suspend fun upload(uri: Uri, context: Context, uploadStatus: MutableLiveData<UploadStatus>) {
        try {
            val file = File(context.cacheDir, "upload_" + System.currentTimeMillis() + ".pdf")
            val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
                true
            } ?: false
            if (!copied) {
                uploadStatus.postValue(UploadStatus(false, uri.toString()))
                return
            }
            val service = RemoteServiceFactory.getService(UploadCheckService::class.java, true, true)
            val result = service.checkUpload(buildFilePath(file), "")
            if (result.isSuccess) {
                notifyUploadSuccess(result, file.path, uploadStatus)
            } else {
                uploadStatus.postValue(UploadStatus(false, result.msg ?: ""))
            }
        } catch (e: Exception) {
            uploadStatus.postValue(UploadStatus(false, e.message ?: ""))
        }
    }
}
