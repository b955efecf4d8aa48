/*
 * Ends a recording when clicked. It stops the progress bar animation, swaps the bar for the play
 * icon, then uses the bar's progress to keep or discard the clip. A kept clip moves the shared
 * state to Play and shows the control group. A discarded clip returns the state to Before and
 * shows a toast. The Ref holders let this state and these views be shared with whoever holds the
 * same Refs.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.CustomCircleProgressBar
import com.netease.nimlib.sdk.media.record.AudioRecorder
import kotlin.jvm.internal.Ref

/** 录音完成 */
class RecordFinishListener(
    private val audioRecorder: AudioRecorder,
    private val progressBarRef: Ref.ObjectRef<CustomCircleProgressBar?>,
    private val playIconRef: Ref.ObjectRef<ImageView?>,
    private val stateRef: Ref.ObjectRef<RecordController.RecordState>,
    private val hintTextRef: Ref.ObjectRef<TextView?>,
    private val timeTextRef: Ref.ObjectRef<TextView?>,
    private val controlGroupRef: Ref.ObjectRef<Group?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val progressBar = progressBarRef.element!!
        // This locks the same progress bar object that RecordPlayToggleListener locks while
        // starting the animation, so cancelling and starting cannot interleave.
        synchronized(progressBar) {
            progressBar.animator?.cancel()
        }
        progressBarRef.element!!.visibility = View.GONE
        playIconRef.element!!.visibility = View.VISIBLE
        // Progress is read after the cancel. For example, 30.0 keeps the clip and 29.5 discards
        // it.
        val progress = progressBarRef.element!!.progress
        // Below this progress the recording is discarded
        if (progress >= 30.0f) {
            // completeRecord receives false in this kept branch and true in the discard branch
            // below.
            audioRecorder.completeRecord(false)
            stateRef.element = RecordController.RecordState.Play
            hintTextRef.element!!.setText(R.string.t50)
            playIconRef.element!!.setImageResource(R.mipmap.mq4)
            timeTextRef.element!!.visibility = View.GONE
            controlGroupRef.element!!.visibility = View.VISIBLE
        } else {
            // Returning to Before means the next click on the play toggle starts a new recording.
            audioRecorder.completeRecord(true)
            stateRef.element = RecordController.RecordState.Before
            hintTextRef.element!!.setText(R.string.t51)
            timeTextRef.element!!.setText(R.string.ny7)
            playIconRef.element!!.setImageResource(R.mipmap.mqa)
            ToastUtils.showShortRes(R.string.t5q)
        }
    }
}
