package app.debug

import app.core.AppHolder
import app.network3.RemoteServiceFactory
import app.prefs2.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import scopes.AppScopes
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sends the app's log folder to the log server: the debug page's upload, the error report and the
 * server's log-collect notice. LogZipper.packLogs pulls the IM logs into its folder and zips it; the
 * zip is posted through UploadApi.uploadFile with the package, the version and
 * the device id. The multipart field name is "file". RalraTia registers it as the
 * application's log upload service, whose start() uploads on the app's IO scope.
 */
class LogUploader : logservice.LogUploader {

    /** Starts the upload; a failed one is given up, as the application does not wait for it. */
    override fun start() {
        AppScopes.ioScope.launch { runCatching { uploadLatest() } }
    }

    /** Uploads the logs; what the server answers is not needed. */
    suspend fun upload() {
        uploadLatest()
    }

    /** Zips and uploads the logs; true once the server took the file, false when no zip came. */
    suspend fun uploadLatest(): Boolean = withContext(Dispatchers.IO) {
        val context = AppHolder.context
        val zip: File = LogZipper().packLogs() ?: return@withContext false
        val text = "text/plain".toMediaTypeOrNull()
        val part = MultipartBody.Part.createFormData(
            "file", zip.name, zip.asRequestBody("application/zip".toMediaTypeOrNull())
        )
        val api = RemoteServiceFactory.getService(UploadApi::class.java, true, true)
        val response = api.uploadFile(
            part,
            context.packageName.toRequestBody(text),
            DeviceInfo.getVersionName(context).toRequestBody(text),
            DeviceInfo.getDeviceId(context).toRequestBody(text),
            "".toRequestBody(text)
        )
        zip.delete()
        response.isSuccessful
    }
}
