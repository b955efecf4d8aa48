package app.live.screen

import android.view.View
import app.live.dispatch.DispatchRunnable2

/**
 * The record button: while the recorder is busy it stops the recording as the 60-second limit does
 * (ChronometerTimeoutListener); otherwise it starts a recording, whose start TimerStateHandler hands
 * to the page. The recorder is free again once its recording has stopped.
 */
class RecordToggleAction(
    val fragment: LiveRoomFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val recorder = fragment.recorder
        if (recorder.busy.get()) {
            fragment.updateRecordIcons(true)
            fragment.updateTimer(false)
            recorder.cameraHandler.post(DispatchRunnable2(recorder, 6))
        } else {
            recorder.startRecording(TimerStateHandler(fragment))
        }
    }
}
