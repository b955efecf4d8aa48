package app.debug

import app.core.AppHolder
import app.network3.RemoteServiceFactory
import app.prefs2.DeviceInfo
import app.util3.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Sends the app's log folder to the log server: the debug page's upload, the error report and the
 * server's log-collect notice. The folder is the one LogZipper fills (external files, "log"); it is
 * zipped into the cache and posted through UploadApi.uploadFile with the package, the version and
 * the device id. The multipart field name is guessed as "file".
 */
class LogUploader {

    /** Uploads the logs; what the server answers is not needed. */
    suspend fun upload() {
        uploadLatest()
    }

    /** Zips and uploads the logs; true once the server took the file, false without logs. */
    suspend fun uploadLatest(): Boolean = withContext(Dispatchers.IO) {
        val context = AppHolder.context
        val logDir = File(context.getExternalFilesDir(null), AppUtils.unscramble("lgo"))
        val files = logDir.listFiles()?.filter { it.isFile }.orEmpty()
        if (files.isEmpty()) return@withContext false
        val zip = File(context.cacheDir, logDir.name + ".zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (file in files) {
                out.putNextEntry(ZipEntry(file.name))
                FileInputStream(file).use { it.copyTo(out) }
                out.closeEntry()
            }
        }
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
