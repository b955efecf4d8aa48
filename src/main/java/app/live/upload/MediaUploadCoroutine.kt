/*
 * Checks a picked video or AAC audio file with the upload API by MD5 and size, then routes the
 * result. Status 206 goes to MediaUploadTask, other successes go to owner.uploadItem, and failures
 * or exceptions show an error and send an analytics event on the main dispatcher. launchIn starts
 * run() in a given scope and context. Missing media, an unresolved path or a failed hash end the
 * run silently.
 */
package app.live.upload

import app.analytics2.EventBuilder
import api.UploadApi
import app.live.dispatch.RoomUtils
import app.live.support.ImageUtils
import app.log.Reporter
import app.network3.RemoteServiceFactory
import app.upload2.StatusViewUtils
import app.util3.StringDecoder2
import com.normetra.app.live.R
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaUploadCoroutine(
    private val media: LocalMedia?,
    private val owner: UploadViewModel
) {
    /** Runs [run] in [scope] with [context]: the launch that MediaUploadTask makes after a file is put. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext): Job = scope.launch(context) { this@MediaUploadCoroutine.run() }

    suspend fun run() {
        // A null media, a path that PathResolver cannot resolve and a null MD5 all end the run
        // without an error or an event.
        if (media == null) return

        val mediaSize = media.size
        val mPath = UploadViewModel.PathResolver.resolvePath(media) ?: return
        val mimeMD5 = ImageUtils.md5OfFile(mPath) ?: return

        // These defaults are for video. Only the exact MIME type audio/aac switches the type and
        // the event name, so any other type is checked as video.
        var fileType = StringDecoder2.unscramble("v")
        var eventName = StringDecoder2.unscramble("udeaovol_dpi")
        if ("audio/aac" == media.mimeType) {
            fileType = StringDecoder2.unscramble("a")
            eventName = StringDecoder2.unscramble("udiaoaol_dpu")
        }
        try {
            val reqVO = RemoteServiceFactory.getService(
                UploadApi::class.java, true, true)
            // The server gets the type code, the file's MD5 and its size in bytes.
            val response = reqVO.checkUpload(fileType, mimeMD5, mediaSize)
            val uplines = response.status
            // Status 206 is handled on the IO dispatcher
            if (uplines == 206) {
                withContext(Dispatchers.IO, MediaUploadTask(owner, response, mPath, media, eventName, null) as suspend CoroutineScope.() -> Unit)
                return
            }
            // The tip joins the server message, a decoded separator and the numeric status.
            // Showing it and sending the event both happen on the main dispatcher.
            if (!response.isSuccess) {
                withContext(Dispatchers.Main) {
                    val tip = "${response.msg+ StringDecoder2.unscramble(",=cdeo")}${uplines}"
                    owner.showUploadError(fileType, tip)
                    val eb = EventBuilder(eventName)
                    RoomUtils.sendPair("udloiadafel_p", eb,
                        StringDecoder2.unscramble("type"), "egrMsr", tip
                    )
                    Reporter.Logs.flush(eb, false, 3)
                }
                return
            }
            // Any other successful response goes straight to uploadItem with the resolved path, in
            // whatever context run() was started with.
            owner.uploadItem(fileType, response, mPath, StringDecoder2.unscramble(""))
        } catch (e: Exception) {
            // Exceptions thrown inside the 206 branch's withContext also propagate to here, and
            // they get the same generic tip built from the shp string.
            withContext(Dispatchers.Main) {
                val tip = StatusViewUtils.getString2(R.string.shp) + StringDecoder2.unscramble("....")
                owner.showUploadError(fileType, tip)
                val eb = EventBuilder(eventName)
                RoomUtils.sendPair("udloiadafel_p", eb, StringDecoder2.unscramble("type"), "egrMsr",
                    StringDecoder2.unscramble("...."))
                Reporter.Logs.flush(eb, false, 3)
            }
        }
    }
}
