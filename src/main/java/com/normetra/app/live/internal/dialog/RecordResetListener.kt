/*
 * Click handler that discards the current recording. It stops any playback in progress, hides the
 * control group, shows the time text again, and returns the icon, hint and state to the values
 * RecordFinishListener sets in its discard branch.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.normetra.app.live.R
import kotlin.jvm.internal.Ref

/** 重置录音 */
class RecordResetListener(
    private val controller: RecordController,
    private val controlGroupRef: Ref.ObjectRef<Group?>,
    private val timeTextRef: Ref.ObjectRef<TextView?>,
    private val stateRef: Ref.ObjectRef<RecordController.RecordState>,
    private val hintTextRef: Ref.ObjectRef<TextView?>,
    private val iconRef: Ref.ObjectRef<ImageView?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mediaPlayer = controller.mediaPlayer
        // stop is called only while the player is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        controlGroupRef.element!!.visibility = View.GONE
        timeTextRef.element!!.visibility = View.VISIBLE
        // With the state back at Before, the next click on the play toggle records again.
        stateRef.element = RecordController.RecordState.Before
        hintTextRef.element!!.setText(R.string.t51)
        timeTextRef.element!!.setText(R.string.ny7)
        iconRef.element!!.setImageResource(R.mipmap.mqa)
    }
}
