/*
 * On dialog dismissal it stops and releases the shared static RecordController.mediaPlayer if one
 * is set, clears that field, and destroys the AudioRecorder given at construction.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.netease.nimlib.sdk.media.record.AudioRecorder;

public final class AudioRecorderDismissListener implements DialogInterface.OnDismissListener {
    public final AudioRecorder recorder;

    public AudioRecorderDismissListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MediaPlayer player = RecordController.mediaPlayer;
        if (player != null) {
            player.stop();
            player.release();
        }

        // Cleared even when it was already null, so no later reader gets the released player.
        RecordController.mediaPlayer = null;
        this.recorder.destroyAudioRecorder();
    }
}
