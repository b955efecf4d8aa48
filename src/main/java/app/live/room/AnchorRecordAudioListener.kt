/*
 * Handles taps on and completion of an UploadTask on the recording screen. onStarted compares the
 * task with the activity's selectedTemplate and statusCode to resume, pause or switch audio
 * playback, then stores the task as the new selection. onFinished recomputes the view model's
 * uploadFailed flag from the current upload items and launches a FileUploadJob for the finished
 * task. Both methods read and write state held by AnchorRecordActivity and its view model.
 */
package app.live.room

import androidx.lifecycle.viewModelScope
import app.listener.StateListener
import app.live.upload.FileUploadJob
import logging.LogHelper
import app.upload.AudioFormat2
import app.upload.UploadTask
import app.util3.AppUtils
import app.util3.AudioRecorder2
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import collections.MapAppender
import com.normetra.app.live.internal.activity.AnchorRecordActivity
import kotlinx.coroutines.launch

/**
 * 录音条目的播放与录制完成监听
 */
class AnchorRecordAudioListener(
    private val activity: AnchorRecordActivity,
) : StateListener {
    override fun onStarted(s: UploadTask) {
        val tag = AppUtils.decode("ArrodehcRonc")
        val builder = StringBuilder().append(AppUtils.decode("pe uo=cuogoAfRdlcirynCadir"))
        LogHelper.logWithSuffix(
            builder.append(activity.selectedTemplate).append(AppUtils.decode(",Ssy=aaltupt")),
            activity.statusCode,
            Logger2,
            tag,
        )
        val name = s.name
        // 再次点击当前录音：按播放状态切换
        if (activity.selectedTemplate?.name == name && activity.statusCode == 12) {
            activity.audioPlayer.start()
        } else if (activity.selectedTemplate?.name == name && activity.statusCode == 11) {
            val player = activity.audioPlayer
            // If pausing throws, the player is reset rather than left half-paused.
            try {
                player.mediaPlayer?.pause()
                player.dispatchEvent(12)
            } catch (e: Exception) {
                player.reset()
            }
        } else {
            // Switching to another task while statusCode is 11 first sets the record state to 13
            // and stops the current playback before the new file is played.
            if (activity.statusCode == 11) {
                activity.updateRecordState(13)
                activity.audioPlayer.stop()
            }
            try {
                // A task without a file falls back to the output file built from its name; if that
                // file does not exist, only a toast is shown.
                val lp = s.file ?: AudioRecorder2.RecordingFiles.createOutputFile(name)
                if (lp.exists()) {
                    activity.audioPlayer.play(lp.absolutePath)
                } else {
                    ToastUtils.showShortRes(R.string.sc0)
                }
            } catch (e: Exception) {
                val errorTag = AppUtils.decode("ArrodehcRonc")
                MapAppender.append("heRdpe:leperPoaol rdr crrn rayea", StringBuilder(), e, Logger2, errorTag)
            }
        }
        // Assigned after every branch, so the next tap is compared against this task.
        activity.selectedTemplate = s
    }

    override fun onFinished(s: UploadTask) {
        Logger2.d(AppUtils.decode("ArrodehcRonc"), AppUtils.decode("pe cusoRorefcRcnoo yd=nieascldSr") + s)

        val viewModel = activity.viewModel
        val uploadItems = viewModel.uploadItems.current()

        uploadItems?.let {
            // Counts items that have a local file or have finished uploading; uploadFailed becomes
            // true only when every item qualifies, e.g. 3 of 3 gives true and 2 of 3 gives false,
            // while an empty list gives 0 == 0, so true.
            val updateSize = uploadItems.count { it.file != null || it.status == AudioFormat2.UPLOAD_SUCCESS }
            viewModel.uploadFailed.setValue(updateSize == uploadItems.size)
            viewModel.viewModelScope.launch(
                block = FileUploadJob(s, viewModel),
            )
            Logger2.d(
                AppUtils.decode("ArrccnooMVhedR"),
                AppUtils.decode("ueLfopitCdel=iuFelti ntsa") + updateSize + AppUtils.decode(" =szei") + uploadItems.size,
            )
        }
    }
}
