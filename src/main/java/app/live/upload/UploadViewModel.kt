/*
 * Takes one picked media item, prepares a local file for it and uploads it in up to three server
 * steps, then publishes the resulting content to observers. compressAndUpload resolves a path,
 * writes pictures as a rotated copy in the app cache, hashes the file and calls checkUpload. A 206
 * status triggers an HTTP PUT through putFile before uploadItem, while any other success goes
 * straight to uploadItem. uploadItem exchanges the server filename for an item id, fetches that
 * item's content and posts it to pictureData or videoData. Failures converge on errorMessage and
 * mediaType through showUploadError, and analytics events are reported for each outcome of the
 * check.
 */
package app.live.upload

import app.analytics2.EventBuilder
import android.graphics.BitmapFactory
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import api.ItemApi
import api.UploadApi
import app.base.BaseViewModel
import app.events5.EventBus
import panel.ChatPanel
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.CheckUpload
import com.normetra.app.live.lib_commons.model.ContentData
import com.luck.picture.lib.entity.LocalMedia
import app.config4.ConfigHolder
import event.UploadSuccessEvent
import androidx.exifinterface.media.ExifInterface
import app.http.HttpHolder
import app.live.support.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Reporter.Defaults
import app.network3.RemoteServiceFactory
import okhttp3.Request
import app.protocol.PopupType
import app.upload2.StatusViewUtils
import app.api.ApiResult
import app.chat.compose.ChatUtils
import storage.BitmapSaver
import storage.ScopedStorage
import app.support.CommonHelpers
import app.util3.AppUtils
import app.util3.Logger2
import java.io.File
import java.io.IOException

/**
 * Every value written here goes through postValue, so posts made from both IO and Main coroutines
 * reach observers on the main thread.
 */
class UploadViewModel : BaseViewModel<String>() {

    var currentPath: String? = null

    val liveData = MutableLiveData<String>()

    val statusData = MutableLiveData<String>()

    /**
     * Receives fetched content whose attachment type is "picture". Its first attachment's imgUrl
     * holds the local path, and its imgBigUrl holds the buildPath result when the server returned
     * a filename.
     */
    val pictureData = MutableLiveData<ContentData>()

    /**
     * Receives fetched content of any other attachment type, with the first attachment's imgUrl
     * and imgBigUrl both set to the local path.
     */
    val videoData = MutableLiveData<ContentData>()

    val mediaType = MutableLiveData<Int>()  // 1:图片，2:视频，3:语音

    /**
     * User-facing message. It falls back to the R.string.tmm resource when the server or the
     * exception gives none.
     */
    val errorMessage = MutableLiveData<String>()

