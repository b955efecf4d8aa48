/*
 * Toggle click handler. While recording, it stops the upload task and resets the view only once
 * recordDuration reaches readUploadMinDuration; below that it only logs. When idle, it starts
 * recording.
 */
package app.listener

import android.view.View

import com.normetra.app.live.internal.widget.record.AnchorRecordView

import app.util3.AppUtils
import app.util3.Logger2
import app.util3.StopRecordingTask

internal class RecordFinishHandler(val view: AnchorRecordView) : (View) -> Unit {

    override fun invoke(it: View) {
        if (view.recording) {
            // For example, a duration of 3 against a minimum of 5 keeps recording, and the click
            // does nothing beyond the log.
            if (view.recordDuration < AnchorRecordView.readUploadMinDuration(view)) {
                Logger2.d(
                    AppUtils.unscramble("ArrwRVhdoeocicen"),
                    AppUtils.unscramble("Tis tornt heu=eoraet tmoD chr dsoroii") + view.recordDuration + AppUtils.unscramble(" aontuRMapcu=ridrenDioodl") + AnchorRecordView.readUploadMinDuration(
                        view
                    )
                )
            } else {
                val uploadTask = view.uploadTask
                if (uploadTask != null) {
                    // Stop runs on the task's own executor
                    val stopTask = StopRecordingTask(uploadTask, false)
                    uploadTask.executor.execute(stopTask)
                }
                // The reset runs even when uploadTask is null, so the view still leaves the
                // recording state.
                AnchorRecordView.resetState(view)
            }
        } else {
            AnchorRecordView.startRecording(view)
        }
    }
}
