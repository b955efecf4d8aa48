/*
 * Uploads one UploadTask's file through ContentUploadViewModel and runs as a coroutine block. run
 * skips a task that is already uploading or uploaded, marks it UPLOADING, and uploads with
 * UploadProgressReporter as the progress callback. It then compares the server's MD5 with the
 * local file's MD5 to decide between UPLOAD_SUCCESS and UPLOAD_FAIL. Only a matching result stores
 * the attachment URL and refreshes the uploader's state. An analytics event with the outcome is
 * flushed after either branch.
 */
package app.live.upload

import app.analytics2.EventBuilder
import app.coroutine.BooleanAppender
import app.log.Logs
import app.upload.AudioFormat2
import app.upload.UploadTask
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import kotlinx.coroutines.CoroutineScope

class FileUploadJob(
    private val uploadItem: UploadTask,
    private val uploader: ContentUploadViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine's block (AnchorRecordUploadHandler, AnchorRecordAudioListener): runs the upload. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val file = uploadItem.file
        Logger2.i(AppUtils.unscramble("ArrccnooMVhedR"), AppUtils.unscramble("c atelacd=ohtpuSsku") + uploadItem.status)
        // A second launch for the same task returns here while an upload runs or after one
        // succeeded; a task in UPLOAD_FAIL or any other status is uploaded again.
        if (uploadItem.status == AudioFormat2.UPLOADING || uploadItem.status == AudioFormat2.UPLOAD_SUCCESS) return
        Logger2.i(AppUtils.unscramble("ArrccnooMVhedR"), AppUtils.unscramble("b atglaid=oetpuSsnu") + uploadItem.status + AppUtils.unscramble(" =flei") + file)
        // The status is set before the upload call, so the guard above sees it at once.
        uploadItem.status = AudioFormat2.UPLOADING
        val result: UploadStatus = try {
            uploader.uploadFile(file, UploadProgressReporter)
        } catch (e: Throwable) {
            // A thrown error sets UPLOAD_FAIL before it is rethrown, so a later run can retry; no
            // analytics event is sent in this case.
            uploadItem.status = AudioFormat2.UPLOAD_FAIL
            throw e
        }
        val resultMd5 = result.fileMd5
        val localMd5 = app.util.AppUtils.md5OfFile(uploadItem.file) ?: AppUtils.unscramble("")
        // The result is applied only when its MD5 matches the local file. On a mismatch, the
        // status is set to UPLOAD_FAIL and the state is not refreshed.
        if (resultMd5 == localMd5) {
            // Even when the MD5s match, a result whose isSuccess is false still marks the task as
            // failed.
            uploadItem.status = if (result.isSuccess) AudioFormat2.UPLOAD_SUCCESS else AudioFormat2.UPLOAD_FAIL
            // The URL goes into the target's mimeType field, and only when target is non-null.
            uploadItem.target?.mimeType = result.attach?.url ?: AppUtils.unscramble("")
            Logger2.i(AppUtils.unscramble("ArrccnooMVhedR"), AppUtils.unscramble("ino=f") + uploadItem + AppUtils.unscramble(" lseu=rt") + result)
            uploader.refreshUploadState()
        } else {
            uploadItem.status = AudioFormat2.UPLOAD_FAIL
            Logger2.i(AppUtils.unscramble("ArrccnooMVhedR"), AppUtils.unscramble("fiart nslhus eeci= elg") + result)
        }
        val evt = EventBuilder(AppUtils.unscramble("aropnr_delou_adrohcc"))
        // This parameter follows result.isSuccess rather than the MD5 check, so a mismatched
        // upload can still be reported with the success value.
        evt.putParam(AppUtils.unscramble("ssttua"), AppUtils.unscramble(if (result.isSuccess) "1" else "0"))
        evt.putParam(AppUtils.unscramble("rnesoa"), result.msg)
        Logs.flush(evt)
    }

    /**
     * Progress callback passed to uploadFile; both arguments must be Numbers, or the casts throw.
     */
    object UploadProgressReporter : Function2<Any?, Any?, Unit> {
        override fun invoke(current: Any?, total: Any?) {
            val currentProgress = (current as Number).toLong()
            val totalProgress = (total as Number).toLong()
            // The percentage is truncated: 512 of 2048 gives 25. A total of 0 makes the division
            // Infinity or NaN, and toInt turns those into Int.MAX_VALUE or 0.
            val progressPercent = (currentProgress.toFloat() / totalProgress.toFloat() * 100f).toInt()
            BooleanAppender.appendProgress(
                StringBuilder(AppUtils.unscramble("udg= eorasorslpp")),
                progressPercent,
                AppUtils.unscramble("ArrccnooMVhedR")
            )
        }
    }
}