    fun compressAndUpload(selectMedia: LocalMedia?, sourcePage: String?) {
        val tag = AppUtils.unscramble("dl-daqpou")
        // Returns quietly on null media, an unresolvable path or a failed hash; in those cases
        // nothing is reported or posted.
        selectMedia ?: return
        val originalSize = selectMedia.getSize()
        // A cropped item uses its cut path; otherwise getMediaPath chooses among the compressed,
        // Android Q, real and plain paths.
        val path = (if (selectMedia.isCut()) selectMedia.getCutPath() else getMediaPath(selectMedia)) ?: return
        // Reads an integer EXIF attribute that defaults to 0 when absent, and later passes it to
        // rotateBitmap as the degree.
        val degree = ExifInterface(path).getAttributeInt(AppUtils.unscramble("Otnaioirnte"), 0)
        Logger2.log(tag, AppUtils.unscramble("otnn=teiaori") + degree)
        // Anything but a picture is sent as picked, matching the "v" type below.
        val isVideo = selectMedia.getMimeType()?.contains(AppUtils.unscramble("imgea"), false) != true
        // Pictures go to a new cache file named by the current epoch milliseconds, so the picked
        // file is not written to. Videos reuse the picked file itself.
        val saveFile = if (isVideo) File(path) else File(DatingApplication.instance!!.cacheDir.path + '/' + System.currentTimeMillis())
        if (!isVideo) {
            val bitmap = BitmapFactory.decodeFile(path)
            // The bitmap is rotated before saving, so the hashed and uploaded bytes already carry
            // that rotation.
            val rotateBitmap = ImageUtils.rotateBitmap(bitmap, degree)
            BitmapSaver.save(rotateBitmap, saveFile)
        }
        val savePath = saveFile.path
        // For pictures the md5 is taken from the rotated copy in the cache, not the picked file,
        // while the reported size is the original's. The two can describe different bytes.
        val md5Of = ImageUtils.md5OfFile(savePath) ?: return
        // This uses the same mime-type test as isVideo, so type is one of two short codes chosen
        // by whether that test matched.
        val type = if (selectMedia.getMimeType()?.contains(AppUtils.unscramble("imgea"), false) == true) AppUtils.unscramble("p") else AppUtils.unscramble("v")
        // Reported before any network call, so the attempt is counted even if the coroutine later
        // fails.
        EventBuilder(AppUtils.unscramble("iudlfolo_yanalpgr_e")).also {
            it.putParam("type", type)
            it.putParam("size", originalSize.toString())
            Defaults.report(it, false, 3)
        }
        // Network work runs on the IO dispatcher inside viewModelScope, so it is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Logger2.d(AppUtils.unscramble("dlidUVeoMpod-qawle"), AppUtils.unscramble("tye:p") + type + AppUtils.unscramble(",Sfzeli:ie") + originalSize + AppUtils.unscramble(",Mi:5fedl") + md5Of)
                val uploadApi = RemoteServiceFactory.getService(UploadApi::class.java, true, true)
                // The server judges the upload from type, hash and original size. Status 206 is
                // handled as needing a PUT first, and any other success skips the PUT.
                val checkResult = uploadApi.checkUpload(type, md5Of, originalSize)
                if (checkResult.status == 206) {
                    // putFile blocks on an OkHttp execute call, so it has to stay off the main
                    // thread.
                    val putOk = withContext(Dispatchers.IO) {
                        putFile(checkResult.data, savePath)
                    }
                    // Only an HTTP 200 from the PUT counts. On failure showUploadError gets a null
                    // message, so the default string is shown.
                    if (putOk) {
                        uploadItem(type, checkResult, savePath, sourcePage)
                    } else {
                        withContext(Dispatchers.Main) {
                            showUploadError(type, null)
                        }
                    }
                } else if (checkResult.isSuccess) {
                    // Reports a successful check only on this no-PUT path; the 206 path sends no
                    // such event.
                    EventBuilder(AppUtils.unscramble("iudlroaeslln__oeap_gyfr")).also {
                        it.putParam(AppUtils.unscramble("ssttua"), AppUtils.unscramble("1"))
                        it.putParam(AppUtils.unscramble("type"), type)
                        it.putParam(AppUtils.unscramble("size"), originalSize.toString())
                        Defaults.report(it, false, 3)
                    }
                    uploadItem(type, checkResult, savePath, sourcePage)
                } else {
                    // Server refusal: the error is shown, and the same event is reported with a
                    // failure flag and the server message.
                    withContext(Dispatchers.Main) {
                        showUploadError(type, checkResult.msg)
                        EventBuilder(AppUtils.unscramble("iudlroaeslln__oeap_gyfr")).also {
                            it.putParam(AppUtils.unscramble("ssttua"), "0")
                            it.putParam("type", type)
                            it.putParam(AppUtils.unscramble("size"), originalSize.toString())
                            it.putParam("mgs", checkResult.msg)
                            Defaults.report(it, false, 3)
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    errorMessage.postValue(e.message ?: StatusViewUtils.getString2(R.string.tmm))
                    EventBuilder(AppUtils.unscramble("iudlroaeslln__oeap_gyfr")).also {
                        it.putParam(AppUtils.unscramble("ssttua"), "0")
                        it.putParam("type", type)
                        it.putParam(AppUtils.unscramble("size"), originalSize.toString())
                        it.putParam("mgs", e.message)
                        Defaults.report(it, false, 3)
                    }
                }
            }
        }
    }

