/*
 * Turns a picked media item into an upload and reports the outcome into a
 * MutableLiveData<UploadStatus>. The flow picks the local file path, asks the upload-check service
 * for a target, sends the file there with an HTTP PUT, and builds an attachment from the check's
 * answer. buildFilePath derives the remote path sent to the check, and notifyUploadSuccess reports
 * success. queryFileInfo, mimeTypeOf and buildMediaPath serve content URIs and DocumentFiles
 * instead.
 */
@file:JvmName("MediaUploader")

package app.upload2

import android.net.Uri
import android.os.Build
import app.coroutine.BooleanAppender
import androidx.lifecycle.MutableLiveData
import app.analytics2.EventBuilder
import app.analytics6.DeviceInfo
import app.api.ApiResult
import app.core.AppHolder
import trackparams.StringParam
import androidx.documentfile.provider.DocumentFile
import app.live.api.UploadCheckService
import app.live.support.ImageUtils
import app.log.Reporter
import app.log.Logs
import app.logging.AppLogger
import app.network3.RemoteServiceFactory
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.CheckUpload
import com.normetra.app.live.lib_commons.model.ContentAttach
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Returns the local path of [media] to upload, or null.
 */
fun getRealPath(media: LocalMedia?): String? {
    // An edited copy wins over a compressed one, so an item that is both cut and compressed
    // returns cutPath. A null media fails both checks and gets null from either branch below.
    if (media?.isCut == true) return media?.cutPath
    if (media?.isCompressed == true) return media?.compressPath
    // From API 29 androidQToPath is preferred and realPath is the fallback; older versions use path.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        media?.androidQToPath ?: media?.realPath
    } else {
        media?.path
    }
}

/**
 * Query file metadata from a content URI.
 */
fun queryFileInfo(uri: Uri): Pair<String, String> {
    // These defaults stand when the query returns no cursor or no rows.
    var fileName: String = AppUtils.unscramble("uwloe_nkninf")
    var mimeType: String = AppUtils.unscramble("acnerpiteiotatpcls/o-mta")
    val resolver = AppHolder.instance.contentResolver
    resolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIdx = cursor.getColumnIndex(AppUtils.unscramble("_lasnpe_ymiad"))
            fileName = cursor.getString(nameIdx)
            val typeIdx = cursor.getString(cursor.getColumnIndex(AppUtils.unscramble("mtmepi_ye")))
            if (typeIdx != null) mimeType = typeIdx
        }
    }
    // A resolver type equal to the generic octet-stream type is refined from the file name's
    // extension.
    if (mimeType == "application/octet-stream") {
        mimeType = mimeTypeOf(fileName)
    }
    return Pair(fileName, mimeType)
}

/**
 * Get MIME type from file extension.
 */
fun mimeTypeOf(fileName: String): String {
    // Only the text after the last dot counts, lowercased with Locale.ROOT so that upper-case
    // extensions still match whatever the device locale. For example, "Photo.Final.JPG" is looked
    // up as "jpg". Unlisted keys map to the else default.
    return when (fileName.substringAfterLast('.', AppUtils.unscramble("")).lowercase(Locale.ROOT)) {
        AppUtils.unscramble("aiv") -> AppUtils.unscramble("v/vi-exosoemddi")
        AppUtils.unscramble("gfi") -> AppUtils.unscramble("i/afimegg")
        AppUtils.unscramble("jgp") -> AppUtils.unscramble("i/mpegjgae")
        AppUtils.unscramble("m4p") -> AppUtils.unscramble("v/d4piome")
        AppUtils.unscramble("mvo") -> AppUtils.unscramble("v/kiumqecoeiidt")
        AppUtils.unscramble("pfd") -> AppUtils.unscramble("acnptdafoilipp/")
        AppUtils.unscramble("pgn") -> AppUtils.unscramble("i/agnmepg")
        AppUtils.unscramble("jpeg") -> AppUtils.unscramble("i/mpegjgae")
        AppUtils.unscramble("webp") -> AppUtils.unscramble("i/meegwpab")
        else -> AppUtils.unscramble("acnerpiteiotatpcls/o-mta")
    }
}

