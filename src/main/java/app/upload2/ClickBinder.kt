package app.upload2

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.live.api.UploadCheckService
import app.network3.RemoteServiceFactory
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.CheckUpload
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * The block that LiveRoomBridge.handleUriIntent launches (on the IO dispatcher, in the caller's
 * lifecycle scope): it uploads the document a picker handed back as a content uri. The document's
 * remote path comes from buildMediaPath; the upload check answers where to PUT the content, which
 * is streamed there as MediaUploadTask does; the outcome goes to the callback. A document that is
 * gone gets the missing-file status (MissingFileStatusSetter's).
 */
class ClickBinder(
    private val uri: Uri,
    private val activity: FragmentActivity,
    private val callback: MutableLiveData<UploadStatus>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val document = DocumentFile.fromSingleUri(activity, uri)
        if (document == null || !document.exists()) {
            callback.postValue(UploadStatus(false, AppUtils.unscramble("fnx s l iroiot ftoae es sltniei ")))
            return
        }
        try {
            val service = RemoteServiceFactory.getService(UploadCheckService::class.java, true, true)
            val result = service.checkUpload(buildMediaPath(document), AppUtils.unscramble(""))
            // A null isSuccess counts as a failure, as in uploadMedia.
            if (result.isSuccess != true) {
                callback.postValue(UploadStatus(false, result.msg))
                return
            }
            val urlPut = (result.data as CheckUpload).urlPut ?: AppUtils.unscramble("")
            val mimeType = queryFileInfo(uri).second
            // Only HTTP 200 counts as uploaded; no stream counts as a failure.
            val uploaded = activity.contentResolver.openInputStream(uri)?.use { input ->
                val request = Request.Builder().url(urlPut).put(StreamRequestBody(input, mimeType)).build()
                UiUtils.createHttpClient().newCall(request).execute().use { it.code == 200 }
            } ?: false
            if (uploaded) {
                notifyUploadSuccess(result, document.name ?: AppUtils.unscramble(""), callback)
            } else {
                callback.postValue(UploadStatus(false, AppUtils.unscramble("udl liapafo")))
            }
        } catch (e: Exception) {
            Logger2.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("Fdudm:epfrlloa    iro itaUo") + e.message)
            callback.postValue(UploadStatus(false, e.message ?: AppUtils.unscramble("")))
        }
    }
}