    // 接口1：获取itemId
    // 接口2：根据itemId获取内容信息
    suspend fun uploadItem(type: String, result: ApiResult<CheckUpload>, path: String?, sourcePage: String?) {
        try {
            // Example: type "a" sends isVoice 1, while "v" or any other type sends 0. A null
            // filename is sent as an empty string.
            val isVoice = if (type == "a") 1 else 0
            val fileItem = RemoteServiceFactory.getService(UploadApi::class.java, true, true).fetchItemId(type, isVoice, result.data.filename ?: "", sourcePage)
            if (fileItem.isSuccess) {
                val contentService = RemoteServiceFactory.getService(ItemApi::class.java, true, true)
                val contentResult = contentService.fetchContent(fileItem.itemId ?: "")
                if (contentResult.isSuccess) {
                    // For interviewees, a popup is requested and UploadSuccessEvent is posted
                    // before the content is published.
                    if (CommonHelpers.isInterviewee()) {
                        ConfigHolder.config.showPopup(PopupType.POPUP_TYPE_CLOSE_NO_SUITABLE_AVATAR)
                        EventBus.post(UploadSuccessEvent())
                    }
                    val contentData = contentResult.data
                    val itemId = contentData.getItemId()
                    // Only the first attachment is patched. A null list leaves contentItem null,
                    // and an empty list makes get(0) throw, which the outer catch turns into an
                    // upload error.
                    val contentItem = contentData.attachment?.get(0)
                    // Both image fields first take the local path. For pictures with a server
                    // filename, imgBigUrl is then replaced by the buildPath URL.
                    contentItem?.imgUrl = path
                    contentItem?.imgBigUrl = path
                    if (contentData.getAttachmentType() == "picture") {
                        val filename = result.data.filename
                        filename?.let {
                            contentItem?.imgBigUrl = buildPath(it)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        val isPicture = contentData.getAttachmentType() == "picture"
                        Logger2.d(AppUtils.unscramble("dlidUVeoMpod-qawle"), AppUtils.unscramble("idI=emt") + itemId + AppUtils.unscramble(",c=tseriiuP") + isPicture + AppUtils.unscramble(",ul=r") + contentItem?.url)
                        if (isPicture) {
                            pictureData.postValue(contentData)
                        } else {
                            videoData.postValue(contentData)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showUploadError(type, contentResult.msg)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    showUploadError(type, fileItem.msg)
                }
            }
        } catch (e: Exception) {
            // The message shown here is an unscrambled prefix followed by type, not the exception
            // text.
            showUploadError(type, AppUtils.unscramble("udlylatoe=ip,f deap") + type)
        }
    }

    /**
     * Synchronous. Returns true only when path is a regular file and the PUT to urlPut answers
     * 200; a missing file, another status code or an IOException all give false. A null urlPut
     * becomes an empty URL string.
     */
    fun putFile(result: CheckUpload, path: String): Boolean {
        var success = false
        val file = File(path)
        if (file.isFile) {
            val body = FileRequestBody(file)
            val request = Request.Builder().url(result.urlPut ?: "").put(body).build()
            try {
                // use closes the response once its code has been read.
                HttpHolder.client.newCall(request).execute().use { response ->
                    success = response.code == 200
                }
            } catch (ignore: IOException) {
            }
        }
        return success
    }

    /**
     * Joins an unscrambled prefix, the chat panel's serverId and the filename. For example,
     * serverId 7 and filename "a.jpg" give the prefix followed by "7/a.jpg".
     */
    fun buildPath(filename: String): String {
        val jointService = ChatUtils.get(ChatPanel::class.java)
        val serverId = jointService.serverId()
        return AppUtils.unscramble("h:st/q/.esprft-") + serverId + "/" + filename
    }

    fun showUploadError(type: String?, msg: String?) {
        errorMessage.postValue(msg ?: StatusViewUtils.getString2(R.string.tmm))
        // Maps the type code to mediaType: "v" gives 2, "a" gives 3, and anything else, including
        // null, gives 1.
        val selectedMediaType: Int = if (type == "v") 2 else if (type == "a") 3 else 1
        mediaType.postValue(selectedMediaType)
    }

    /**
     * With scoped storage on, a non-empty cut path wins over path. Otherwise the first non-empty
     * of cut path, real path and path is taken, else the Android Q path as it is. Null media
     * yields null.
     */
    object PathResolver {
        @JvmStatic
        fun resolvePath(selectedMedia: LocalMedia?): String? {
            val resolvePath: String?
            if (ScopedStorage.isEnabled()) {
                if (selectedMedia?.getCutPath().isNullOrEmpty()) {
                    resolvePath = selectedMedia?.getPath()
                } else {
                    resolvePath = selectedMedia?.getCutPath()
                }
            } else {
                Logger2.d(AppUtils.unscramble("dlidUVeoMpod-qawle"), AppUtils.unscramble("gdoshimPtcaeeVs e=ortp") + selectedMedia?.getCutPath())
                if (!selectedMedia?.getCutPath().isNullOrEmpty()) {
                    resolvePath = selectedMedia?.getCutPath()
                } else if (!selectedMedia?.getRealPath().isNullOrEmpty()) {
                    resolvePath = selectedMedia?.getRealPath()
                } else if (!selectedMedia?.getPath().isNullOrEmpty()) {
                    resolvePath = selectedMedia?.getPath()
                } else {
                    resolvePath = selectedMedia?.getAndroidQToPath()
                }
            }
            return resolvePath
        }
    }

    companion object {

        /**
         * A compressed item returns its compress path. On API 29 and above the Android Q path is
         * preferred, falling back to the real path only when it is null, not when it is empty.
         * Older versions use getPath.
         */
        @JvmStatic
        fun getMediaPath(localMedia: LocalMedia?): String? {
            // Android 10 及以上优先取 y()，否则退回 nc()
            val mediaPath: String?
            if (localMedia?.isCompressed() == true) {
                mediaPath = localMedia.getCompressPath()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mediaPath = localMedia?.getAndroidQToPath() ?: localMedia?.getRealPath()
            } else {
                mediaPath = localMedia?.getPath()
            }
            return mediaPath
        }
    }
}
