/*
 * Click handler that moves a three-state recorder through its cycle. From Before, it starts the
 * progress animation and the AudioRecorder and moves to Recording. From Play, it plays the
 * recorded file and moves to Playing. From Playing, it stops playback and goes back to Play.
 * Clicks in Recording or any other state do nothing here, so a recording is ended through
 * RecordFinishListener.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.EventBuilder
import app.log.Reporter
import util.StringDecoder
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.CustomCircleProgressBar
import com.netease.nimlib.sdk.media.record.AudioRecorder
import kotlin.jvm.internal.Ref

/** 播放切换开关 */
class RecordPlayToggleListener(
    private val stateRef: Ref.ObjectRef<RecordController.RecordState>,
    private val progressBarRef: Ref.ObjectRef<CustomCircleProgressBar?>,
    private val playIconRef: Ref.ObjectRef<ImageView?>,
    private val hintTextRef: Ref.ObjectRef<TextView?>,
    private val audioRecorder: AudioRecorder,
    private val controller: RecordController
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val state = stateRef.element
        when (state) {
            RecordController.RecordState.Before -> {
                progressBarRef.element!!.visibility = View.VISIBLE
                playIconRef.element!!.visibility = View.INVISIBLE
                val progressBar = progressBarRef.element!!
                synchronized(progressBar) {
                    val value = progressBar.progress
                    // A negative progress throws IllegalArgumentException before the animation or
                    // the recorder starts.
                    if (value < 0.0f) {
                        throw IllegalArgumentException(StringDecoder.decode("peh bsao de 0snlnsosglts reur o ht"))
                    }
                    val max = progressBar.maxProgress.toFloat()
                    // Progress above the maximum is clamped. For example, progress 120 with
                    // maxProgress 100 is set to 100 before startAnimation.
                    if (value > max) {
                        progressBar.progress = max
                    }
                    progressBar.startAnimation()
                }
                stateRef.element = RecordController.RecordState.Recording
                hintTextRef.element!!.setText(R.string.ny3)
                audioRecorder.startRecord()
                // The event is flushed only while RecordController.startReported is false.
                if (!RecordController.startReported) {
                    Reporter.Logs.flush(
                        EventBuilder(StringDecoder.decode("g_riuocrcplcore_kd")),
                        false,
                        3
                    )
                }
            }
            RecordController.RecordState.Play -> {
                val file = RecordController.recordFile
                // When recordFile is null, playback is skipped but the state still moves to
                // Playing.
                if (file != null) {
                    // MediaPlayer accepts setDataSource only in its Idle state, so reset comes
                    // first. prepare then loads the file synchronously before start.
                    RecordController.mediaPlayer?.reset()
                    RecordController.mediaPlayer?.setDataSource(file.absolutePath)
                    RecordController.mediaPlayer?.prepare()
                    RecordController.mediaPlayer?.start()
                }
                stateRef.element = RecordController.RecordState.Playing
                playIconRef.element!!.setImageResource(R.mipmap.mq5)
            }
            RecordController.RecordState.Playing -> {
                val mediaPlayer = controller.mediaPlayer
                // stop is called only while the player is actually playing.
                if (mediaPlayer != null && mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                // Back in Play, the next click replays from the start through reset and prepare.
                stateRef.element = RecordController.RecordState.Play
                playIconRef.element!!.setImageResource(R.mipmap.mq4)
            }
            else -> {
            }
        }
    }
}
