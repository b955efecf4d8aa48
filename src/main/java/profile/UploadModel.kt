package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.api.UploadCheckService
import app.network3.RemoteServiceFactory
import app.storage.UiUtils
import app.upload2.buildFilePath
import app.upload2.getRealPath
import com.luck.picture.lib.entity.LocalMedia
import com.normetra.app.live.lib_commons.model.ContentData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The image upload of the web pages' picture and avatar pickers (ComInfoJsImp): the file is checked
 * with the server (UploadCheckService.checkUpload, as MediaUploader does), PUT to the URL the check
 * hands back (as UploadFileByPathTask does), and the server's file name is then posted to
 * [uploadResult] and kept in [uploadedUrl]; any failure posts its message to [uploadError].
 */
class UploadModel : ViewModel() {
    val uploadResult = MutableLiveData<String>()
    val uploadError = MutableLiveData<String>()

    /** The content of the last finished video upload (video.VideoUploadController posts it). */
    val contentResult = MutableLiveData<ContentData>()

    /** The file name of the last finished upload; the avatar upload clears it before it starts. */
    var uploadedUrl: String? = null

    fun uploadImage(media: LocalMedia, scene: String) {
        viewModelScope.launch { uploadAvatar(media, scene) }
    }

    suspend fun uploadAvatar(media: LocalMedia, scene: String) {
        uploadedUrl = null
        val path = getRealPath(media)
        if (path == null) {
            uploadError.postValue(media.path ?: "")
            return
        }
        try {
            checkAndPut(File(path), scene).fold(
                { filename ->
                    uploadedUrl = filename
                    uploadResult.postValue(filename ?: "")
                },
                { uploadError.postValue(it.message ?: "") },
            )
        } catch (e: Exception) {
            uploadError.postValue(e.message ?: "")
        }
    }

    companion object {
        /**
         * Checks [file] with the server and PUTs it to the URL the check hands back: the server's
         * file name when the PUT answers 200, else a failure with the check's message. Network
         * errors are thrown.
         */
        suspend fun checkAndPut(file: File, scene: String): Result<String?> {
            val service = RemoteServiceFactory.getService(UploadCheckService::class.java, true, true)
            val check = service.checkUpload(buildFilePath(file), scene)
            val data = check.data
            if (check.isSuccess != true || data == null) return Result.failure(IllegalStateException(check.msg))
            // Only status 200 of the PUT counts as a stored file.
            val stored = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(data.urlPut ?: "").put(file.asRequestBody()).build()
                UiUtils.createHttpClient().newCall(request).execute().use { it.code == 200 }
            }
            return if (stored) Result.success(data.filename) else Result.failure(IllegalStateException(check.msg))
        }
    }
}