/**
 * Build the remote path for a document file (with extension from its name).
 */
fun buildMediaPath(document: DocumentFile): String {
    val deviceData = DeviceInfo.instance.buildParamsWithConfig()
    // The device parameters are rebuilt on every call. This entry becomes the directory segment
    // between the fixed prefix and the random file name.
    val androidId = deviceData[AppUtils.unscramble("amn")] as String?
    val uuid = UUID.randomUUID().toString()
    val fileName = document.name
    // A null name gives a null extension, which always takes the else branch below. When the
    // separator is absent, lastIndexOf returns -1 and the extension comes from the
    // AppUtils.unscramble fallback.
    val ext = if (fileName != null) {
        val lastDot = fileName.lastIndexOf(AppUtils.unscramble("."))
        if (lastDot >= 0) fileName.substring(lastDot + 1) else AppUtils.unscramble("")
    } else null

    // Each call draws a fresh UUID, so repeated uploads of one file get different remote paths.
    return if (ext != null && ext.isNotEmpty()) {
        "${AppUtils.unscramble("teectopc//dcmum/n/la1/elyilrp")}${androidId}/${uuid}.${ext}"
    } else {
        // Without a usable extension, the prefix, the device entry and the UUID go with ".png" to
        // AppLogger.appendDecoded, which builds the returned string.
        AppLogger.appendDecoded(".png", StringBuilder().append(AppUtils.unscramble("teectopc//dcmum/n/la1/elyilrp"))
            .append(androidId).append('/').append(uuid))
    }
}

/**
 * Build the remote path for a File object.
 */
fun buildFilePath(file: File): String {
    val deviceData = DeviceInfo.instance.buildParamsWithConfig()
    val androidId = deviceData[AppUtils.unscramble("amn")] as String?
    val uuid = UUID.randomUUID().toString()
    val fileName = file.name
    val lastDot = fileName.lastIndexOf(AppUtils.unscramble("."))
    val ext = if (lastDot >= 0) fileName.substring(lastDot + 1) else AppUtils.unscramble("")

    // File.name is never null, so only the extension check chooses the branch.
    return if (ext.isNotEmpty()) {
        "${AppUtils.unscramble("teectopc//dcmum/n/la1/elyilrp")}${androidId}/${uuid}.${ext}"
    } else {
        AppLogger.appendDecoded(".png", StringBuilder().append(AppUtils.unscramble("teectopc//dcmum/n/la1/elyilrp"))
            .append(androidId).append('/').append(uuid))
    }
}

/**
 * Upload a media file in [scope] and report the outcome through [uploadStatus].
 */
