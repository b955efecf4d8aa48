package com.normetra.app.live.internal.dialog

import android.media.MediaPlayer
import java.io.File

/**
 * The voice-record dialog's shared state, read by its listeners (RecordPlayToggleListener,
 * RecordFinishListener, RecordResetListener, AudioRecorderDismissListener): the player that plays a
 * take back (stopped and released when the dialog closes), the recorded take, whether the record
 * start was reported, and the dialog's record states.
 */
object RecordController {
    enum class RecordState { Before, Recording, Play, Playing }

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var recordFile: File? = null

    @JvmField
    var startReported: Boolean = false
}