fun uploadMedia(
    media: LocalMedia?,
    scope: CoroutineScope,
    uploadStatus: MutableLiveData<UploadStatus>
) {
    // A null media does nothing at all.
    media?.let { m ->
        val uploadSize = m.size
        // This early return, like the checksum one below, sets no status and sends no event, so
        // observers see no result for that item.
        val mediaPath = getRealPath(m) ?: return
        ImageUtils.md5OfFile(mediaPath) ?: return

        // ignoreCase is false, so the match is case-sensitive. Any type without that prefix gets
        // the second label.
        val fileType = if (m.mimeType.startsWith(AppUtils.unscramble("imgea"), false)) AppUtils.unscramble("p") else AppUtils.unscramble("v")
        val analyticsEvent = EventBuilder(AppUtils.unscramble("iudlfolo_yanalpgr_e"))
        analyticsEvent.putParam(StringParam.put("type", analyticsEvent, fileType, "size"), uploadSize.toString())
        // The start event is flushed on the caller's thread before any network work, so it is
        // recorded even when the upload later fails.
        Logs.Defaults.flush(analyticsEvent, false, 3)

        // uploadMedia returns at once; the check and the PUT run later on Dispatchers.IO inside
        // the caller's scope.
        scope.launch(Dispatchers.IO) {
            try {
                val remotePath = buildFilePath(File(mediaPath))
                val uploadService = RemoteServiceFactory.getService(UploadCheckService::class.java, true, true)
                val result = uploadService.checkUpload(remotePath, AppUtils.unscramble(""))
                Logger2.logger.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("ae sitlpru ") + result)
                // A null isSuccess counts as a failure. The file then goes to the address the check
                // gave; any answer but HTTP 200 fails through the catch below, as in ClickBinder.
                if (result.isSuccess == true) {
                    // A successful check must carry CheckUpload data, since a different type
                    // throws here and ends in the catch below. A null urlPut is replaced by the
                    // AppUtils.unscramble fallback.
                    val urlPut = (result.data as CheckUpload).urlPut ?: AppUtils.unscramble("")
                    val request = Request.Builder().url(urlPut).put(File(mediaPath).asRequestBody(m.mimeType.toMediaTypeOrNull())).build()
                    // The body streams the file with the media's own MIME type, and use closes the
                    // response once the code is read. Only exactly 200 counts, so 201 or 204 also
                    // fail.
                    val uploaded = UiUtils.createHttpClient().newCall(request).execute().use { it.code == 200 }
                    if (!uploaded) throw IOException(AppUtils.unscramble("udl liapafo"))
                    withContext(Dispatchers.IO) {
                        notifyUploadSuccess(result, mediaPath, uploadStatus)
                    }
                } else {
                    // setValue must run on the main thread, hence the switch. The status carries
                    // the check's own message.
                    withContext(Dispatchers.Main) {
                        uploadStatus.setValue(UploadStatus(false, result.msg))
                        val failEvent = EventBuilder(AppUtils.unscramble("iudlroaeslln__oeap_gyfr"))
                        failEvent.putParam(Hashing.ListAppender.appendAndDecode("0", failEvent, AppUtils.unscramble("ssttua"), "type"), fileType)
                        failEvent.putParam(BooleanAppender.append(uploadSize, failEvent, AppUtils.unscramble("size"), "mgs"), result.msg)
                        Logs.Defaults.flush(failEvent, false, 3)
                    }
                }
            } catch (e: Exception) {
                // Every Exception from the path, the check, the cast or the PUT lands here. The
                // exception message becomes the failure text.
                withContext(Dispatchers.Main) {
                    uploadStatus.setValue(UploadStatus(false, e.message ?: AppUtils.unscramble("")))
                    val errorEvent = EventBuilder(AppUtils.unscramble("iudlroaeslln__oeap_gyfr"))
                    errorEvent.putParam(Hashing.ListAppender.appendAndDecode("0", errorEvent, AppUtils.unscramble("ssttua"), "type"), fileType)
                    errorEvent.putParam(BooleanAppender.append(uploadSize, errorEvent, AppUtils.unscramble("size"), "mgs"), e.message)
                    Logs.Defaults.flush(errorEvent, false, 3)
                }
            }
        }
    }
}

/**
 * Notify UI of successful upload with the file path.
 */
fun notifyUploadSuccess(
    result: ApiResult<*>,
    imagePath: String,
    uploadStatus: MutableLiveData<UploadStatus>
) {
    // The attachment pairs a fresh random uuid with the local file path as imgUrl and the check's
    // filename as url.
    val attach = ContentAttach()
    attach.uuid = UUID.randomUUID().toString()
    attach.imgUrl = imagePath
    attach.url = (result.data as CheckUpload).filename

    val v = ContentData()
    val attachments = arrayListOf<ContentAttach>()
    attachments.add(attach)
    v.attachment = attachments

    // postValue may be called from the IO thread and delivers on the main thread; several posts
    // before delivery leave observers only the last.
    uploadStatus.postValue(UploadStatus(true, AppUtils.unscramble("udclupcadeose "), attach))
}
